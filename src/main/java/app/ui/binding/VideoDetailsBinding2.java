/*
 * Gives typed access to the views of a video-details screen rooted in a ConstraintLayout: the
 * player, the title, rating, cast and description sections, the recommended list and several
 * included sub-layouts. inflate builds the layout without letting the inflater attach it and hands
 * the root to bind. bind looks up each required child by id in a fixed order, wraps each included
 * layout in its own binding class, and throws on the first absent id. When all are found, it
 * passes them to the constructor, which stores them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.waztv.R;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances never change after construction. Every field is final and set once, so a re-inflated
 * or replaced layout needs a fresh object from bind or inflate.
 */
public final class VideoDetailsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btSkipIntro is declared as a plain TextView, so bind accepts any TextView subclass declared
   * under that id.
   */
  @NonNull
  public final TextView btSkipIntro;

  @NonNull
  public final View dividerCast;

  /**
   * Holds a binding object over the included episode section rather than the section's View. Its
   * inner views are reached through this object.
   */
  @NonNull
  public final EpisodeExpandBinding episodeContainer;

  @NonNull
  public final LinearLayout expandableButton3;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final MaterialFavoriteButton ivFavorite;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ErrorLayoutBinding layoutError;

  @NonNull
  public final LinearLayout linLayoutRecommendedWrapper;

  @NonNull
  public final LinearLayout linearCast;

  @NonNull
  public final LinearLayout linearDescription;

  @NonNull
  public final LinearLayout llExpandable;

  /**
   * The declared type is the player library's view class. The layout must declare that class, or a
   * subclass, under playerView, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final BongoPlayerView playerView;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RatingBar ratingBarDetails;

  @NonNull
  public final RelativeLayout ratingRelative;

  @NonNull
  public final RelativeLayout rlContentTitleSection;

  @NonNull
  public final RelativeLayout rlVodDetailsWrapper;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final ScrollView scrContainer;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final CustomTextViewMedium tvCasts;

  @NonNull
  public final CustomTextViewMedium tvDescription;

  @NonNull
  public final CustomTextViewMedium tvDirectorName;

  @NonNull
  public final CustomTextViewMedium tvDuration;

  @NonNull
  public final CustomTextViewMedium tvMyrating;

  @NonNull
  public final CustomTextViewMedium tvOwnerText;

  /**
   * tvRating and tvRecommendedTitle are the two fields typed as the bold custom text view, while
   * the other custom text fields use the medium one. Each declared type must match the class the
   * layout uses.
   */
  @NonNull
  public final CustomTextViewBold tvRating;

  @NonNull
  public final CustomTextViewBold tvRecommendedTitle;

  @NonNull
  public final CustomTextViewMedium tvRelease;

  @NonNull
  public final CustomTextViewMedium tvTitleCast;

  @NonNull
  public final CustomTextViewMedium tvTitleDescription;

  @NonNull
  public final CustomTextViewMedium tvTitleVideo;

  /**
   * This field and the five below it each hold a binding over an included layout, made in bind by
   * that class's own bind call.
   */
  @NonNull
  public final AdmobVideoDetailsBinding viewAdmobVideoDetails;

  @NonNull
  public final BottomCustomTabLayoutBinding viewBottomCustomTabLayout;

  @NonNull
  public final CommonSelectorsBinding viewCommonContentSelectors;

  @NonNull
  public final DownloadContentBinding viewDownloadContent;

  @NonNull
  public final FloatingLayoutBinding viewFloatingLayout;

  @NonNull
  public final MediaRouteButtonBinding viewMediaRouteButton;

  /**
   * Unlike the six fields above it, viewMostWanted1 is kept as a plain View with no binding around
   * it.
   */
  @NonNull
  public final View viewMostWanted1;

  /**
   * Arguments must come in the same order as the call at the end of bind. Many neighbouring
   * parameters share a type, such as the long CustomTextViewMedium run. Swapping two of them would
   * still compile and silently point a field at the wrong view.
   */
  public VideoDetailsBinding2(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView btSkipIntro,
      @NonNull RelativeLayout detailsLayout,
      @NonNull View dividerCast,
      @NonNull CustomTextViewBold dot,
      @NonNull EpisodeExpandBinding episodeContainer,
      @NonNull LinearLayout expandableButton3,
      @NonNull FrameLayout frameContainer,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivExpand,
      @NonNull MaterialFavoriteButton ivFavorite,
      @NonNull ImageView ivShare,
      @NonNull ErrorLayoutBinding layoutError,
      @NonNull LinearLayout linLayoutRecommendedWrapper,
      @NonNull LinearLayout linear1,
      @NonNull LinearLayout linearCast,
      @NonNull LinearLayout linearDescription,
      @NonNull LinearLayout llExpandable,
      @NonNull LinearLayout llRight,
      @NonNull BongoPlayerView playerView,
      @NonNull RatingBar ratingBar2,
      @NonNull RatingBar ratingBarDetails,
      @NonNull RelativeLayout ratingRelative,
      @NonNull RelativeLayout relaRating,
      @NonNull RelativeLayout rlContentTitleSection,
      @NonNull RelativeLayout rlVodDetailsWrapper,
      @NonNull RelativeLayout rlVodMainWrapper,
      @NonNull RecyclerView rvRecommended,
      @NonNull ScrollView scrContainer,
      @NonNull TagFlowLayout tagFlow,
      @NonNull CustomTextViewMedium tvCasts,
      @NonNull CustomTextViewMedium tvDescription,
      @NonNull CustomTextViewMedium tvDirectorName,
      @NonNull CustomTextViewMedium tvDuration,
      @NonNull CustomTextViewMedium tvMyrating,
      @NonNull CustomTextViewMedium tvOwnerText,
      @NonNull CustomTextViewBold tvRating,
      @NonNull CustomTextViewBold tvRecommendedTitle,
      @NonNull CustomTextViewMedium tvRelease,
      @NonNull CustomTextViewMedium tvTitleCast,
      @NonNull CustomTextViewMedium tvTitleDescription,
      @NonNull CustomTextViewMedium tvTitleVideo,
      @NonNull AdmobVideoDetailsBinding viewAdmobVideoDetails,
      @NonNull BottomCustomTabLayoutBinding viewBottomCustomTabLayout,
      @NonNull CommonSelectorsBinding viewCommonContentSelectors,
      @NonNull DownloadContentBinding viewDownloadContent,
      @NonNull FloatingLayoutBinding viewFloatingLayout,
      @NonNull MediaRouteButtonBinding viewMediaRouteButton,
      @NonNull View viewMostWanted1) {
    // Only references are stored, so the fields and the live view tree share the same objects.
    // Changes made through a field appear on screen.
    this.rootView = rootView;
    this.btSkipIntro = btSkipIntro;
    this.dividerCast = dividerCast;
    this.episodeContainer = episodeContainer;
    this.expandableButton3 = expandableButton3;
    this.frameContainer = frameContainer;
    this.ivBack = ivBack;
    this.ivExpand = ivExpand;
    this.ivFavorite = ivFavorite;
    this.ivShare = ivShare;
    this.layoutError = layoutError;
    this.linLayoutRecommendedWrapper = linLayoutRecommendedWrapper;
    this.linearCast = linearCast;
    this.linearDescription = linearDescription;
    this.llExpandable = llExpandable;
    this.playerView = playerView;
    this.ratingBar2 = ratingBar2;
    this.ratingBarDetails = ratingBarDetails;
    this.ratingRelative = ratingRelative;
    this.rlContentTitleSection = rlContentTitleSection;
    this.rlVodDetailsWrapper = rlVodDetailsWrapper;
    this.rvRecommended = rvRecommended;
    this.scrContainer = scrContainer;
    this.tagFlow = tagFlow;
    this.tvCasts = tvCasts;
    this.tvDescription = tvDescription;
    this.tvDirectorName = tvDirectorName;
    this.tvDuration = tvDuration;
    this.tvMyrating = tvMyrating;
    this.tvOwnerText = tvOwnerText;
    this.tvRating = tvRating;
    this.tvRecommendedTitle = tvRecommendedTitle;
    this.tvRelease = tvRelease;
    this.tvTitleCast = tvTitleCast;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleVideo = tvTitleVideo;
    this.viewAdmobVideoDetails = viewAdmobVideoDetails;
    this.viewBottomCustomTabLayout = viewBottomCustomTabLayout;
    this.viewCommonContentSelectors = viewCommonContentSelectors;
    this.viewDownloadContent = viewDownloadContent;
    this.viewFloatingLayout = viewFloatingLayout;
    this.viewMediaRouteButton = viewMediaRouteButton;
    this.viewMostWanted1 = viewMostWanted1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received. After inflate, this is the top view of
    // activity_video_details, not the parent.
    return rootView;
  }

  @NonNull
  public static VideoDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a caller that attaches the root itself. With no parent, the inflater has
    // nothing to build LayoutParams from, so layout_ attributes on the root tag are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the new layout. Adding the view here keeps root equal to the inflated layout that bind
    // searches.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsBinding2 bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labelled block to the error lines after it. Falling
    // through to the return at its end means all 48 lookups found a view.
    missingId: {
      id = R.id.btSkipIntro;
      // findViewById's result is cast to the declared type on assignment. A view with a matching
      // id but another class therefore throws ClassCastException instead of taking the
      // missing-view path.
      TextView btSkipIntro = rootView.findViewById(id);
      if (btSkipIntro == null) {
        break missingId;
      }

      // detailsLayout is one of six children, with dot, linear1, llRight, relaRating and
      // rlVodMainWrapper, that are required here and passed to the constructor but have no field
      // of their own. A layout lacking any of them still makes bind throw.
      id = R.id.detailsLayout;
      RelativeLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.dividerCast;
      View dividerCast = rootView.findViewById(id);
      if (dividerCast == null) {
        break missingId;
      }

      id = R.id.dot;
      CustomTextViewBold dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.episodeContainer;
      View episodeContainer = rootView.findViewById(id);
      if (episodeContainer == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so EpisodeExpandBinding.bind
      // always receives a non-null included root. The following lookups continue from rootView,
      // not from the included layout.
      EpisodeExpandBinding binding_episodeContainer = EpisodeExpandBinding.bind(episodeContainer);

      id = R.id.expandableButton3;
      LinearLayout expandableButton3 = rootView.findViewById(id);
      if (expandableButton3 == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      MaterialFavoriteButton ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutError;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      // layoutError follows the same pattern as episodeContainer: it is found as a View, then
      // replaced by ErrorLayoutBinding's result before the next lookup.
      ErrorLayoutBinding binding_layoutError = ErrorLayoutBinding.bind(layoutError);

      id = R.id.linLayoutRecommendedWrapper;
      LinearLayout linLayoutRecommendedWrapper = rootView.findViewById(id);
      if (linLayoutRecommendedWrapper == null) {
        break missingId;
      }

      // Moving a lookup in this chain changes which id the error names when several views are
      // absent, but not which layouts pass.
      id = R.id.linear1;
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linearCast;
      LinearLayout linearCast = rootView.findViewById(id);
      if (linearCast == null) {
        break missingId;
      }

      id = R.id.linearDescription;
      LinearLayout linearDescription = rootView.findViewById(id);
      if (linearDescription == null) {
        break missingId;
      }

      id = R.id.llExpandable;
      LinearLayout llExpandable = rootView.findViewById(id);
      if (llExpandable == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // playerView is checked after the containers above it, so a missing player is reported only
      // when all of those exist.
      id = R.id.playerView;
      BongoPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = rootView.findViewById(id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBarDetails;
      RatingBar ratingBarDetails = rootView.findViewById(id);
      if (ratingBarDetails == null) {
        break missingId;
      }

      id = R.id.ratingRelative;
      RelativeLayout ratingRelative = rootView.findViewById(id);
      if (ratingRelative == null) {
        break missingId;
      }

      id = R.id.relaRating;
      RelativeLayout relaRating = rootView.findViewById(id);
      if (relaRating == null) {
        break missingId;
      }

      id = R.id.rlContentTitleSection;
      RelativeLayout rlContentTitleSection = rootView.findViewById(id);
      if (rlContentTitleSection == null) {
        break missingId;
      }

      id = R.id.rlVodDetailsWrapper;
      RelativeLayout rlVodDetailsWrapper = rootView.findViewById(id);
      if (rlVodDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.rlVodMainWrapper;
      RelativeLayout rlVodMainWrapper = rootView.findViewById(id);
      if (rlVodMainWrapper == null) {
        break missingId;
      }

      // rvRecommended is stored as found, and nothing in this class sets an adapter or layout
      // manager on it. The list therefore shows nothing until other code sets them.
      id = R.id.rvRecommended;
      RecyclerView rvRecommended = rootView.findViewById(id);
      if (rvRecommended == null) {
        break missingId;
      }

      // scrContainer is a child found by id. getRoot returns the ConstraintLayout, not this scroll
      // container.
      id = R.id.scrContainer;
      ScrollView scrContainer = rootView.findViewById(id);
      if (scrContainer == null) {
        break missingId;
      }

      // TagFlowLayout is another library view. As with playerView, the class the layout uses under
      // tagFlow must be assignable to it.
      id = R.id.tagFlow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tvCasts;
      CustomTextViewMedium tvCasts = rootView.findViewById(id);
      if (tvCasts == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextViewMedium tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDirectorName;
      CustomTextViewMedium tvDirectorName = rootView.findViewById(id);
      if (tvDirectorName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      CustomTextViewMedium tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMyrating;
      CustomTextViewMedium tvMyrating = rootView.findViewById(id);
      if (tvMyrating == null) {
        break missingId;
      }

      id = R.id.tvOwnerText;
      CustomTextViewMedium tvOwnerText = rootView.findViewById(id);
      if (tvOwnerText == null) {
        break missingId;
      }

      // The declared type switches to CustomTextViewBold for this lookup and the next, then back
      // to CustomTextViewMedium at tvRelease, matching the field types.
      id = R.id.tvRating;
      CustomTextViewBold tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRecommendedTitle;
      CustomTextViewBold tvRecommendedTitle = rootView.findViewById(id);
      if (tvRecommendedTitle == null) {
        break missingId;
      }

      id = R.id.tvRelease;
      CustomTextViewMedium tvRelease = rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tvTitleCast;
      CustomTextViewMedium tvTitleCast = rootView.findViewById(id);
      if (tvTitleCast == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      CustomTextViewMedium tvTitleDescription = rootView.findViewById(id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleVideo;
      CustomTextViewMedium tvTitleVideo = rootView.findViewById(id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      // From here on, each included layout except viewMostWanted1 is wrapped as a nested binding
      // right after its null check.
      id = R.id.viewAdmobVideoDetails;
      View viewAdmobVideoDetails = rootView.findViewById(id);
      if (viewAdmobVideoDetails == null) {
        break missingId;
      }
      AdmobVideoDetailsBinding binding_viewAdmobVideoDetails = AdmobVideoDetailsBinding.bind(viewAdmobVideoDetails);

      id = R.id.viewBottomCustomTabLayout;
      View viewBottomCustomTabLayout = rootView.findViewById(id);
      if (viewBottomCustomTabLayout == null) {
        break missingId;
      }
      // Each nested bind call runs before the remaining lookups. If a later required view is
      // absent, the nested bindings built so far are discarded when the exception is thrown.
      BottomCustomTabLayoutBinding binding_viewBottomCustomTabLayout = BottomCustomTabLayoutBinding.bind(viewBottomCustomTabLayout);

      id = R.id.viewCommonContentSelectors;
      View viewCommonContentSelectors = rootView.findViewById(id);
      if (viewCommonContentSelectors == null) {
        break missingId;
      }
      CommonSelectorsBinding binding_viewCommonContentSelectors = CommonSelectorsBinding.bind(viewCommonContentSelectors);

      id = R.id.viewDownloadContent;
      View viewDownloadContent = rootView.findViewById(id);
      if (viewDownloadContent == null) {
        break missingId;
      }
      DownloadContentBinding binding_viewDownloadContent = DownloadContentBinding.bind(viewDownloadContent);

      id = R.id.viewFloatingLayout;
      View viewFloatingLayout = rootView.findViewById(id);
      if (viewFloatingLayout == null) {
        break missingId;
      }
      FloatingLayoutBinding binding_viewFloatingLayout = FloatingLayoutBinding.bind(viewFloatingLayout);

      id = R.id.viewMediaRouteButton;
      View viewMediaRouteButton = rootView.findViewById(id);
      if (viewMediaRouteButton == null) {
        break missingId;
      }
      MediaRouteButtonBinding binding_viewMediaRouteButton = MediaRouteButtonBinding.bind(viewMediaRouteButton);

      id = R.id.viewMostWanted1;
      View viewMostWanted1 = rootView.findViewById(id);
      if (viewMostWanted1 == null) {
        break missingId;
      }

      // The root is cast only now. A root that is not a ConstraintLayout fails here with
      // ClassCastException after all children were found, not with a missing-id message.
      return new VideoDetailsBinding2((ConstraintLayout) rootView, btSkipIntro, detailsLayout,
          dividerCast, dot, binding_episodeContainer, expandableButton3, frameContainer, ivBack, ivExpand,
          ivFavorite, ivShare, binding_layoutError, linLayoutRecommendedWrapper, linear1, linearCast,
          linearDescription, llExpandable, llRight, playerView, ratingBar2,
          ratingBarDetails, ratingRelative, relaRating, rlContentTitleSection, rlVodDetailsWrapper,
          rlVodMainWrapper, rvRecommended, scrContainer, tagFlow, tvCasts, tvDescription,
          tvDirectorName, tvDuration, tvMyrating, tvOwnerText, tvRating, tvRecommendedTitle,
          tvRelease, tvTitleCast, tvTitleDescription, tvTitleVideo, binding_viewAdmobVideoDetails,
          binding_viewBottomCustomTabLayout, binding_viewCommonContentSelectors,
          binding_viewDownloadContent, binding_viewFloatingLayout, binding_viewMediaRouteButton,
          viewMostWanted1);
    }
    // id still holds the lookup that broke out. For example, a layout lacking both tvDuration and
    // tvRelease reports tvDuration, because that check comes first and stops the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
