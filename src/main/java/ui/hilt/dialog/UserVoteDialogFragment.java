/*
 * Shows a vote dialog for one piece of content. Its arguments supply the id, title and type; a tap
 * on upvote or downvote sends an analytics event and then submits the vote through a helper that
 * runs in the fragment's lifecycle scope. The fragment-scoped UserVoteViewModel reports the submit
 * result, and its arrival dismisses the dialog. The activity-scoped VideoDetailsLiveData receives
 * the chosen vote type and a sheet-open flag for the host screen to read. Close, any submit result
 * and any pause all dismiss the dialog.
 */
package ui.hilt.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel;

import app.abtesting.CommonUtils;
import app.analytics.AnalyticsUtils;
import app.analytics.content.AnalyticsTracker;
import app.analytics.content.ContentData;
import app.deeplink.NavigationIntents;
import app.details.viewmodel.SubmitUserVoteApiHelperKt;
import app.details.viewmodel.VideoDetailsLiveData;
import app.ui.binding.UserVoteDialogBinding;
import app.ui.theme.ThemeVoteBinder;
import app.ui.theme3.ThemeApplier;
import app.videodetails.nav.LikeOption;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UserVoteDialogFragment extends HiltBindingDialogFragment<UserVoteDialogBinding> {

    /**
     * Filled from the arguments in onCreate; they stay null when there is no bundle or a key is
     * missing, and are then passed as null to analytics and to the submit call.
     */
    public String contentId;
    public String contentTitle;
    public String contentType;

    /**
     * Kept in this fragment's own store with a null factory producer, which makes the library fall
     * back to this fragment's default factory, the Hilt one from the base class.
     */
    public final Lazy userVoteViewModel;
    /**
     * Uses the activity's store and factory, so it resolves to the same VideoDetailsLiveData
     * instance that the host activity and its other fragments get.
     */
    public final Lazy voteViewModel;

    public UserVoteDialogFragment() {
        // The shared Inflater gives the base class its way to create UserVoteDialogBinding.
        super(Inflater.INSTANCE);

        // Producer for the owner whose store holds userVoteViewModel; here the owner is this
        // fragment itself.
        final Function0<Fragment> fragmentProducer = new FragmentProvider(this);
        userVoteViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(UserVoteViewModel.class),
                new OwnerViewModelStoreProvider(fragmentProducer),
                null
        );
        voteViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(VideoDetailsLiveData.class),
                new ActivityViewModelStoreProvider(this),
                new ActivityViewModelFactoryProvider(this)
        );
    }

    /**
     * Runs from onViewCreated, once the binding's views exist; each listener hands this fragment
     * to a static handler.
     */
    public final void bindClickListeners() {
            getBinding().ibCloseDialog.setOnClickListener(v -> onCloseClicked(this, v));
            getBinding().upvoteLayout.setOnClickListener(v -> onUpvoteClicked(this, v));
            getBinding().downvoteLayout.setOnClickListener(v -> onDownvoteClicked(this, v));
    }

    public final void sendVoteAnalytics(String voteTakenFor) {
        ExtraInfo extraInfo = new ExtraInfo();
        // The paid flag is the current user's subscription state; requireContext throws if the
        // fragment is detached when the tap is handled.
        extraInfo.setPaid(
                CommonUtils.getUserInfo(this.requireContext()).isSubscribed()
        );
        ContentData contentData = new ContentData();
        contentData.setContentId(contentId);
        contentData.setTitle(contentTitle);
        contentData.setProgramTitle(contentType);
        extraInfo.setContentData(contentData);
        // Marks the event as coming from this modal; the event also carries the page info, the
        // user info and the label passed in, "upvote" or "downvote".
        extraInfo.setMedium("vote_modal");
        AnalyticsTracker.INSTANCE.trackUserVote(this.getPageInfo(),
                CommonUtils.getUserInfo(this.requireContext()), extraInfo, voteTakenFor);
    }

    public ThemeApplier createPresenter() {
        return new ThemeVoteBinder(getBinding());
    }

    public final UserVoteViewModel getUserVoteViewModel() {
        // The first access creates or fetches the ViewModel; observeViewModel in onCreate makes
        // that happen early in the fragment's life.
        return (UserVoteViewModel) userVoteViewModel.getValue();
    }

    public final VideoDetailsLiveData getVoteViewModel() {
        return (VideoDetailsLiveData) voteViewModel.getValue();
    }

    public static final VideoDetailsLiveData voteViewModelOf(UserVoteDialogFragment fragment) {
        return fragment.getVoteViewModel();
    }

    public final PageInfo getPageInfo() {
        // Joins the label "content" with the title, which is null when no argument supplied one.
        String screenName = AnalyticsUtils.joinWithLabel("content", contentTitle);
        return new PageInfo(screenName, "content");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            contentId = args.getString(NavigationIntents.contentIdKey, null);
            contentTitle = args.getString(NavigationIntents.contentTitleKey, null);
            contentType = args.getString(NavigationIntents.programTitleKey, null);
        }
        // Registered in onCreate with the fragment as lifecycle owner, so it is tied to the
        // fragment, not to a view that may be recreated.
        observeViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createPresenter().apply();
        bindClickListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, such as the app going to the background, closes the dialog instead of leaving
        // it to resume.
        dismiss();
    }

    public final void observeViewModel() {
        getUserVoteViewModel().getSubmitResult().observe(this, submitSuccess -> onVoteSubmitted(this, submitSuccess));
    }

    public static final void onVoteSubmitted(UserVoteDialogFragment fragment, Boolean submitSuccess) {
        // Dismisses on every result; the Boolean is never examined, so a failed submit also closes
        // the dialog.
        fragment.dismiss();
    }

    public static final void onCloseClicked(UserVoteDialogFragment fragment, View it) {
        fragment.dismiss();
    }

    public static final void onUpvoteClicked(UserVoteDialogFragment fragment, View it) {
        // The analytics event is sent before the submit call, so it records the tap whatever the
        // submit outcome.
        fragment.sendVoteAnalytics("upvote");
        final class UpvoteCallback extends Lambda implements Function2 {
            public UpvoteCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object isVoteGiven, Object type) {
                this.applyVote(((Boolean) isVoteGiven).booleanValue(), (LikeOption) type);
                return Unit.INSTANCE;
            }

            /**
             * Invoked through the callback handed to the submit helper; it writes the vote type
             * and the vote-given flag into the activity-scoped VideoDetailsLiveData.
             */
            public final void applyVote(boolean isVoteGiven, LikeOption type) {
                UserVoteDialogFragment.voteViewModelOf(fragment).setUserVoteTypes(type);
                UserVoteDialogFragment.voteViewModelOf(fragment).setSheetOpen(isVoteGiven);
            }
        }
        // Runs in the fragment's lifecycle scope, which is cancelled when the fragment is
        // destroyed; LIKE and the content id identify the vote being sent.
        SubmitUserVoteApiHelperKt.submitUserVote(LifecycleOwnerKt.getLifecycleScope(fragment),
                LikeOption.LIKE, fragment.getUserVoteViewModel(), fragment.contentId,
                new UpvoteCallback());
    }

    public static final void onDownvoteClicked(UserVoteDialogFragment fragment, View it) {
        // Same flow as upvote, but it sends the "downvote" label and submits DISLIKE.
        fragment.sendVoteAnalytics("downvote");
        final class DownvoteCallback extends Lambda implements Function2 {
            public DownvoteCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object isVoteGiven, Object type) {
                this.applyVote(((Boolean) isVoteGiven).booleanValue(), (LikeOption) type);
                return Unit.INSTANCE;
            }

            /**
             * Like the upvote callback, it writes the vote type and flag to the shared
             * activity-scoped ViewModel.
             */
            public final void applyVote(boolean isVoteGiven, LikeOption type) {
                UserVoteDialogFragment.voteViewModelOf(fragment).setUserVoteTypes(type);
                UserVoteDialogFragment.voteViewModelOf(fragment).setSheetOpen(isVoteGiven);
            }
        }
        SubmitUserVoteApiHelperKt.submitUserVote(
                LifecycleOwnerKt.getLifecycleScope(fragment), LikeOption.DISLIKE,
                fragment.getUserVoteViewModel(), fragment.contentId,
                new DownvoteCallback());
    }

}
