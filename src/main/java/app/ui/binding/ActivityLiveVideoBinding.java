/*
 * Binds the live-video screen layout, whose root must be a RelativeLayout, into one holder of
 * typed views and bindings for its included layouts. bind walks a fixed list of ids, looking each
 * one up under the root and binding each include as soon as it is found. It stops at the first
 * absent id by throwing with that id's resource name. When every lookup succeeds, the constructor
 * stores the views and then stores a second, shorter-named field for fifteen of them, so code may
 * use either name for the same object. inflate only inflates the layout and leaves all lookups to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.waztv.R;
import com.mirevio.bongoplayerlib.BongoPlayerView;

public final class ActivityLiveVideoBinding implements ViewBinding {
  /**
   * The same RelativeLayout that was passed to bind; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for the included ad container, built by AdmobContainerBinding.bind from the view found
   * under the admobVideoDetails id; only the binding is kept, not the raw view.
   */
  @NonNull
  public final AdmobContainerBinding admobVideoDetails;

  @NonNull
  public final FragmentContainerView fcvLiveChatContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageButton ibLiveChat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTvLogo;

  /**
   * Binding for the included error layout, created the same way as the other include bindings,
   * right after its view is found.
   */
  @NonNull
  public final ErrorLayoutBinding layoutError;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout mainLayoutLinear;

  @NonNull
  public final BongoPlayerView playerView;

  @NonNull
  public final ScrollView scrContainer;

  @NonNull
  public final LinearLayout topLayer;

  @NonNull
  public final CustomTextViewMedium tvProgramName;

  @NonNull
  public final CustomTextViewMedium tvTVname;

  @NonNull
  public final CustomTextViewMedium tvWatchCatchUp;

  @NonNull
  public final CustomTextViewMedium tvWatchLive;

  @NonNull
  public final GlobalTabsBinding viewBottomCustomTabLayout;

  @NonNull
  public final CommonSelectorsBinding viewCommonContentSelectors;

  @NonNull
  public final ProgramGuideBinding viewEpgSectionWrapper;

  @NonNull
  public final FloatingLayoutBinding viewFloatingLayout;

  @NonNull
  public final MediaRouteButtonBinding viewMediaRouteButton;

  /**
   * From here to the last field, each field is assigned in the constructor from an argument
   * already stored above. For example, backButton comes from ivBack and epgSection from
   * viewEpgSectionWrapper, so a change made through either name reaches the same view.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MediaRouteButtonBinding mediaRouteButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final FragmentContainerView liveChatContainer;

  @NonNull
  public final CommonSelectorsBinding contentSelectors;

  @NonNull
  public final AdmobContainerBinding adDetails;

  @NonNull
  public final CustomTextViewMedium tvName;

  @NonNull
  public final ImageView tvLogo;

  @NonNull
  public final CustomTextViewMedium catchUpButton;

  @NonNull
  public final CustomTextViewMedium watchLiveButton;

  @NonNull
  public final CustomTextViewMedium programName;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageButton liveChatButton;

  @NonNull
  public final ProgramGuideBinding epgSection;

  /**
   * Arguments are positional and several share a type: four RelativeLayouts, four
   * CustomTextViewMedium views, three ImageViews and three LinearLayouts. Swapping two of the same
   * type in the call from bind would still compile and wire the wrong view, so this order must
   * match that call exactly.
   */
  public ActivityLiveVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AdmobContainerBinding admobVideoDetails,
      @NonNull FragmentContainerView fcvLiveChatContainer, @NonNull FrameLayout frameContainer,
      @NonNull ImageButton ibLiveChat, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull ImageView ivTvLogo, @NonNull ErrorLayoutBinding layoutError,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout mainLayoutLinear,
      @NonNull BongoPlayerView playerView, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlLiveTvMainWrapper,
      @NonNull ScrollView scrContainer, @NonNull LinearLayout topLayer,
      @NonNull LinearLayout tvLinear, @NonNull CustomTextViewMedium tvProgramName,
      @NonNull CustomTextViewMedium tvTVname, @NonNull CustomTextViewMedium tvWatchCatchUp,
      @NonNull CustomTextViewMedium tvWatchLive,
      @NonNull GlobalTabsBinding viewBottomCustomTabLayout,
      @NonNull CommonSelectorsBinding viewCommonContentSelectors,
      @NonNull ProgramGuideBinding viewEpgSectionWrapper,
      @NonNull FloatingLayoutBinding viewFloatingLayout,
      @NonNull MediaRouteButtonBinding viewMediaRouteButton) {
    this.rootView = rootView;
    this.admobVideoDetails = admobVideoDetails;
    this.fcvLiveChatContainer = fcvLiveChatContainer;
    this.frameContainer = frameContainer;
    this.ibLiveChat = ibLiveChat;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTvLogo = ivTvLogo;
    this.layoutError = layoutError;
    this.llContainer = llContainer;
    this.mainLayoutLinear = mainLayoutLinear;
    this.playerView = playerView;
    this.scrContainer = scrContainer;
    this.topLayer = topLayer;
    this.tvProgramName = tvProgramName;
    this.tvTVname = tvTVname;
    this.tvWatchCatchUp = tvWatchCatchUp;
    this.tvWatchLive = tvWatchLive;
    this.viewBottomCustomTabLayout = viewBottomCustomTabLayout;
    this.viewCommonContentSelectors = viewCommonContentSelectors;
    this.viewEpgSectionWrapper = viewEpgSectionWrapper;
    this.viewFloatingLayout = viewFloatingLayout;
    this.viewMediaRouteButton = viewMediaRouteButton;
    // These copy constructor arguments rather than doing new lookups, so a pair such as
    // scrContainer and scrollContainer is always the same ScrollView.
    this.backButton = ivBack;
    this.mediaRouteButton = viewMediaRouteButton;
    this.scrollContainer = scrContainer;
    this.liveChatContainer = fcvLiveChatContainer;
    this.contentSelectors = viewCommonContentSelectors;
    this.adDetails = admobVideoDetails;
    this.tvName = tvTVname;
    this.tvLogo = ivTvLogo;
    this.catchUpButton = tvWatchCatchUp;
    this.watchLiveButton = tvWatchLive;
    this.programName = tvProgramName;
    this.mainLayout = mainLayoutLinear;
    this.shareButton = ivShare;
    this.liveChatButton = ibLiveChat;
    this.epgSection = viewEpgSectionWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root is the returned view either way; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break from any check below leaves this block early and reaches the throw, with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.admobVideoDetails;
      View admobVideoDetails = rootView.findViewById(id);
      if (admobVideoDetails == null) {
        break missingId;
      }
      // Includes are bound at once, so an exception from a nested bind stops the walk before later
      // ids such as fcvLiveChatContainer are checked.
      AdmobContainerBinding binding_admobVideoDetails = AdmobContainerBinding.bind(admobVideoDetails);

      id = R.id.fcvLiveChatContainer;
      FragmentContainerView fcvLiveChatContainer = rootView.findViewById(id);
      if (fcvLiveChatContainer == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ibLiveChat;
      ImageButton ibLiveChat = rootView.findViewById(id);
      if (ibLiveChat == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTvLogo;
      ImageView ivTvLogo = rootView.findViewById(id);
      if (ivTvLogo == null) {
        break missingId;
      }

      id = R.id.layoutError;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_layoutError = ErrorLayoutBinding.bind(layoutError);

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mainLayoutLinear;
      RelativeLayout mainLayoutLinear = rootView.findViewById(id);
      if (mainLayoutLinear == null) {
        break missingId;
      }

      id = R.id.playerView;
      BongoPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // rootLayout is the root itself, obtained by cast rather than lookup, so it and the root
      // field hold the same view.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // rlLiveTvMainWrapper and, further down, tvLinear must be present for bind to succeed, even
      // though no field of the holder refers to them.
      id = R.id.rlLiveTvMainWrapper;
      RelativeLayout rlLiveTvMainWrapper = rootView.findViewById(id);
      if (rlLiveTvMainWrapper == null) {
        break missingId;
      }

      id = R.id.scrContainer;
      ScrollView scrContainer = rootView.findViewById(id);
      if (scrContainer == null) {
        break missingId;
      }

      id = R.id.topLayer;
      LinearLayout topLayer = rootView.findViewById(id);
      if (topLayer == null) {
        break missingId;
      }

      id = R.id.tvLinear;
      LinearLayout tvLinear = rootView.findViewById(id);
      if (tvLinear == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      CustomTextViewMedium tvProgramName = rootView.findViewById(id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvTVname;
      CustomTextViewMedium tvTVname = rootView.findViewById(id);
      if (tvTVname == null) {
        break missingId;
      }

      id = R.id.tvWatchCatchUp;
      CustomTextViewMedium tvWatchCatchUp = rootView.findViewById(id);
      if (tvWatchCatchUp == null) {
        break missingId;
      }

      id = R.id.tvWatchLive;
      CustomTextViewMedium tvWatchLive = rootView.findViewById(id);
      if (tvWatchLive == null) {
        break missingId;
      }

      id = R.id.viewBottomCustomTabLayout;
      View viewBottomCustomTabLayout = rootView.findViewById(id);
      if (viewBottomCustomTabLayout == null) {
        break missingId;
      }
      // This id and the four after it are include roots. Each found view is handed to its
      // binding's bind, and only the resulting binding is passed on to the constructor.
      GlobalTabsBinding binding_viewBottomCustomTabLayout = GlobalTabsBinding.bind(viewBottomCustomTabLayout);

      id = R.id.viewCommonContentSelectors;
      View viewCommonContentSelectors = rootView.findViewById(id);
      if (viewCommonContentSelectors == null) {
        break missingId;
      }
      CommonSelectorsBinding binding_viewCommonContentSelectors = CommonSelectorsBinding.bind(viewCommonContentSelectors);

      id = R.id.viewEpgSectionWrapper;
      View viewEpgSectionWrapper = rootView.findViewById(id);
      if (viewEpgSectionWrapper == null) {
        break missingId;
      }
      ProgramGuideBinding binding_viewEpgSectionWrapper = ProgramGuideBinding.bind(viewEpgSectionWrapper);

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

      // Reached only once every required id was found; the root is cast again to RelativeLayout to
      // match the type of the root field.
      return new ActivityLiveVideoBinding((RelativeLayout) rootView, binding_admobVideoDetails,
          fcvLiveChatContainer, frameContainer, ibLiveChat, ivBack, ivShare, ivTvLogo,
          binding_layoutError, llContainer, mainLayoutLinear, playerView, rootLayout,
          rlLiveTvMainWrapper, scrContainer, topLayer, tvLinear, tvProgramName, tvTVname,
          tvWatchCatchUp, tvWatchLive,
          binding_viewBottomCustomTabLayout, binding_viewCommonContentSelectors,
          binding_viewEpgSectionWrapper, binding_viewFloatingLayout, binding_viewMediaRouteButton);
    }
    // Example: a layout lacking viewMediaRouteButton passes every earlier check and breaks at the
    // last one, so the message names an id of the form package:id/viewMediaRouteButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
