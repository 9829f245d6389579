/*
 * Binds the video details screen. Its RelativeLayout root holds a player view, two progress bars,
 * tabs with a pager, title and action texts, a bottom sheet view, a vertical line, an ad
 * placeholder, an ad section and a cast-button section; the last two are wrapped in their own
 * bindings. inflate builds the screen layout and passes it to bind, which looks up each child by
 * ID in a fixed order and throws at the first missing one, naming its ID. The constructor stores
 * each view once and then fills a second set of fields that point at the same objects, so two
 * field names can reach one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.google.android.material.tabs.TabLayout;

public final class VideoDetailsBinding implements ViewBinding {
    /**
     * rootCopy holds the same RelativeLayout as root, because bind passes the root view for both
     * arguments.
     */
    @NonNull
    public final RelativeLayout rootCopy;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final TextView skipIntroButton;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final BongoPlayerView playerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar downloadProgressBar;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomTextViewBold commentText;

    @NonNull
    public final CustomTextViewRegular descriptionText;

    @NonNull
    public final CustomTextViewBold downloadText;

    @NonNull
    public final CustomTextViewBold myListText;

    @NonNull
    public final CustomTextViewBold shareText;

    @NonNull
    public final CustomTextViewBold titleText;

    @NonNull
    public final CustomTextViewMedium vodInfoText;

    @NonNull
    public final CustomTextViewBold voteText;

    /**
     * This is the nested binding for the ad section; adLayout below refers to the same object.
     */
    @NonNull
    public final AdViewBinding admobAdView;

    @NonNull
    public final View bottomSheet;

    /**
     * This is the nested binding for the cast-button section; castLayout below refers to the same
     * object.
     */
    @NonNull
    public final MediaRouteButtonBinding mediaRouteButton;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View verticalLine;

    /**
     * Same object as admobAdView, assigned from the same constructor argument.
     */
    @NonNull
    public final AdViewBinding adLayout;

    /**
     * Same TextView as skipIntroButton.
     */
    @NonNull
    public final TextView btSkipIntro;

    /**
     * Same binding as mediaRouteButton.
     */
    @NonNull
    public final MediaRouteButtonBinding castLayout;

    /**
     * Same ConstraintLayout as parentLayout.
     */
    @NonNull
    public final ConstraintLayout clParentVod;

    /**
     * Same view as vodInfoText.
     */
    @NonNull
    public final CustomTextViewMedium infoText;

    /**
     * Same ImageView as backImage.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Same view as downloadText; tvMyList and tvVote below mirror myListText and voteText in the
     * same way.
     */
    @NonNull
    public final CustomTextViewBold tvDownload;

    @NonNull
    public final CustomTextViewBold tvMyList;

    @NonNull
    public final CustomTextViewBold tvVote;

    /**
     * The placeholder is typed as a plain View, so any widget with its ID satisfies the lookup in
     * bind.
     */
    @NonNull
    public final View adPlaceholder;

    /**
     * The arguments arrive in the order bind finds the views, with the root view passed twice:
     * first as root and again as rootCopy. Every argument has to be non-null for the fields to
     * meet their annotations.
     */
    public VideoDetailsBinding(
            @NonNull RelativeLayout root,
            @NonNull TextView skipIntroButton,
            @NonNull ConstraintLayout detailButtonsLayout,
            @NonNull ConstraintLayout parentLayout,
            @NonNull ImageView backImage,
            @NonNull BongoPlayerView playerView,
            @NonNull ProgressBar progressBar,
            @NonNull ProgressBar downloadProgressBar,
            @NonNull RelativeLayout rootCopy,
            @NonNull TabLayout tabLayout,
            @NonNull CustomTextViewBold commentText,
            @NonNull CustomTextViewRegular descriptionText,
            @NonNull CustomTextViewBold downloadText,
            @NonNull CustomTextViewBold myListText,
            @NonNull CustomTextViewBold shareText,
            @NonNull CustomTextViewBold titleText,
            @NonNull CustomTextViewMedium vodInfoText,
            @NonNull CustomTextViewBold voteText,
            @NonNull AdViewBinding admobAdView,
            @NonNull View bottomSheet,
            @NonNull MediaRouteButtonBinding mediaRouteButton,
            @NonNull ViewPager2 viewPager,
            @NonNull View verticalLine, @NonNull View adPlaceholder) {
        this.root = root;
        this.skipIntroButton = skipIntroButton;
        this.parentLayout = parentLayout;
        this.backImage = backImage;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.downloadProgressBar = downloadProgressBar;
        this.rootCopy = rootCopy;
        this.tabLayout = tabLayout;
        this.commentText = commentText;
        this.descriptionText = descriptionText;
        this.downloadText = downloadText;
        this.myListText = myListText;
        this.shareText = shareText;
        this.titleText = titleText;
        this.vodInfoText = vodInfoText;
        this.voteText = voteText;
        this.admobAdView = admobAdView;
        this.bottomSheet = bottomSheet;
        this.mediaRouteButton = mediaRouteButton;
        this.viewPager = viewPager;

        // The remaining assignments, apart from verticalLine and adPlaceholder, fill the alias
        // fields from arguments already stored above. Because the fields are final, each alias and
        // its original always refer to the same object.
        this.verticalLine = verticalLine;
        this.adLayout = admobAdView;
        this.btSkipIntro = skipIntroButton;
        this.castLayout = mediaRouteButton;
        this.clParentVod = parentLayout;
        this.infoText = vodInfoText;
        this.ivBack = backImage;
        this.tvDownload = downloadText;
        this.tvMyList = myListText;
        this.tvVote = voteText;
        this.adPlaceholder = adPlaceholder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater use the parent's layout
        // parameters; the view is attached below only when the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_video_details, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId:
        {
            // Lookups run in this order and id is updated before each one, so the thrown message
            // names the first child missing from the layout.
            id = R.id.btSkipIntro;
            TextView skipIntro = rootView.findViewById(R.id.btSkipIntro);
            if (skipIntro == null) {
                break missingId;
            }

            id = R.id.clDetailButtons;
            // The button container must exist for bind to succeed, and it is handed to the
            // constructor.
            ConstraintLayout buttonsLayout = rootView.findViewById(R.id.clDetailButtons);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.clParentVod;
            ConstraintLayout parentLayout = rootView.findViewById(R.id.clParentVod);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.playerView;
            BongoPlayerView playerView = rootView.findViewById(R.id.playerView);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarDownload;
            ProgressBar progressBarDownload = rootView.findViewById(R.id.progressBarDownload);
            if (progressBarDownload == null) {
                break missingId;
            }

            // The root is cast only after seven lookups, so a root that is not a RelativeLayout
            // fails with ClassCastException once those children have been found.
            RelativeLayout rootView1 = (RelativeLayout) rootView;

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvComment;
            CustomTextViewBold commentText = rootView.findViewById(R.id.tvComment);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            CustomTextViewRegular description = rootView.findViewById(R.id.tvDescription);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvDownload;
            CustomTextViewBold download = rootView.findViewById(R.id.tvDownload);
            if (download == null) {
                break missingId;
            }

            id = R.id.tvMyList;
            CustomTextViewBold myList = rootView.findViewById(R.id.tvMyList);
            if (myList == null) {
                break missingId;
            }

            id = R.id.tvShare;
            CustomTextViewBold share = rootView.findViewById(R.id.tvShare);
            if (share == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextViewBold title = rootView.findViewById(R.id.tvTitle);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvVodInfo;
            CustomTextViewMedium vodInfo = rootView.findViewById(R.id.tvVodInfo);
            if (vodInfo == null) {
                break missingId;
            }

            id = R.id.tvVote;
            CustomTextViewBold vote = rootView.findViewById(R.id.tvVote);
            if (vote == null) {
                break missingId;
            }

            id = R.id.viewAdmobVideoDetails;
            View viewAdmobVideoDetails = rootView.findViewById(R.id.viewAdmobVideoDetails);
            if (viewAdmobVideoDetails == null) {
                break missingId;
            }
            // The ad section's own bind runs here, so anything missing inside that section is
            // reported by AdViewBinding.bind before the bottom sheet and later views are checked.
            AdViewBinding binding_viewAdmobVideoDetails = AdViewBinding.bind(viewAdmobVideoDetails);

            // The bottom sheet is kept as a plain View; this code gives it no specific widget
            // type.
            id = R.id.viewBottomSheet;
            View bottomSheet = rootView.findViewById(R.id.viewBottomSheet);
            if (bottomSheet == null){
                break missingId;
            }

            id = R.id.viewMediaRouteButton;
            View viewMediaRouteButton = rootView.findViewById(R.id.viewMediaRouteButton);
            if (viewMediaRouteButton == null){
                break missingId;
            }
            // The cast-button section's bind runs before the pager lookup, so a failure inside it
            // happens ahead of the last three checks.
            MediaRouteButtonBinding binding_viewMediaRouteButton = MediaRouteButtonBinding.bind(viewMediaRouteButton);

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null){
                break missingId;
            }

            id = R.id.viewVerticalLine;
            View verticalLine = rootView.findViewById(R.id.viewVerticalLine);
            if (verticalLine == null){
                break missingId;
            }

            id = R.id.adPlaceholder;
            View adPlaceholder = rootView.findViewById(id);
            if (adPlaceholder == null) {
                break missingId;
            }

            // The call passes twenty-four arguments in the constructor's positions; rootView goes
            // in as root and rootView1 as rootCopy, which are the same object.
            return new VideoDetailsBinding(
                    (RelativeLayout) rootView,
                    skipIntro,
                    buttonsLayout,
                    parentLayout,
                    ivBack,
                    playerView,
                    progressBar,
                    progressBarDownload,
                    rootView1,
                    tabLayout,
                    commentText,
                    description,
                    download,
                    myList,
                    share,
                    title,
                    vodInfo,
                    vote,
                    binding_viewAdmobVideoDetails,
                    bottomSheet,
                    binding_viewMediaRouteButton,
                    viewPager,
                    verticalLine
                    , adPlaceholder);
        }
        // Only a break reaches this point, and id then holds the ID of the first failed lookup,
        // for example the pager's ID if every view before it was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
