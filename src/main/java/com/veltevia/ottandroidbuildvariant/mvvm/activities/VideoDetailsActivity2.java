/*
 * Shows video details inside a navigation host, driven by a content id and a from-search flag
 * carried in intent extras. The two static launch methods build those intents through
 * IntentLauncher. onCreate inflates the layout, sets the nav graph from the launching intent,
 * registers the finish receiver and asks live screens to close. Intents that arrive later navigate
 * to details on the existing graph, the error fragment's retry rebuilds the graph, and a static
 * language flag recreates the screen on its next resume.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.base.view.ErrorFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.PlayerFragment;

import app.ui.binding.ActivityVideoDetails2Binding;
import app.videodetails.ui.VideoDetailsFragmentDirections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoDetailsActivity2 extends Hilt_VideoDetailsActivity2 implements
    ErrorFragment.OnFragmentInteractionListener {

  /**
   * Holds no state; the marker constructor only delegates to the no-argument one.
   */
  public static final VideoDetailsActivity2.IntentLauncher launcher = new VideoDetailsActivity2.IntentLauncher(null);
  public ActivityVideoDetails2Binding binding;

  /**
   * Resolved on the first getNavController call, which must come after setContentView so the
   * navigation host view exists.
   */
  public final Lazy navController$delegate = LazyKt.lazy(new NavControllerInitializer());
  /**
   * This screen finishes on "VOD", or on "PIP_WINDOW" while the picture-in-picture flag is set. It
   * never reacts to "LIVE", which it sends itself.
   */
  public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (Intrinsics.areEqual(intent.getAction(), "finish_activity")) {
        Bundle bundle = intent.getExtras();
        // No extras gives a null name, which matches neither check, so the screen stays open.
        String activityName = bundle != null ? bundle.getString("activity_name") : null;
        if (Intrinsics.areEqual("VOD", activityName)) {
          VideoDetailsActivity2.this.finish();
        }
        if (Intrinsics.areEqual("PIP_WINDOW", activityName) && PlayerFragment.Companion.isInPictureInPicture()) {
          VideoDetailsActivity2.this.finish();
        }
      }
    }
  };

  // Lazily looks up the nav controller of the details navigation host.
  private final class NavControllerInitializer extends Lambda<NavController> implements Function0<NavController> {
    NavControllerInitializer() {
      super(0);
    }

    @Override
    public final NavController invoke() {
      return ActivityKt.findNavController(VideoDetailsActivity2.this, com.veltevia.waztv.R.id.appNagivationVideoDetails);
    }
  }

  public static final void launchWithSubscriptionType(Context context, String bongoId, String subscriptionType) {
    launcher.start(context, bongoId, subscriptionType);
  }

  public static final void launchFromSearch(Context context, String bongoId, boolean clickFromSearchResult) {
    launcher.startFromSearchResult(context, bongoId, clickFromSearchResult);
  }

  public final ActivityVideoDetails2Binding getBinding() {
    ActivityVideoDetails2Binding acBinding = binding;
    Intrinsics.checkNotNull(acBinding);
    return acBinding;
  }

  public final NavController getNavController() {
    return (NavController)navController$delegate.getValue();
  }

  /**
   * From Android 13 the receiver is registered as not exported; onDestroy unregisters it.
   */
  public final void registerFinishReceiver() {
    IntentFilter intentFilter = new IntentFilter("finish_activity");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(finishReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(finishReceiver, intentFilter);
    }
  }

  /**
   * Missing values default here: no id becomes "" and no flag becomes false. For example, an
   * intent carrying only key_bongo_id "x" opens details for "x" with the search flag false.
   */
  public final void navigateFromIntent(Intent intent) {
    Bundle extras;
    extras = intent != null ? intent.getExtras() : null;
    String bongoId = extras != null ? extras.getString("key_bongo_id") : null;

    extras = intent != null ? intent.getExtras() : null;
    Boolean clickFromSearchResult =
        extras != null ? Boolean.valueOf(extras.getBoolean("click_from_search")) : null;

    ActivityKt.findNavController(this, com.veltevia.waztv.R.id.appNagivationVideoDetails).navigate(
        VideoDetailsFragmentDirections.actions.toVideoDetails(
            bongoId != null ? bongoId: "",
            clickFromSearchResult != null ? clickFromSearchResult.booleanValue(): false
        ));
  }

  /**
   * Unlike navigateFromIntent this keeps nulls: without extras both start arguments are null, and
   * extras without click_from_search give false.
   */
  public final void setNavGraph() {
    Intent intent = getIntent();
    String bongoId = null;
    if (intent != null) {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        bongoId = extras.getString("key_bongo_id");
      }
    }

    Boolean clickFromSearchResult = null;

    intent = getIntent();
    if (intent != null) {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        clickFromSearchResult = Boolean.valueOf(extras.getBoolean("click_from_search"));
      }
    }

    Bundle bundle = BundleKt.bundleOf(TuplesKt.to("bongo_id", bongoId), TuplesKt.to("is_from_search_result", clickFromSearchResult));
    // Replaces any existing graph and back stack, so calling it again from onRetry starts the flow
    // over.
    getNavController().setGraph(com.veltevia.waztv.R.navigation.app_navigation, bundle);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityVideoDetails2Binding.inflate(getLayoutInflater());
    setContentView(getBinding().getRoot());
    // Must follow setContentView, because the nav controller lookup needs the inflated host.
    setNavGraph();
    registerFinishReceiver();
    // This screen's own receiver ignores "LIVE", so only live screens close.
    sendFinishActivityBroadcast("LIVE");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      if (isInPictureInPictureMode()) {
        // When created inside picture-in-picture, relaunches its own intent from the application
        // context; NEW_TASK is needed outside an activity, and REORDER_TO_FRONT brings an existing
        // instance forward.
        MainApplication.getInstance().startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK));
      }
    }
  }

  /**
   * Set when the app language changes. The screen restarts once on its next resume, so its texts
   * load in the new language.
   */
  public static boolean languageChanged = false;

  @Override
  public void onResume() {
    super.onResume();
    if (languageChanged) {
      // Cleared before recreate so the new instance's onResume does not recreate again.
      languageChanged = false;
      recreate();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(finishReceiver);
    // After this, getBinding throws until a new onCreate.
    binding = null;
  }

  @Override
  public void onRetry() {
    // Called from the error fragment; resetting the graph reloads details from the launching
    // intent.
    setNavGraph();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The existing instance keeps its graph and navigates to the new content on top of it.
    navigateFromIntent(intent);
  }

  public static final class IntentLauncher {
    public IntentLauncher() {
    }

    public IntentLauncher(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Sets no click_from_search, so setNavGraph and navigateFromIntent both read false for it.
     */
    public final void start(Context context, String bongoId, String subscriptionType) {
      Intent intent = new Intent(context, VideoDetailsActivity2.class);
      intent.putExtra("key_bongo_id", bongoId);
      intent.putExtra("key_content_subscription_type", subscriptionType);
      context.startActivity(intent);
    }

    public final void startFromSearchResult(Context context, String bongoId, boolean clickFromSearchResult) {
      Intent intent = new Intent(context, VideoDetailsActivity2.class);
      intent.putExtra("key_bongo_id", bongoId);
      intent.putExtra("click_from_search", clickFromSearchResult);
      context.startActivity(intent);
    }
  }
}
