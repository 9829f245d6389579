/*
 * Runs a live TV channel screen. It reads a channel slug from the launching intent, builds a
 * BongoPlayer on the layout's player view and asks a LiveVideoPresenter for that channel. The
 * presenter answers through showEmbedded, which builds a live PlayListItem, uses AdsManager to
 * choose between pre-roll and plain playback, and fills in the title, logo and schedule through
 * EpgController. Lifecycle and network callbacks share the resumePlayback flag: pauses record
 * whether the player was running, and resumes restart it only when it was. A bottom-sheet dialog
 * ties the data saver preference to the player's quality picker, and a cast presenter rebuilt on
 * each resume moves playback between the device and a cast session.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.base.model.CategoryType;
import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.base.model.ContentType;
import com.veltevia.ottandroidbuildvariant.chrome_cast.model.CastItem;
import com.veltevia.ottandroidbuildvariant.content_selector.model.CommonContentSelectorsInteractorImpl;
import com.veltevia.ottandroidbuildvariant.content_selector.view.ContentSelectorActivity;
import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.home.model.SlidesItem;
import com.veltevia.ottandroidbuildvariant.livevideo.model.ChannelDetail;
import com.veltevia.ottandroidbuildvariant.home.model.ContentSelector;
import com.veltevia.ottandroidbuildvariant.livevideo.model.Embedded;
import com.veltevia.ottandroidbuildvariant.livevideo.model.LiveVideoInteractorImpl;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RPProgramGuideItem;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.ottandroidbuildvariant.media.MediaSessionPlaybackActivity;
import com.veltevia.ottandroidbuildvariant.utils.NetworkStateReceiver;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Advertisement;
import com.veltevia.waztv.R;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerBuilder;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.mirevio.bongoplayerlib.BplayerEventListener.BplayerStateListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder;
import com.mirevio.bongoplayerlib.model.PlayListItemType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.abtesting.CommonUtils;
import app.abtesting.FeatureFlags;
import app.abtesting.SecureLinkGenerator;
import app.abtesting.ShareHelper;
import app.analytics.AnalyticsUtils;
import app.analytics.content.AnalyticsTracker;
import app.analytics.player.PlayerAnalytics;
import app.base.auth.LoginType;
import app.cast.CastPresenter;
import app.cast.CastView;
import app.cast.impl.CastPresenterImpl;
import app.comment.adapter.LiveChatFragment;
import app.ui.binding.ActivityLiveVideoBinding;
import app.ui.binding.DataSaverBottomSheetBinding;
import app.home.contract2.ContentClickListener;
import app.home.contract2.HomeCategoryView;
import app.navigation2.CategoryAdapter;
import app.navigation2.DefaultClickHandler;
import app.livevideo.LiveVideoPresenterContract;
import app.livevideo.LiveVideoView;
import app.livevideo.epg.EpgController;
import app.livevideo.presenter.LiveVideoPresenter;
import app.ads.model.AdsManager;
import app.subscription.ui2.SubscriptionOrigin;
import app.selector.CategoryPresenter;
import app.selector.impl.CategoryPresenterImpl;
import app.session.AppState;
import app.ui.theme3.RootTintThemer;
import app.ui.theme3.TabScreenThemer;
import app.ui.decoration.UniformSpacingDecoration;

import java.util.List;
import java.util.Locale;

public class LiveVideoActivity extends MediaSessionPlaybackActivity implements LiveVideoView, View.OnClickListener, NetworkStateReceiver.NetworkStateListener, EpgController.EpgListener {

  /**
   * Static, so it is shared by every instance; the next onResume that finds it set clears it and
   * calls restartActivity, so each set causes one restart.
   */
  public static boolean pendingRefresh = false;
  /**
   * Starts empty, so the media session started in initPlayer and any share or cast before the
   * first channel arrives receive "" rather than null.
   */
  public String channelName = "";
  /**
   * Stream server from the channel details; joined with channelSymbol as "<server>/<symbol>.m3u8"
   * for analytics, and handed to the cast item as its URL.
   */
  public String liveServer;
  public PublisherInterstitialAd interstitialAd;
  /**
   * Set from the intent extras and then overwritten by showEmbedded; pauseForCast records it as
   * the last clicked channel.
   */
  public String bongoId;

  public NetworkStateReceiver networkReceiver;
  /**
   * Set true in initPlayer; onPause and onNetworkUnavailable overwrite it with player.isPlaying(),
   * so a user who paused stays paused after a resume or reconnection.
   */
  public boolean resumePlayback;

  /**
   * Non-null only while a data saver sheet is showing; the dismiss listener clears it, and
   * showDataSaverDialog will not open a second sheet while it is set.
   */
  public BottomSheetDialog dataSaverDialog;

  /**
   * Last live item built by showEmbedded; hideLoading, skipPreRollAds and onCastSessionEnded
   * reload it, so these paths return to the live feed even after playUrl loaded a catch-up URL.
   */
  public PlayListItem playListItem;
  public LiveVideoPresenterContract presenter;
  public ActivityLiveVideoBinding binding;
  public DefaultClickHandler channelHelper;
  public CastPresenter castController;
  public String channelSlug;
  public CastItem castItem;
  /**
   * True between onResume and onPause; onCastSessionAvailable checks it so that a cast session
   * takes over only while this screen is in front.
   */
  public boolean isResumed;
  public EpgController liveInfoHelper;
  public CategoryAdapter adapter;
  public CategoryPresenter contentPresenter;
  public BongoPlayer player;
  /**
   * Raised in createPresenters and cleared at the end of showEmbedded; while raised, showToast2
   * and hideProgress close the screen and showEmbedded loads the category list.
   */
  public boolean initialLoad;
  /**
   * Epoch seconds taken in setupViews.
   */
  public Long startTimeSeconds;
  /**
   * Feed symbol of the current channel; stays empty until a channel with a non-empty symbol
   * arrives, and is also used as the cast item's slug.
   */
  public String channelSymbol = "";
  /**
   * setupCast's click listener does not use this queue; onStop and onDestroy clear its pending
   * messages so nothing queued on it runs once the screen stops.
   */
  public final Handler handler2 = new Handler();

  public LiveVideoActivity() {
    new Handler();
    System.currentTimeMillis();
  }

  /**
   * Both extras are read back under these keys by readIntentExtras and onNewIntent; the slug must
   * be non-null, because readIntentExtras calls equalsIgnoreCase on it.
   */
  public static void launch(Context context, String slug, String bongoId) {
    Intent intent = new Intent(context, LiveVideoActivity.class);
    intent.putExtra("key_bongo_id", bongoId);
    intent.putExtra("key_channel_slug", slug);
    context.startActivity(intent);
  }


  /**
   * Bound to the watch-live button in init; asks the presenter for channelSlug again, which leads
   * back to live playback after catch-up.
   */
  private void onReloadClick(View view) {
    reloadChannel();
  }

  private void onShareClick(View view) {
    shareChannel();
  }

  private void onChatClick(View view) {
    showChatFragment();
  }


  /**
   * Acts only in data saver mode, and only when both the chosen quality and the player's lowest
   * track label are known. Choosing "auto", or a resolution above the lowest track, opens the
   * sheet that offers to turn data saver off. Example: lowest "240p" and chosen "720p" gives 720 >
   * 240, so the sheet opens; chosen "240p" gives 240 <= 240, so nothing happens.
   */
  private void onVideoQualitySelected(String selectedVidQualityString) {

    String message = "onSelectedQuality() called with: videoQuality = [" + selectedVidQualityString + "]";

    if (!getAppPrefs().isDataSaverMode() || TextUtils.isEmpty(selectedVidQualityString) || TextUtils.isEmpty(player.getLowestTrackResolution())) {
      return;
    }

    if (TextUtils.equals(selectedVidQualityString, "auto")) {
      showDataSaverDialog(getResources().getString(R.string.turn_off_data_saver_mode), getResources().getString(R.string.turn_off_warning), false, selectedVidQualityString);
      return;
    }
    // Labels are parsed after every "p" is removed, so "720p" becomes 720; a label that is not
    // numeric after that throws NumberFormatException.
    int selectedVidQuality = Integer.parseInt(selectedVidQualityString.replaceAll("p", ""));
    int fixedVidQualityForDataSaverMode = Integer.parseInt(player.getLowestTrackResolution().replaceAll("p", ""));

    String qualityMessage = "onSelectedQuality() called with: selectedVidQuality = [" + selectedVidQuality + "], fixedVidQualityForDataSaverMode = [" + fixedVidQualityForDataSaverMode + "]";

    if (selectedVidQuality <= fixedVidQualityForDataSaverMode) {
      return;
    }

    showDataSaverDialog(getResources().getString(R.string.turn_off_data_saver_mode), getResources().getString(R.string.turn_off_warning), false, selectedVidQualityString);
  }

  /**
   * In fullscreen (isFullScreen() == 1) the back button follows the controller: visible while it
   * shows, invisible while it hides. Outside fullscreen the back button stays visible. The cast
   * controls layout always takes the controller's visibility v.
   */
  private void updateControlsVisibility(int v) {

    if (v == View.VISIBLE && player.isFullScreen() == 1) {
      binding.backButton.setVisibility(View.VISIBLE);
    } else if ((v == View.GONE || v == View.INVISIBLE) && player.isFullScreen() == 1) {
      binding.backButton.setVisibility(View.INVISIBLE);
    } else {
      binding.backButton.setVisibility(View.VISIBLE);
    }

    binding.mediaRouteButton.controlsLayout.setVisibility(v);

  }

  /**
   * lastSelectedState tells which prompt the yes button answers. true is the turn-on prompt from
   * applyDataSaverMode, so yes enables data saver in the preferences and the player. false is the
   * turn-off prompt from quality selection, so yes disables it; the player is switched and its
   * quality dialog closed only when a quality string came with the prompt.
   */
  private void onDataSaverEnableClick(boolean lastSelectedState, @Nullable String selectedVidQualityString, BottomSheetDialog dialog, View v) {

    if (lastSelectedState){
      getAppPrefs().setDataSaverMode(true);

      if (player != null){
        player.setDataSaverMode(true);
      }
    }
    else{
      getAppPrefs().setDataSaverMode(false);

      if (player != null && !TextUtils.isEmpty(selectedVidQualityString)) {
        player.setDataSaverMode(false);
        player.dismissQualityDialog();
      }
    }


    //also mark markDataSaverModeSet = true
    if (!getAppPrefs().isDataSaverModeSet()){
      // Marking the choice as made stops applyDataSaverMode from showing the turn-on prompt again.
      getAppPrefs().markDataSaverModeSet();
    }

    // Dismissing fires the listener set in showDataSaverDialog, which clears dataSaverDialog so a
    // later prompt can open.
    dialog.dismiss();
  }

  /**
   * On the turn-on prompt, no turns data saver off in the preferences and the player. On the
   * turn-off prompt, no keeps data saver on and only closes the player's quality dialog. Either
   * way the choice is then marked as made.
   */
  private void onDataSaverDisableClick(boolean lastSelectedState, BottomSheetDialog dialog, View v) {

    if (lastSelectedState){
      getAppPrefs().setDataSaverMode(false);

      if (player != null) {
        player.setDataSaverMode(false);
      }
    }
    else{
      player.dismissQualityDialog();
    }

    //also mark markDataSaverModeSet = true
    if (!getAppPrefs().isDataSaverModeSet()){
      getAppPrefs().markDataSaverModeSet();
    }

    dialog.dismiss();
  }

  /**
   * Cancel leaves the preferences untouched. On the turn-on prompt isDataSaverModeSet therefore
   * stays false, and applyDataSaverMode asks again the next time the network comes up.
   */
  private void onDataSaverCancelClick(BottomSheetDialog dialog, View v) {

    player.dismissQualityDialog();
    dialog.dismiss();
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public BongoPlayer getPlayer2() {
    return player;
  }

  /**
   * Runs from the route button's click action, and the boolean goes back to that button. When the
   * CHROM_CAST feature is flagged, playback pauses, the subscription prompt opens and false is
   * returned; otherwise true is returned.
   */
  private boolean checkChromecastConnected() {
    boolean subscriptionFlow = FeatureFlags.isFeatureEnabled(FeatureFlags.FeatureType.CHROM_CAST);
    if (subscriptionFlow) {
      pauseForCast();
      return false;
    } else {
      return true;
    }
  }

  /**
   * A non-null adTagUrl loads the item together with the ad tag, so the player handles the
   * pre-roll; null loads the item alone.
   */
  public void playVideo(@NonNull PlayListItem item, @Nullable String adTagUrl) {
    String message = "onPlayVideo() called with: playListItem = [" + item + "], adsTag = [" + adTagUrl + "]";

    if (adTagUrl != null) {
      player.load(item, adTagUrl);
    } else {
      player.load(item);
    }

  }

  @Override
  public BongoPlayerView getPlayerView() {
    return binding.playerView;
  }

  @Override
  public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    String message = "LiveVideoActivityonPictureInPictureModeChanged() called with: isInPictureInPictureMode   = [" + isInPictureInPictureMode + "]";
    super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    // Hides the cast route button while in picture-in-picture and shows it again on return.
    if (binding.mediaRouteButton.routeButton != null) {
      binding.mediaRouteButton.routeButton.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Called each time the network becomes available. With the feature off it does nothing. Until
   * the user has chosen, it shows the turn-on prompt (lastSelectedState true, no quality). After a
   * choice it only reapplies an enabled preference to the player. Repeat calls while the sheet is
   * open are stopped by the guard in showDataSaverDialog.
   */
  public final void applyDataSaverMode() {
    if (!FeatureFlags.dataSaver) {
      return;
    }

    //show data saver dialog if user hasn't made a choice yet
    if (!getAppPrefs().isDataSaverModeSet()){
      showDataSaverDialog(getResources().getString(R.string.turn_on_data_saver_mode), null, true, null);
    }
    else{
      if (getAppPrefs().isDataSaverMode()){
        if (player != null){
          player.setDataSaverMode(true);
        }
      }
    }
  }

  /**
   * Must run after binding is inflated and before any code uses player. init calls it before
   * setupViews because setupViews calls onConfigurationChanged, which uses player. Ad media loads
   * time out after 20000 ms, that is 20 seconds.
   */
  public final void initPlayer() {

    final BongoPlayerBuilder builder = new BongoPlayerBuilder(binding.playerView)
      .setUserId(getAppPrefs().getUserId())
      .setYouboraPlugin(PlayerAnalytics.getAnalytics())
      .setBPlayerMediaAnalyticsConfig(AnalyticsUtils.getAnalyticsConfig(false))
      .setUserAgent("B Player")
      .setAutoPlay(true)
      .doubleTapSeekEnable(CommonUtils.hasPremiumAccess())
      .setAdsMediaLoadTimeoutMs(20000);

    player = builder.build();

    player
      .showSettings(FeatureFlags.playerSetting);

    player.setPreviewThumFeatureEnable(FeatureFlags.playerPrevThumb);
    // These two headers are set on the player along with the session token from CommonUtils.
    player.setCustomHeader("x-sessionid", CommonUtils.getSessionToken());
    player.setCustomHeader("platform-uuid", "YOUR_PLATFORM_UUID");


    // Picture-in-picture and the media session are set up only from API 24 (N); below that neither
    // is started.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      player.setPipFeatureEnable(FeatureFlags.pip);
      startMediaSession(1, channelName);
    }

    player.setOptionsListener(new OptionsListener() {
      @Override
      public boolean onClickSettingsOption() {

        // When the PLAYER_SETTING feature is flagged, tapping settings opens the subscription
        // prompt and returns false; otherwise it returns true.
        if (FeatureFlags.isFeatureEnabled(FeatureFlags.FeatureType.PLAYER_SETTING)) {
          showValuePropDialog(SubscriptionOrigin.others.name());
          return false;
        } else {
          return true;
        }

      }

      @Override
      public void onClickPip() {
        // Likewise, a flagged PIP feature shows the subscription prompt instead of entering
        // picture-in-picture.
        if (FeatureFlags.isFeatureEnabled(FeatureFlags.FeatureType.PIP)) {
          showValuePropDialog(SubscriptionOrigin.others.name());
        } else {
          enterPictureInPicture();
        }
      }

      @Override
      public void onClickExpandOption(boolean isExpanded) {

      }

      @Override
      public void onClickPlayNext() {

      }
    });

    player.setStateListener(new BplayerStateListener() {

      @Override
      public void onReady() {
        updatePausedState(1);
      }

    });

    player.setErrorListener(new ErrorListener() {
      @Override
      public void onBplayerError(String errorMsg) {

      }

      @Override
      public void onBplayerAdsError(String title, String message, String buttonTitle) {

        // Ad errors reach the presenter's dialog only once createPresenters has set presenter,
        // which happens after initPlayer in init.
        if (presenter != null) {
          presenter.showDialog(title, message, buttonTitle);
        }

      }
    });

    resumePlayback = true;

    // Each quality the user picks is checked against data saver mode in onVideoQualitySelected.
    player.setVideoQualityChangeListener((qualityValueStr) -> onVideoQualitySelected(qualityValueStr));


    // Keeps the back button and cast controls in step with the player's controller, through
    // updateControlsVisibility.
    binding.playerView.setControllerVisibilityListener((v) -> updateControlsVisibility(v));

  }

  /**
   * Reverses the container switch made by showChatFragment.
   */
  public void showLiveContent() {
    binding.scrollContainer.setVisibility(View.VISIBLE);
    binding.liveChatContainer.setVisibility(View.GONE);
  }

  @Override
  public void showCategorySelectors(List<CommonCategorySelector> commonCategorySelectors) {
    // Categories are appended to the adapter, which setupChannelList cleared, and the header that
    // was hidden until now is revealed.
    adapter.addCategories(commonCategorySelectors);
    binding.contentSelectors.header.setVisibility(View.VISIBLE);
    String message = "onShowCommonContentSelectors() called with: commonCategorySelectors = [" + commonCategorySelectors + "]";
  }

  public void shareChannel() {
    // The link is formatted as "<webBaseUrl>/channel/<slug>", so slug "news" gives
    // ".../channel/news".
    ShareHelper.shareText(this, String.format(Locale.getDefault(), "%s/channel/%s", ShareHelper.getInstance().webBaseUrl, channelSlug), "StreamBox");
    AnalyticsTracker.INSTANCE.trackLiveTvShare(channelName, CommonUtils.getLoginStatusLabel(this));
  }

  /**
   * Called once from onCreate. The banner and the interstitial are both requested only when the
   * layout has an ad view and CommonUtils.isPremium() returns true.
   */
  public final void loadAdsIfAllowed() {
    if (binding.adDetails.adView == null) return;

    if (!CommonUtils.isPremium()) return;

    //banner show
    loadBannerAd();

    loadInterstitialIfEligible();
  }

  /**
   * The button lambdas capture lastSelectedState and the selected quality, so each handler knows
   * which prompt it answers. dataSaverDialog is assigned only after show() succeeds; an exception
   * while inflating or showing is printed and leaves it null, so a later call can try again.
   */
  public final void showDataSaverDialog(String title, String subtitle, boolean lastSelectedState, @Nullable String selectedVidQualityString) {
    if (dataSaverDialog != null) {
      return;
    }

    try {

      String message = "showDataSaverDialog called with video quality: " + selectedVidQualityString;

      DataSaverBottomSheetBinding dataSaverBottomSheetBinding = DataSaverBottomSheetBinding.inflate(getLayoutInflater());


      BottomSheetDialog dialog = new BottomSheetDialog(LiveVideoActivity.this, R.style.BottomSheetDialog);



      new RootTintThemer(dataSaverBottomSheetBinding).apply();

      dataSaverBottomSheetBinding.textMessage.setText(title);
      dataSaverBottomSheetBinding.subTextMessage.setText(subtitle);

      dataSaverBottomSheetBinding.yesButton.setOnClickListener((v) -> onDataSaverEnableClick(lastSelectedState, selectedVidQualityString, dialog, v));

      dataSaverBottomSheetBinding.noButton.setOnClickListener((v) -> onDataSaverDisableClick(lastSelectedState, dialog, v));

      dataSaverBottomSheetBinding.cancelButton.setOnClickListener((v) -> onDataSaverCancelClick(dialog, v));

      dialog.setContentView(dataSaverBottomSheetBinding.getRoot());
      // Outside taps do not close the sheet, so the choice normally goes through one of the three
      // button handlers.
      dialog.setCanceledOnTouchOutside(false);
      // Clearing the field on dismiss reopens the guard at the top of this method.
      dialog.setOnDismissListener((d) -> dataSaverDialog = null);

      dialog.show();
      dataSaverDialog = dialog;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Load banner if user allowed.
   */
  public final void loadBannerAd() {
    if (binding.adDetails.adView == null) return;

    if (!CommonUtils.isPremium()) return;

    PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
      .build();


    // The ad view keeps its layout visibility until the listener shows it with its container on
    // load, or hides both on failure.
    binding.adDetails.adView.loadAd(adRequest);

    binding.adDetails.adView.setAdListener(new AdListener() {

      @Override
      public void onAdLoaded() {
        binding.adDetails.adView.setVisibility(View.VISIBLE);
        binding.adDetails.adContainer.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        String message = "onAdFailedToLoad: errorCode = [" + errorCode + "]";
        binding.adDetails.adView.setVisibility(View.GONE);
        binding.adDetails.adContainer.setVisibility(View.GONE);
      }

    });

  }

  public final void loadInterstitialIfEligible() {

    if (!CommonUtils.isPremium()) return;


    if (!CommonUtils.isPremium())
      return;

    //load interstitial
    loadInterstitialAd(getString(R.string.admanager_add_unit_id_inter_article));
  }

  public final void loadInterstitialAd(String adUnitId) {
    String message = "loadIntertialAd() called with: adId = [" + adUnitId + "]";


    // Each call replaces interstitialAd with a fresh instance. Once loaded, the ad is shown at
    // once after isLoaded confirms it. A failure only reaches the base listener.
    interstitialAd = new PublisherInterstitialAd(this);
    interstitialAd.setAdUnitId(adUnitId);
    interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
    interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdOpened() {
      }

      @Override
      public void onAdLoaded() {

        if (interstitialAd.isLoaded()) {
          interstitialAd.show();
        }
      }

      @Override
      public void onAdFailedToLoad(int i) {

        super.onAdFailedToLoad(i);

        String failMessage = "loadIntertialAd: onAdFailedToLoad() called with: i = [" + i + "]";
      }

      @Override
      public void onAdClosed() {
      }

      @Override
      public void onAdLeftApplication() {
      }

      @Override
      public void onAdClicked() {
      }


    });
  }

  /**
   * Main presenter callback for a selected channel. It records the ids, resets the live layout and
   * returns early when there are no channel details. With a non-empty symbol it builds the live
   * item, picks ad or plain playback and updates any cast session. It then shows the name,
   * schedule and logo, and on the first call loads the category list.
   */
  @Override
  public void showEmbedded(final Embedded embedded) {
    // A NullPointerException in either call is printed and ignored, so the steps below still run.
    try {
      bongoId = embedded.getChannelDetail().getBongoId();
      AppState.getLastContentClick().setContentType(null);
    } catch (NullPointerException npe) {
      npe.printStackTrace();
    }
    showLoadingState();
    final ChannelDetail channelDetail = embedded.getChannelDetail();
    if (channelDetail == null) {
      return;
    }

    trackPageView("live_tv", channelDetail.getDefaultTitle());

    BPlayerMediaAnalyticsOptions bplayerLiveAnalyticsOptions = AnalyticsUtils.buildLiveOptions(channelDetail);


    String adTagUrl = null;
    Advertisement advertisement = embedded.getAdvertisement();
    if (advertisement != null) {
      adTagUrl = advertisement.getPreRollUrl();
    }

    // With an empty symbol no item is built and nothing is played, but the name, schedule and logo
    // below are still updated.
    if (!channelDetail.getSymbol().equals("")) {
      channelSymbol = channelDetail.getSymbol();
      String partialUrl = channelDetail.getServer();
      String actualPartialUrl = SecureLinkGenerator.getSecureLink(channelDetail.getServer(), "B Player", channelDetail.getSymbol());

      actualPartialUrl = partialUrl;


      channelName = channelDetail.getName();
      liveServer = channelDetail.getServer();
      channelSlug = channelDetail.getSlug();

      bplayerLiveAnalyticsOptions.setContentResource(liveServer + "/" + channelSymbol + ".m3u8");

      PlayListItemBuilder playListItemBuilder = new PlayListItemBuilder()
        .setTitle(channelName)
        .setPlayableSourceType(PlayListItemType.LIVE)
        .setBPlayerMediaAnalyticsOptions(bplayerLiveAnalyticsOptions)
        .setLiveStreamServer(liveServer)
        .setLiveFeedSymbol(channelSymbol);

      try {
        // Tablets and emulators get LIVE_WITH_REWIND, which overrides the LIVE type set on the
        // builder above; other devices play plain LIVE.
        if (CommonUtils.isTabletDevice() || CommonUtils.isEmulator()) {
          playListItem = playListItemBuilder
            .setPlayableSourceType(PlayListItemType.LIVE_WITH_REWIND)
            .build();
        } else {
          playListItem = playListItemBuilder
            .build();
        }


        // AdsManager decides from adTagUrl whether any video ad is allowed. shouldShowPreRollAd
        // then chooses between playing with the pre-roll, which resets the skip counter, and
        // skipPreRollAds, which increments it and plays without the ad.
        if (AdsManager.INSTANCE.canShowVideoAd(adTagUrl)) {
          if (AdsManager.INSTANCE.shouldShowPreRollAd()) {
            AdsManager.INSTANCE.resetPreRollSkipCounter();
            playVideo(playListItem, adTagUrl);
          } else {
            skipPreRollAds(adTagUrl);
          }
        } else {
          playVideo(playListItem, null);
        }

        // A connected cast session is pointed at the newly selected channel as well, through
        // loadCurrentItem and the CastView's getCastItem.
        if (castController != null && castController.isConnected()) {
          castController.loadCurrentItem();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    binding.tvName.setText(channelDetail.getName());

    liveInfoHelper.showSchedule(embedded);

    RequestOptions options = new RequestOptions();
    options.placeholder(R.drawable.banner_placeholder);
    final Context appContext = getApplication().getApplicationContext();
    // The logo loads through the application context, only when CommonUtils.isActivityAlive
    // accepts that context, with a banner placeholder while it loads.
    if (CommonUtils.isActivityAlive(appContext)) {

      // The logo path is the base resolved by ApiFactory plus the channel's bongoId and ".png".
      String imageUrl = app.network.ApiFactory.resolveUrl("https://cdn.media.example/upload/channels/sd/") + channelDetail.getBongoId() + ".png";

      Glide.with(appContext)
        .load(imageUrl)
        .apply(options)
        .into(binding.tvLogo);
    }


    int spacing = getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);


    UniformSpacingDecoration uniformSpacingDecoration = new UniformSpacingDecoration(spacing);


    // The category list is requested only for the first channel; later selections keep it, and
    // onRetry reloads it only if it is still empty.
    if (initialLoad) {
      contentPresenter.loadChannelDetails();
    }
    initialLoad = false;
  }

  /**
   * Records the channel as the last clicked content before it pauses the player and opens the
   * subscription prompt; analytics then records a cast attempt.
   */
  public final void pauseForCast() {
    if (channelHelper != null) {
      channelHelper.recordLastClick(ContentType.CHANNEL, bongoId, channelSlug, null);
    }
    player.pause();
    showValuePropDialog(SubscriptionOrigin.others.name());

    AnalyticsTracker.INSTANCE.trackChromeCast(CommonUtils.getUserInfo(this), true, false);
  }

  @Override
  public void showToast2(String message) {
    // While initialLoad is still raised, that is before the first channel arrived, a presenter
    // toast also closes the screen.
    if (initialLoad) {
      finish();
    }
    super.showToast2(message);
  }

  public final void skipPreRollAds(String adTagUrl) {

    // dToast is a method of the parent class, called with a fixed text before the skip counter is
    // raised.
    dToast("skipPreRollAds");
    // The skip counter in AdsManager is raised, and the live item plays without its pre-roll.
    AdsManager.INSTANCE.incrementPreRollSkipCounter();
    playVideo(playListItem, null);
  }

  @Override
  public LiveVideoPresenterContract getPresenter() {
    return this.presenter;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any RESULT_OK result opens live chat, whatever the request code.
    if (resultCode == Activity.RESULT_OK) {
      showChatFragment();
    }
  }

  public final void setupCastClickListener() {
    // Each tap on the route button runs checkChromecastConnected.
    binding.mediaRouteButton.routeButton.setClickActionListener(() -> checkChromecastConnected());
  }

  public void onBackButtonClick(View view) {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // In fullscreen, back switches to portrait instead of closing the screen; a second back
    // outside fullscreen reaches super.
    if (player.isFullScreen() == 1) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * The player gets the new configuration before super. Brightness and volume gestures are on only
   * in fullscreen, and only for tablet, TV or phone devices. setupViews also calls this with the
   * current configuration to set up the first state.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    String message = "onConfigurationChanged() called with: newConfig = [" + newConfig + "]";
    player.onOrientationChange(newConfig);
    super.onConfigurationChanged(newConfig);

    if (CommonUtils.isTabletDevice() || CommonUtils.isTvDevice() || CommonUtils.isPhoneDevice()) {
      player.setBrightnessCtrlEnable((player.isFullScreen() == 1));
      player.setVolumeCtrlEnable((player.isFullScreen() == 1));
    }
  }

  public void reloadChannel() {

    // Same request as onRetry and onNewIntent; the presenter answers through showEmbedded.
    presenter.onChannelSelected(channelSlug);
  }

  /**
   * Opens the subscription screen when AppState is not ready. Closes this screen when the first
   * load has not finished or the user is not logged in.
   */
  @Override
  public void hideProgress() {
    if (!AppState.isReady) {
      openSubscription(null);
    }
    if (initialLoad) {
      finish();
    }
    if (!getAppPrefs().isLoggedIn()) {
      finish();
    }
  }

  /**
   * Reloads the live item and restores the live-mode buttons, undoing the catch-up state set by
   * playUrl.
   */
  @Override
  public void hideLoading() {
    if (player != null) {
      player.setContentTitle(channelName);
      player.load(playListItem);
      binding.catchUpButton.setVisibility(View.GONE);
      binding.watchLiveButton.setVisibility(View.GONE);
      binding.programName.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showContentSelectors(List<ContentSelector> contentSelectors) {
    String message = "onLoadContentSelector() called with: contentSelectors = [" + contentSelectors + "]";
  }





  /**
   * Reveals the main layout that setupViews hid and puts the buttons into live mode.
   */
  public final void showLoadingState() {
    binding.mainLayout.setVisibility(View.VISIBLE);
    binding.scrollContainer.setVisibility(View.VISIBLE);
    binding.catchUpButton.setVisibility(View.GONE);
    binding.watchLiveButton.setVisibility(View.GONE);
    binding.programName.setVisibility(View.VISIBLE);
  }

  /**
   * An already granted permission only produces a toast. Otherwise the system request is issued,
   * and its answer arrives in onRequestPermissionsResult under requestCode.
   */
  public void requestPermission(String permission, Integer requestCode) {

    // Checking whether permission is already granted
    if (ContextCompat.checkSelfPermission(LiveVideoActivity.this, permission) == PackageManager.PERMISSION_GRANTED) {
      Toast.makeText(this, permission + " is already granted.", Toast.LENGTH_SHORT).show();
    } else {
      if (ActivityCompat.shouldShowRequestPermissionRationale(LiveVideoActivity.this, permission)) {
        ActivityCompat.requestPermissions(LiveVideoActivity.this, new String[]{permission}, requestCode);
      } else {
        ActivityCompat.requestPermissions(LiveVideoActivity.this, new String[]{permission}, requestCode);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only request code 1 is handled: a grant adds the EPG adapter's item to the calendar; a
    // denial, or an empty result from a cancelled request, shows a toast.
    switch (requestCode) {
      case 1: {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          liveInfoHelper.getAdapter().addToCalendar(this);
        } else {
          Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
        }
        break;
      }
    }
  }

  /**
   * The live chat button is shown only for one fixed slug, compared without regard to case.
   * setupViews runs later and can still set it invisible on tablets and emulators.
   */
  public final void readIntentExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      channelSlug = extras.getString("key_channel_slug");
      bongoId = extras.getString("key_bongo_id");

      String message = "channel slug >" + channelSlug;

      if (channelSlug.equalsIgnoreCase("ntv")) {
        binding.liveChatButton.setVisibility(View.VISIBLE);
      } else {
        binding.liveChatButton.setVisibility(View.GONE);

      }
    }
  }

  /**
   * Runs on every onResume, so each resume builds a new CastItem and CastPresenterImpl. The click
   * listener is attached even when the feature check returns early. The route button's first
   * visibility follows FeatureFlags.subscriptionFlow, and later device callbacks can change it.
   */
  public final void setupCast() {
    setupCastClickListener();
    if (!CommonUtils.isFeatureEnabled()) {
      return;
    }

    String userId = getAppPrefs().getUserId();
    castItem = new CastItem(true, userId);

    castController = new CastPresenterImpl(new CastView() {
      @Override
      public PlayerView getPlayerView() {
        return binding.playerView;
      }

      @Override
      public MediaRouteButton getMediaRouteButton() {
        return binding.mediaRouteButton.routeButton;
      }

      // Refreshes the URL, title and slug from the current channel on each call, so a channel
      // change is seen by the next cast load.
      @Override
      public CastItem getCastItem() {
        castItem.setUrl(liveServer);
        castItem.setTitle(channelName);
        castItem.setSlug(channelSymbol);
        return castItem;
      }

      @Override
      public Context getContext() {
        return LiveVideoActivity.this;
      }

      @Override
      public BongoPlayer getPlayer4() {
        return player;
      }

      // When casting ends, local playback restarts from the live item, with the title, volume and
      // settings button restored.
      @Override
      public void onCastSessionEnded() {
        player.load(playListItem);
        player.setContentTitle(channelName);
        binding.playerView.setPlayer(binding.playerView.getPlayer());
        player.getPlayer().setVolume(100.0f);
        player.showSettings(true);
      }

      @Override
      public void onCastSessionAvailable() {
        // Casting takes over only while the screen is resumed and AppState is ready; the local
        // player is then muted and its settings hidden.
        if (castController != null && isResumed && AppState.isReady) {
          castController.loadCurrentItem();
          player.getPlayer().setVolume(0.0f);
          player.showSettings(false);
        }
      }

      @Override
      public void onCastDevicesFound() {
        binding.mediaRouteButton.routeButton.setVisibility(View.VISIBLE);
      }

      @Override
      public void onNoCastDevices() {
        // Losing all devices hides the button only when AppState is ready.
        if (AppState.isReady) binding.mediaRouteButton.routeButton.setVisibility(View.GONE);
      }
    });
    if (FeatureFlags.subscriptionFlow) {
      binding.mediaRouteButton.routeButton.setVisibility(View.VISIBLE);
    } else {
      binding.mediaRouteButton.routeButton.setVisibility(View.GONE);
    }
  }

  /**
   * Channel category taps open ContentSelectorActivity by type name, and other categories by slug
   * with their portrait flag. Content taps go to channelHelper and close this screen. Channel taps
   * switch channel in place, or require login first.
   */
  public final void setupChannelList() {
    channelHelper = new DefaultClickHandler(this);
    adapter = new CategoryAdapter(new HomeCategoryView() {
      @Override
      public void onSlideClicked(SlidesItem slidesItem) {
      }

      @Override
      public void onItemClicked(View view, int position) {

      }

      @Override
      public void onContentClicked(CommonCategorySelector commonCategorySelector, int position, ContentsItem contentsItem) {

      }

      @Override
      public void onCategorySelected(@NonNull CommonCategorySelector commonCategorySelector) {
        if (CategoryType.TYPE_CHANNEL.equals(commonCategorySelector.getCategoryType())) {
          ContentSelectorActivity.startWithType(LiveVideoActivity.this, CategoryType.TYPE_CHANNEL.name(), commonCategorySelector.getSlug(), true);
        } else {
          ContentSelectorActivity.startWithSlug(LiveVideoActivity.this, commonCategorySelector.getSlug(), commonCategorySelector.isPortrait());
        }
      }

      @Override
      public ContentClickListener getContentClickListener() {
        return new ContentClickListener() {
          @Override
          public void onContentSelected(ContentsItem item) {
            channelHelper.onContentSelected(item);
            finish();
          }

          @Override
          public void onChannelSelected(ChannelsItem item) {

            // Login is required only when premium access applies, the channel is premium and the
            // user is not logged in; otherwise the presenter loads the new slug.
            if (CommonUtils.hasPremiumAccess() && item.isPremium() && !AppState.getPreferences().isLoggedIn()) {
              LoginActivity.startLogin(LiveVideoActivity.this, LoginType.TYPE_DEFAULT);
            } else {
              presenter.onChannelSelected(item.getSlug());
            }

          }

        };
      }
    });


    // Starts empty, so showCategorySelectors supplies the categories after
    // contentPresenter.loadChannelDetails.
    adapter.clearCategories();

    binding.contentSelectors.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.contentSelectors.recyclerView.swapAdapter(adapter, false);
  }


  public final void setLabels() {
    binding.programName.setText(R.string.watching_live_on_);
    binding.epgSection.nowWatchingText.setText(R.string.now_watching);
    binding.epgSection.programGuideText.setText(R.string.program_guide);
    binding.catchUpButton.setText(R.string.watching_catch_up);
    binding.watchLiveButton.setText(R.string.watch_live_now);

  }


  /**
   * Sends the first channel request for the slug read from the intent, then raises initialLoad for
   * the first-load handling.
   */
  public void createPresenters() {
    presenter = new LiveVideoPresenter(this, getAppPrefs(), new LiveVideoInteractorImpl());
    contentPresenter = new CategoryPresenterImpl(getAppPrefs(), this, new CommonContentSelectorsInteractorImpl());
    presenter.onChannelSelected(channelSlug);
    initialLoad = true;
  }

  public void setupViews() {
    setLabels();
    // Converts milliseconds to whole seconds, so 1700000000123 ms becomes 1700000000.
    startTimeSeconds = System.currentTimeMillis() / 1000;
    startTimeSeconds.toString();

    getSupportActionBar();
    // Hidden until showLoadingState reveals it for the first channel.
    binding.mainLayout.setVisibility(View.GONE);

    //this is to initialize configuration change state
    onConfigurationChanged(getResources().getConfiguration());

    // The non-short-circuit | evaluates both checks; either being true hides the share and chat
    // buttons.
    final boolean hideControls = CommonUtils.isEmulator() | CommonUtils.isTabletDevice();
    if (hideControls) {
      binding.shareButton.setVisibility(View.INVISIBLE);
      binding.liveChatButton.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Catch-up playback: loads the URL in place of the live feed, labels the button "<catch-up text>
   * : <title>" and shows watch-live, which reloads the channel. A failure is printed, and the
   * buttons may be left partly updated.
   */
  @Override
  public void playUrl(String url, String title) {
    try {
      player.setContentTitle(title);
      player.load(url);
      binding.catchUpButton.setText(getString(R.string.watching_catch_up) + " : " + title);
      binding.catchUpButton.setVisibility(View.VISIBLE);
      binding.watchLiveButton.setVisibility(View.VISIBLE);
      binding.programName.setVisibility(View.GONE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The order matters. readIntentExtras sets the slug before createPresenters requests it.
   * initPlayer comes before setupViews, whose configuration call uses player. setupChannelList
   * builds the adapter before categories can arrive.
   */
  public void init() {
    liveInfoHelper = new EpgController(binding, this);
    networkReceiver = new NetworkStateReceiver();
    readIntentExtras();

    initPlayer();
    setupViews();
    setupChannelList();

    createPresenters();

    binding.shareButton.setOnClickListener(this::onShareClick);
    binding.liveChatButton.setOnClickListener(this::onChatClick);
    binding.watchLiveButton.setOnClickListener(this::onReloadClick);
    binding.backButton.setOnClickListener(this::onBackClick);
  }

  private void onBackClick(View view) {
    onBackButtonClick(view);
  }

  @Override
  public void onNetworkAvailable() {
    // Applies data saver on each reconnection, even for logged-out users; playback resumes only
    // for logged-in users when resumePlayback is set.
    applyDataSaverMode();
    if (!getAppPrefs().isLoggedIn()) {
      return;
    }
    if (player != null && resumePlayback) {
      try {
        player.onResume();
        player.play();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onNetworkUnavailable() {
    Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_SHORT).show();
    if (player != null) {
      // Records whether playback was running, so onNetworkAvailable resumes only in that case.
      resumePlayback = player.isPlaying();
      player.pause();
    }
  }

  /**
   * binding must be inflated before init, because every view helper reads from it. A screen
   * created while already in picture-in-picture relaunches its own intent through the application
   * context; FLAG_ACTIVITY_NEW_TASK is needed when starting from a non-activity context.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityLiveVideoBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());


    new TabScreenThemer(binding).apply();

    // Styles the live dot and buffering spinner found by id inside the player view's layout.
    TabScreenThemer.styleImage(binding.playerView.findViewById(R.id.live_dot));
    TabScreenThemer.styleProgressBar(binding.playerView.findViewById(R.id.exo_buffering));

    init();

    loadAdsIfAllowed();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      if (isInPictureInPictureMode()) {
        MainApplication.getInstance().startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK));
      }

      String message = "LiveVideoActivityonCreate() called with: isInPictureInPictureMode = [" + isInPictureInPictureMode() + "]";
    }
  }

  @Override
  public void onDestroy() {
    // An IllegalArgumentException while releasing the player is printed, and the cast presenter is
    // still cleared and super still called.
    if (player != null) {
      try {
        player.onDestroy();
        handler2.removeCallbacksAndMessages(null);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
    if (castController != null) castController.clear();
    super.onDestroy();
  }

  /**
   * Reuses this screen for a new launch. The slug and id from the new intent replace the old ones,
   * and the presenter loads that channel. Missing extras throw inside the try and are printed;
   * with a null intent the current slug is reloaded.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    try {
      if (intent != null) {
        Bundle extras = intent.getExtras();
        channelSlug = extras.getString("key_channel_slug");
        bongoId = extras.getString("key_bongo_id");
      }
      presenter.onChannelSelected(channelSlug);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPause() {
    // Unregistration pairs with the registration in onResume, so the receiver is registered only
    // while the screen is resumed.
    networkReceiver.removeListener(this);
    unregisterReceiver(networkReceiver);
    if (player != null) {
      try {
        // On API 24+ the player keeps running in picture-in-picture, with only the back button
        // hidden; otherwise it is paused. Below API 24 only the resume flag is recorded here.
        resumePlayback = player.isPlaying();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          if (isInPictureInPictureMode()) {
            binding.backButton.setVisibility(View.GONE);
          } else {
            player.onPause();
          }
        }
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
    isResumed = false;
    super.onPause();
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onResume() {
    // Network changes are watched only between onResume and onPause.
    networkReceiver.addListener(this);
    registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    // Playback resumes here only when the network is up; otherwise onNetworkAvailable resumes it
    // later.
    if (isNetworkAvailable()) {
      if (player != null) {
        try {
          player.onResume();
          if (resumePlayback) {
            player.play();
          }
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        }
      }
    }

    // setupCast rebuilds the cast presenter on this resume.
    setupCast();

    isResumed = true;
    super.onResume();
    // The static flag is cleared before restarting, so a single request causes exactly one
    // restart.
    if (pendingRefresh) {
      pendingRefresh = false;
      restartActivity();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // System UI is adjusted to the current orientation on each start.
    adjustSystemUi(getResources().getConfiguration());
  }

  @Override
  public void onStop() {
    super.onStop();
    handler2.removeCallbacksAndMessages(null);
  }

  /**
   * Returns the channel name shown in tvName, not an id, or "" when the view is absent.
   */
  @Override
  public String getChannelId() {
    if (binding.tvName != null) {
      return binding.tvName.getText().toString();
    }
    return "";
  }

  @Override
  public void showEpgItem(RPProgramGuideItem item) {
    liveInfoHelper.showPlayerItem(item);
  }

  @Override
  public void onRetry() {
    super.onRetry();
    presenter.onChannelSelected(channelSlug);

    // reload the category list when nothing was loaded yet
    if (adapter != null && adapter.getItemCount() == 0) {
      contentPresenter.loadChannelDetails();
    }
  }

  /**
   * Swaps the scroll content for the chat container and adds a new chat fragment with the slug
   * each time it is called. commitAllowingStateLoss lets the transaction run after the state is
   * saved, as can happen when it is called from onActivityResult.
   */
  public final void showChatFragment() {
    binding.scrollContainer.setVisibility(View.GONE);
    binding.liveChatContainer.setVisibility(View.VISIBLE);
    LiveChatFragment liveChatFragment = new LiveChatFragment();

    Bundle args = new Bundle();
    args.putString("key_channel_slug", channelSlug);
    liveChatFragment.setArguments(args);

    getSupportFragmentManager()
      .beginTransaction()
      .add(R.id.fcvLiveChatContainer, liveChatFragment)
      .commitAllowingStateLoss();
  }
}
