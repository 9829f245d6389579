/*
 * Hosts the home screen: it inflates the layout binding, builds the drawer and the bottom
 * navigation from the menu config passed to showContentError, and swaps category, catchup and
 * download fragments into one container. Deep links come from onCreate, onNewIntent, a pending URL
 * in AppState or a stored notification link, and redirectDeeplink routes each one to a content,
 * channel, selector, category or subscription screen. A lazily built HomePresenter sends
 * categories, embedded rows, prices and expiry data back through the view callbacks here. Static
 * AppState and SessionState flags carry work from one callback to another; for example, a premium
 * price makes the next resume reload the watch list. It also drives the floating subscription
 * card, an in-app review prompt and a home interstitial ad.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.base.model.CategoryType;
import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.base.model.ContentType;
import com.veltevia.ottandroidbuildvariant.base.model.LastContentClick;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle.ExpiryModel;
import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle.Subscription;
import com.veltevia.ottandroidbuildvariant.bundle.view.ExpiryPopupFragment;
import com.veltevia.ottandroidbuildvariant.content_selector.view.ContentSelectorActivity;
import com.veltevia.ottandroidbuildvariant.deeplink.notifications.FMService;
import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.home.model.EmbeddedItem;
import com.veltevia.ottandroidbuildvariant.home.model.SlidesItem;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.PlayerFragment;
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadFragment;
import com.veltevia.ottandroidbuildvariant.search.view.SearchActivity;
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverActivity;
import com.veltevia.ottandroidbuildvariant.ui.helpandsupport.HelpAndSupportActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubscriptionActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_pref.UserPrefActivity;
import com.veltevia.ottandroidbuildvariant.uicomponents.FloatingMenuController;
import com.veltevia.ottandroidbuildvariant.utils.NetworkStateReceiver;
import com.veltevia.waztv.R;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.abtesting.AbTestConfig;
import app.abtesting.CommonUtils;
import app.abtesting.DateFormatUtils;
import app.abtesting.FeatureFlags;
import app.abtesting.FeaturePreferences;
import app.abtesting.ShareHelper;
import app.analytics.AnalyticsManager;
import app.analytics.AnalyticsUtils;
import app.analytics.ContentMapper;
import app.analytics.content.AnalyticsTracker;
import app.analytics.content.ContentData;
import app.analytics.player.PlayerAnalytics;
import app.base.auth.LoginType;
import app.catchup.CatchupFragment;
import app.config.model.AppConfig;
import app.config.model.BottomNavigationItem;
import app.config.model.DrawerMenuItem;
import app.config.model.Menus;
import app.ui.binding.ActivityHomeBinding;
import app.deeplink.DeepLinkParser;
import app.deeplink.DeepLinkUtils;
import app.deeplink.NavigationIntents;
import app.notification.UserSegment;
import app.home.contract2.PageEventListener;
import app.home.contract2.ContentClickListener;
import app.home.contract2.ExpiryPopupView;
import app.home.contract2.HomePresenter;
import app.home.contract2.PresenterBinder;
import app.navigation2.CategoryAdapter;
import app.navigation2.ClickHandler;
import app.navigation2.ContentAdapter;
import app.navigation2.DefaultClickHandler;
import app.navigation2.NavigationDrawer;
import app.home.presenter.HomePresenterImpl;
import h.d.b.w.menu.MenuCategoryService;
import app.session.AppState;
import app.session2.SessionState;
import app.ui.theme3.SubscriptionThemer;
import app.navigation.NavDestination2;
import app.subscription.ui2.SubscriptionOrigin;
import app.subscription.subtitle.FscInfo;
import app.subscription.subtitle.SubtitleHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Presenter results arrive through the overridden show and hide callbacks, and user events arrive
 * through the implemented listener interfaces, so a single instance receives both.
 */
public class LandingActivity extends BaseActivity implements ExpiryPopupView,
    NetworkStateReceiver.NetworkStateListener,
    NavigationDrawer.NavAdapter.NavListener,
    FloatingMenuController.FloatingMenuListener,
    BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "LandingActivity";

    /**
     * Created lazily by getHomePresenter. onResume reads this field directly so that it never
     * forces the presenter to be created.
     */
    public HomePresenter homePresenter;
    /**
     * Looked up by id after setContentView. showProgress and hideProgress toggle its visibility.
     */
    public View homeProgress;
    /**
     * Holds the home category rows. showCategories replaces its contents and showEmbedded merges
     * embedded rows into it. HomeFragment receives this shared instance, while each new
     * CategoryFragment gets an adapter of its own.
     */
    public CategoryAdapter categoryAdapter;
    /**
     * Both lists hold the entries from the last showContentError. onNavigationItemSelected uses
     * bottomMenuItems to map a menu item id back to its config entry. onDestroy clears both lists.
     */
    public List<DrawerMenuItem> drawerItems;
    public List<BottomNavigationItem> bottomMenuItems;
    /**
     * Returned by getContentClickListener and used by onSlideClicked for content and channel
     * banners.
     */
    public DefaultClickHandler clickHandler;
    /**
     * Stays null until setupDrawerMenu runs. While it is null, several methods skip drawer work,
     * and section deep links are stored as pending.
     */
    public NavigationDrawer.NavAdapter navAdapter;
    /**
     * True during the 2000 ms window after a first back press; a second press inside that window
     * exits.
     */
    public boolean backPressedOnce;
    /**
     * Slug of the page now shown. It starts as "new" and is overwritten by bottom navigation,
     * drawer pages and the downloads page, then reported with bottom-navigation and floating-card
     * events.
     */
    public String categoryId = "new";
    public String categoryTitle = "home";
    /**
     * Created in requestReviewFlow and reused by launchReviewFlow, which must use the same
     * manager.
     */
    public ReviewManager reviewManager;
    public ActivityHomeBinding binding;
    /**
     * Set only after the subscription card config has arrived; until then refreshFloatingCard
     * keeps the card hidden.
     */
    public boolean floatingCardShown = false;
    /**
     * Last drawer page opened; onRetry shows it again.
     */
    public NavigationDrawer.NavItem selectedNavItem;
    /**
     * Kept in a field so the ad listener can reach the current ad through getInterstitialAd.
     */
    public PublisherInterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before theming, the toolbar setup and every later view lookup.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new SubscriptionThemer(binding).apply();
        setSupportActionBar(binding.contentHome.appBar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        homeProgress = findViewById(R.id.homeProgress);
        categoryAdapter = new CategoryAdapter(this);
        clickHandler = new DefaultClickHandler(this);

        // setupHome runs before deep-link handling. handleDeeplink(null) has no explicit URL, so
        // it tries the pending AppState link and then the launch intent extras.
        setupHome();
        handleDeeplink(null);

        // Anonymous users are subscribed to the anonymous push topic, but only once Firebase is
        // ready.
        if (!getAppPrefs().isLoggedIn() && CommonUtils.isFirebaseReady()) {
            FirebaseMessaging.getInstance().subscribeToTopic(UserSegment.user_anonymous.name());
        }
        if (getAppPrefs().isLoggedIn()) {
            AnalyticsUtils.checkAndTrackDaily();
        }

        // The static search flag decides whether the button is visible; handleSearchClick decides
        // at tap time what the button opens.
        boolean search = FeatureFlags.search;
        binding.contentHome.appBar.searchButton.setVisibility(search ? View.VISIBLE : View.GONE);
        binding.contentHome.appBar.searchButton.setOnClickListener(this::handleSearchClick);

        // Both helpers fetch values asynchronously through AbTestConfig and carry on in their
        // callbacks.
        setupExpiryObserver();
        setupFloatingCard();
    }

    /**
     * Hides the card when SubtitleHelper rules it out. Otherwise it wires the card's taps and
     * requests the card JSON, so the card becomes visible only inside initFloatingSubsCard.
     */
    public final void setupFloatingCard() {
        if (!SubtitleHelper.INSTANCE.canShowSubtitle()) {
            binding.subsCard.card.setVisibility(View.GONE);
            return;
        }
        binding.subsCard.card.setOnClickListener(this::onFloatingCardClick);
        binding.subsCard.closeButton.setOnClickListener(this::onFloatingCardClose);
        AbTestConfig.INSTANCE.getSubscriptionCardJson(this::initFloatingSubsCard);
    }

    /**
     * Callback for the card JSON. It parses the JSON into FscInfo, derives the header and detail
     * texts from it, marks floatingCardShown and shows the card. It returns null because the
     * Kotlin callback expects a Unit result.
     */
    private Unit initFloatingSubsCard(String string) {

        Log.d(TAG, "initFloatingSubsCard: " + string);
        floatingCardShown = true;
        FscInfo fscInfo = (FscInfo) CommonUtils.fromJson2(string, FscInfo.class);

        Log.d(TAG, "initFloatingSubsCard: fscInfo: " + fscInfo);

        SubtitleHelper subtitleHelper = SubtitleHelper.INSTANCE;
        String headerSubtitle = subtitleHelper.getHeaderSubtitle(fscInfo);
        String subtitle = subtitleHelper.getSubtitle(fscInfo);

        binding.subsCard.card.setVisibility(View.VISIBLE);
        binding.subsCard.headerText.setText(headerSubtitle);
        binding.subsCard.detailsText.setText(subtitle);
        return null;
    }

    /**
     * Hides the card and stores the current date through SubtitleHelper. The close is then tracked
     * with the card's visible detail text and the normalized category slug.
     */
    private void onFloatingCardClose(View view) {
        binding.subsCard.card.setVisibility(View.GONE);
        SubtitleHelper.INSTANCE.saveCurrentDate();
        AnalyticsTracker.INSTANCE.trackFloatingCard(CommonUtils.getUserInfo(this), "close", binding.subsCard.detailsText.getText().toString(), FeaturePreferences.INSTANCE.normalizeCategory(categoryId));
    }

    /**
     * Tracks the tap with the same data as a close, then opens the value dialog tagged with the
     * floating_card origin.
     */
    private void onFloatingCardClick(View view) {
        AnalyticsTracker.INSTANCE.trackFloatingCard(CommonUtils.getUserInfo(this), "click", binding.subsCard.detailsText.getText().toString(), FeaturePreferences.INSTANCE.normalizeCategory(categoryId));
        showValuePropDialog(SubscriptionOrigin.floating_card.name());
    }

    /**
     * Fetches the review interval in days and hands it to checkExpiry.
     */
    public final void setupExpiryObserver() {
        AbTestConfig.INSTANCE.getDaysInterval(this::checkExpiry);
    }

    // Asks for an in-app review once the given number of days has passed since the last check.
    private Unit checkExpiry(Long days) {
        // A stored time of zero means no check has run yet, so the first call only records the
        // current time and requests nothing. Later, with days = 7 and a stored time eight days
        // old, the current time minus seven days is after the stored time, so the stored time is
        // reset and the review flow starts. A stored time three days old does nothing.
        if (getAppPrefs().getInAppReviewTime() != 0) {
            long lastExpiry = getAppPrefs().getInAppReviewTime();
            long current = System.currentTimeMillis();
            long expiryCheck = current - TimeUnit.DAYS.toMillis(days);
            if (expiryCheck > lastExpiry) {
                // The time is stored before the request, so the next prompt waits a full interval
                // whatever the review outcome.
                getAppPrefs().setInAppReviewTime(current);
                requestReviewFlow();
            }
        } else {
            getAppPrefs().setInAppReviewTime(System.currentTimeMillis());
        }
        return null;
    }

    /**
     * Asks the Play review library for review info asynchronously; handleReviewTask continues only
     * if that request succeeds.
     */
    public final void requestReviewFlow() {
        reviewManager = ReviewManagerFactory.create(getApplicationContext());
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(this::handleReviewTask);
    }

    private void handleReviewTask(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            launchReviewFlow(task.getResult());
        }
    }

    /**
     * A null info stops here. The completion listener of the launched flow does nothing.
     */
    public final void launchReviewFlow(ReviewInfo reviewInfo) {
        if (reviewInfo == null) return;
        Task<Void> review = reviewManager.launchReviewFlow(this, reviewInfo);
        review.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {

            }
        });

    }

    /**
     * With the SEARCH feature enabled, the tap opens the subscription value dialog with the others
     * origin; otherwise it launches SearchActivity.
     */
    private void handleSearchClick(View view) {
        if (FeatureFlags.isFeatureEnabled(FeatureFlags.FeatureType.SEARCH)) {
            showValuePropDialog(SubscriptionOrigin.others.name());
        } else {
            onClickSearchButton(view);
        }
    }

    /**
     * Routes the deep link carried by the new intent, then rebuilds the home state through
     * reloadHome. setIntent is not called, so getIntent() still returns the earlier intent, and
     * checkIntent inside handleDeeplink reads the old extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent() called with: intent = [" + intent + "]");
        String url = intent.getStringExtra(NavigationIntents.deepLinkKey);
        Log.d(TAG, "onNewIntent: url: " + url);

        handleDeeplink(url);
        reloadHome();

    }

    /**
     * Routes an explicit URL first, then a pending URL from AppState. The intent extras are read
     * only when no URL was pending. With a null argument, as from onCreate, only the last two
     * steps apply.
     */
    public final void handleDeeplink(String deeplinkUrl) {
        if (deeplinkUrl != null) {
            redirectDeeplink(deeplinkUrl);
        }
        if (!handlePendingDeeplink()) {
            checkIntent();
        }
    }

    /**
     * Runs checks driven by static flags that other code sets, and clears each flag as it acts on
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CommonUtils.enabled) {
            setTitleOrLogo2(getString(R.string.home));
        }
        // The lock flag is cleared before restarting, so the restarted instance's own onResume
        // does not restart again.
        if (AppState.isLocked) {
            AppState.isLocked = false;
            restartActivity();
        }
        // showPrice sets AppState.isPremium. On the next resume of a logged-in user the watch list
        // reloads and the flag is cleared. If the presenter has not been built yet, the flag is
        // left for a later resume.
        if (homePresenter != null && getAppPrefs().isLoggedIn() && AppState.isPremium) {
            homePresenter.loadWatchList();
            AppState.isPremium = false;
        }
        updateDrawerSubtitle(getAppPrefs().isUserLoggedIn());
        AnalyticsTracker.INSTANCE.trackHomePage();
        // A pending preference prompt opens UserPrefActivity once, and only while that feature is
        // enabled.
        if (SessionState.pendingUserPref && SessionState.userPrefEnabled) {
            SessionState.pendingUserPref = false;
            UserPrefActivity.launch(this);
        }
    }

    /**
     * Delegates to the PlayerHelper held by the application instance.
     */
    public final PlayerHelper getPlayerHelper() {
        return MainApplication.getInstance().getPlayerHelper();
    }

    /**
     * Called by onCreate and reloadHome. It hides the presenter's loading state, loads expiry data
     * for logged-in users and resumes an unfinished download. Calling getHomePresenter here builds
     * the presenter if it does not exist yet.
     */
    public final void setupHome() {
        getHomePresenter().hideLoading();
        if (getAppPrefs().isLoggedIn()) {
            loadExpiryInfo();
        }
        Log.d(TAG, "onCreate: token available: " + (FMService.getStoredToken(this) != null));
        resumePendingDownload();
    }

    /**
     * Skipped on large screens. Otherwise the presenter requests expiry info with the stored user
     * id and access token.
     */
    public final void loadExpiryInfo() {
        if (CommonUtils.isLargeScreen()) return;
        getHomePresenter().loadExpiryInfo(getAppPrefs().getUserId(), getAppPrefs().getUserAccessToken());
    }

    /**
     * Looks up the last download URL stored in preferences; a missing URL or a download the helper
     * does not know ends the method. A download in any state other than completed is cycled
     * through pause and then resume.
     */
    public final void resumePendingDownload() {
        String downloadId = getAppPrefs().getLastDownloadingUrl();
        if (downloadId == null) return;

        Download download = getPlayerHelper().getDownloaded(downloadId);
        if (download == null) return;

        Log.d(TAG, "resumeDownload: download.state: " + download.state);
        if (download.state != Download.STATE_COMPLETED) {
            getPlayerHelper().pauseDownload(downloadId);
            getPlayerHelper().resumeDownload(downloadId);
        }
    }

    /**
     * Reads the deep-link key from the activity's intent extras. With no extras it still calls
     * redirectDeeplink(null), so a stored notification link gets routed. Any exception is printed
     * and swallowed, so a bad extra cannot stop onCreate or onNewIntent.
     */
    public final void checkIntent() {
        try {
            Bundle extras = getIntent().getExtras();
            Log.d(TAG, "checkIntent: " + extras);
            if (extras == null) {
                redirectDeeplink(null);
                return;
            }
            String deepLinkUrl = extras.getString(NavigationIntents.deepLinkKey);
            Log.d(TAG, "checkIntent: deeplink: " + deepLinkUrl);
            redirectDeeplink(deepLinkUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes AppState.pendingUrl and returns whether a URL was pending. The field is cleared
     * before routing because a section link routed while the drawer is missing stores itself there
     * again; clearing afterwards would lose it.
     */
    public final boolean handlePendingDeeplink() {
        String pendingDeepLink = AppState.pendingUrl;
        AppState.pendingUrl = null;
        if (pendingDeepLink == null) {
            return false;
        } else {
            redirectDeeplink(pendingDeepLink);
            return true;
        }
    }

    /**
     * Builds the drawer on the toolbar and fills it. The pending deep link is handled last because
     * section links need navAdapter, which is null until this point.
     */
    public final void setupDrawerMenu(List<DrawerMenuItem> drawerItems) {
        navAdapter = NavigationDrawer.setupNavigation(this, binding.contentHome.appBar.toolbar);
        navAdapter.setListener(this);
        navAdapter.addItems(drawerItems);
        updateDrawerSubtitle(getAppPrefs().isUserLoggedIn());
        handlePendingDeeplink();
    }

    /**
     * Passes the login state and the value from getMsisdn to the drawer header. Before the drawer
     * exists it does nothing, and onResume calls it again later.
     */
    public final void updateDrawerSubtitle(boolean isLoggedIn) {
        String userName = getAppPrefs().getMsisdn();
        if (navAdapter != null) {
            navAdapter.setSubtitle(isLoggedIn, userName);
        }
    }

    /**
     * The bar is shown only on devices that CommonUtils reports as tablet, TV or phone; on any
     * other device it is hidden and its listener removed. Each config entry becomes a menu item
     * whose id is its list index, which onNavigationItemSelected uses to read the entry back.
     */
    public final void setupBottomNavigation(List<BottomNavigationItem> bottomNavItems) {
        if (!CommonUtils.isTabletDevice()&&!CommonUtils.isTvDevice()&& !CommonUtils.isPhoneDevice()) {
            binding.bottomNavigation.setVisibility(View.GONE);
            binding.bottomNavigation.setOnNavigationItemSelectedListener(null);
            return;
        }
        binding.bottomNavigation.setVisibility(View.VISIBLE);
        Menu menu = binding.bottomNavigation.getMenu();
        for (int i = 0; i < bottomNavItems.size(); i++) {
            BottomNavigationItem bottomNavigationItem = bottomNavItems.get(i);
            // The id equals the entry's index: with three entries the ids are 0, 1 and 2.
            MenuItem menuItem = menu.add(0, i, 0, bottomNavigationItem.getDisplayName());

            // A non-null icon marked local is a drawable name that CommonUtils resolves, and a
            // result of zero leaves the item without an icon. Every other item, including one with
            // a null icon, goes to Glide.
            if (bottomNavigationItem.getIcon() != null && "local".equalsIgnoreCase(bottomNavigationItem.getIconType())) {
                int resource = CommonUtils.getNavIconRes(bottomNavigationItem.getIcon());
                if (resource != 0) {
                    menuItem.setIcon(resource);
                }
            } else {
                // Glide loads the icon as a bitmap and sets it on the item when it is ready. This
                // happens after the method returns, so remote icons appear later than the items.
                Glide.with(this)
                    .asBitmap()
                    .load(bottomNavigationItem.getIcon())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            menuItem.setIcon(new BitmapDrawable(resource));
                        }
                    });
            }
        }

        // The listener is attached before id 0 is selected, because that selection behaves like a
        // tap and so opens the first page through onNavigationItemSelected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        binding.bottomNavigation.setSelectedItemId(0);
    }

    /**
     * The item id is the index assigned in setupBottomNavigation, so it selects the matching entry
     * of bottomMenuItems. The title is the Bengali or the English name, or empty when the entry
     * has no name. Returning true keeps the tapped item shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Log.d(TAG, "onNavigationItemSelected() called with: item = [" + item + "]");
        int index = item.getItemId();
        if (bottomMenuItems != null && bottomMenuItems.size() > 0) {
            BottomNavigationItem bottomNavigationItem = bottomMenuItems.get(index);
            String title = "";
            if (bottomNavigationItem.getName() != null) {
                if (CommonUtils.isBengaliLanguage()) {
                    title = bottomNavigationItem.getName().getBengali();
                } else {
                    title = bottomNavigationItem.getName().getEnglish();
                }
            }
            // Only the first tab gets a HomeFragment; every other tab gets a CategoryFragment.
            boolean defaultCategoryFragment = index == 0;
            String categoryType = bottomNavigationItem.getPageSlug();
            // A downloads slug opens the downloads page and skips the fragment cache and the title
            // update below.
            if ("downloads".equals(categoryType)) {
                onPageDownloads(title);
            } else {
                // The tag caches one fragment per entry. Returning to a tab reuses its instance
                // and skips the presenter wiring below.
                Fragment fragment = (Fragment) bottomNavigationItem.getTag();
                categoryId = bottomNavigationItem.getPageSlug();
                categoryTitle = title;
                if (fragment == null) {
                    fragment = getCategoryFragment(defaultCategoryFragment, categoryType, title);
                    // A new HomeFragment gets the presenter and the shared categoryAdapter, and
                    // categories for this slug are reloaded with the stored access token.
                    if (fragment instanceof HomeFragment) {
                        PresenterBinder homeView = (PresenterBinder) fragment;
                        homeView.bindPresenter(getHomePresenter());
                        homeView.onPlanClicked(categoryAdapter);
                        getHomePresenter().reloadCategories(getHomePresenter().getPreferences().getUserAccessToken(), categoryType);
                    }
                    // A new CategoryFragment gets the presenter and a fresh adapter of its own,
                    // and its showError receives the slug.
                    if (fragment instanceof CategoryFragment) {
                        PageEventListener categoryView = (PageEventListener) fragment;
                        categoryView.attachPresenter(getHomePresenter());
                        categoryView.onPlanSelected(new CategoryAdapter(this));
                        categoryView.showError(categoryType);
                    }
                    bottomNavigationItem.setTag(fragment);
                }

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container, fragment, categoryType);
                // commitAllowingStateLoss lets the swap go through after the state has been saved,
                // where commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
                hideErrorFragment();

                setTitleOrLogo2(title);
                onPageCategories(categoryTitle, categoryId);
            }

            // The reported position is one-based: the third tab, index 2, is tracked as 3. After a
            // downloads tap, categoryId holds the "downloads" value set by openMyDownloadFragment.
            AnalyticsTracker.INSTANCE.trackBottomNavigation(categoryId, index + 1);

        }
        return true;
    }

    @Override
    public void setExpiryPopupVisible(boolean isVisible) {

    }

    /**
     * The delay is counted in units of 100 ms: redirectToCategory passes 6, so the selection runs
     * after 600 ms on a Handler bound to the calling thread's looper.
     */
    public final void selectDrawerItemWithDelay(long delay, int position) {
        Log.d(TAG, "selectDrawerItemWithDelay() called with: delay = [" + delay + "], pos = [" + position + "]");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectDrawerItem(position);
            }
        }, delay * 100);
    }

    /**
     * Does nothing while the drawer is not set up.
     */
    public final void selectDrawerItem(int position) {
        Log.d(TAG, "selectDrawerItem() called with: pos = [" + position + "]");
        if (navAdapter != null) {
            navAdapter.selectPosition(position);
        }
    }

    /**
     * A null URL falls back to AppState.notificationDeeplink, which is cleared as it is taken, so
     * it is routed only once. The URL is tracked for campaign data and then matched against the
     * link kinds in the order below. Only the first match is routed, so the order decides which
     * handler gets a URL that fits several kinds. Home links match but do nothing.
     */
    public final void redirectDeeplink(String deeplinkUrl) {
        Log.d(TAG, "redirectDeeplink() called with: deepLink = [" + deeplinkUrl + "]");

        if (deeplinkUrl == null) {
            String storedDeeplink = AppState.notificationDeeplink;
            if (storedDeeplink != null) {
                AppState.notificationDeeplink = null;
                deeplinkUrl = storedDeeplink;
            }
        }

        if (deeplinkUrl == null) return;

        trackDeeplinkCampaignData(deeplinkUrl);
        // Watch links keep both the slug and the type; the type becomes the content's subscription
        // type in the last-click state.
        if (DeepLinkUtils.isWatchUrl(deeplinkUrl)) {
            String slug = DeepLinkParser.getWatchSlug(deeplinkUrl);
            String type = DeepLinkParser.getWatchType(deeplinkUrl);
            redirectToContent(slug, type);

        } else if (DeepLinkUtils.isChannelUrl(deeplinkUrl)) {
            String slug = DeepLinkParser.getChannelSlug(deeplinkUrl);
            redirectToChannel(slug);

        } else if (DeepLinkUtils.isContentUrl(deeplinkUrl)) {
            String slug = DeepLinkParser.getContentSlug(deeplinkUrl);
            redirectToContentSelector(slug);

        } else if (DeepLinkUtils.isChannelsUrl(deeplinkUrl)) {
            String slug = DeepLinkParser.getChannelsSlug(deeplinkUrl);
            redirectToChannelSelector(slug);

        } else if (DeepLinkUtils.isSupportedSection(deeplinkUrl)) {
            // Before the drawer exists the link stays pending; setupDrawerMenu routes it.
            if (navAdapter == null) AppState.pendingUrl = deeplinkUrl;
            // With the drawer present, redirectToCategory finds the section's drawer position and
            // selects it after a delay.
            String section = DeepLinkParser.getSectionName(deeplinkUrl);
            redirectToCategory(section);

        } else if (DeepLinkUtils.isPackagesUrl(deeplinkUrl)) {
            String packageId = DeepLinkParser.getPackageFilter(deeplinkUrl);
            redirectToPackageList(packageId);

        } else if (DeepLinkUtils.isBundlesUrl(deeplinkUrl)) {
            // The bundle list link carries no package id, so null is passed.
            redirectToBundle(null);

        } else if (DeepLinkUtils.isBundleUrl(deeplinkUrl)) {
            String packageId = DeepLinkParser.getPackageId(deeplinkUrl);
            redirectToBundle(packageId);

        } else if (DeepLinkUtils.isHomeUrl(deeplinkUrl)) {
        }

    }

    /**
     * Stores campaign data in preferences. Links with a UTM campaign store the campaign, source,
     * medium, resolved activity name and open time; other links store only the activity name and
     * the open time.
     */
    public final void trackDeeplinkCampaignData(String deeplinkUrl) {
        Log.d(TAG, "trackDeeplinkCampaignData() called with: deeplink = [" + deeplinkUrl + "]");
        if (deeplinkUrl == null) return;

        if (DeepLinkUtils.hasUtmCampaign(deeplinkUrl)) {
            String utmCampaign = DeepLinkUtils.getUtmCampaign(deeplinkUrl);
            String utmSource = DeepLinkUtils.getUtmSource(deeplinkUrl);
            String activity = DeepLinkUtils.resolveActivityName(deeplinkUrl);
            String openTime = DateFormatUtils.formatDate(DateFormatUtils.currentDate());
            String utmMedium = DeepLinkUtils.getUtmMedium(deeplinkUrl);

            getAppPrefs().setCampaign(utmCampaign, utmSource, utmMedium, activity, openTime);
        } else {
            String activity = DeepLinkUtils.resolveActivityName(deeplinkUrl);
            String openTime = DateFormatUtils.formatDate(DateFormatUtils.currentDate());

            getAppPrefs().setCampaignDeeplink(activity, openTime);
        }
    }

    /**
     * Removes the extra from the intent the activity holds, so later calls to checkIntent no
     * longer find it.
     */
    public final void removeIntentExtra(String key) {
        getIntent().removeExtra(key);
    }

    @Override
    public void navigateBack() {

    }

    /**
     * Reruns the home setup and requests the floating card config again after a new intent.
     */
    public final void reloadHome() {
        setupHome();
        setupFloatingCard();
    }

    @Override
    public void onBundleClick() {
        super.onBundleClick();
    }

    @Override
    public void showEmbedded(EmbeddedItem embeddedItem) {
        // This needs a non-null category type. A category of that type that home holds keeps the
        // new list for its row's next bind; a bound row (the nested adapter, a ContentAdapter) has
        // its items replaced in place. Only when home holds no such category is it added as new.
        if (embeddedItem != null && embeddedItem.getCategoryType() != null && categoryAdapter != null) {
            boolean held = false;
            // Every held row whose type matches receives the new list, not only the first one.
            for (Object category : categoryAdapter.items) {
                if (category instanceof EmbeddedItem && ((EmbeddedItem) category).getCategoryType() == embeddedItem.getCategoryType()) {
                    ((EmbeddedItem) category).setContents(embeddedItem.getContentList());
                    held = true;
                }
            }
            if (categoryAdapter.getNestedAdapter() != null &&
                categoryAdapter.getNestedAdapter() instanceof ContentAdapter) {
                ((ContentAdapter) categoryAdapter.getNestedAdapter()).replaceItems(embeddedItem.getContentList());
            } else if (!held) {
                categoryAdapter.addCategory(embeddedItem);
            }
        }
        Log.d(TAG, "onGetConinueWatchList() called with: embeddedItem = [" + embeddedItem + "]");
    }

    /**
     * Opens ExpiryPopupFragment only when the model, its embedded part and its subscription list
     * are all present. The presenter becomes the popup's callback, and showPopupFragment places
     * the popup on screen.
     */
    @Override
    public void showExpiryPopup(ExpiryModel expiryModel) {
        if (expiryModel != null && expiryModel.getEmbedded() != null && expiryModel.getEmbedded().getSubscriptions() != null) {
            ExpiryPopupFragment fragment = new ExpiryPopupFragment();
            fragment.setEmbedded(expiryModel.getEmbedded());
            fragment.setCallback(getHomePresenter());
            Log.d(TAG, "onGetSubscriptionPackaged: " + ((Subscription) expiryModel.getEmbedded().getSubscriptions().get(0)).getIds());
            showPopupFragment(fragment);
        }
    }

    /**
     * A non-null price marks the user premium in AppState and redraws the drawer; the next
     * onResume reloads the watch list because of that flag. Nothing happens while categoryAdapter
     * is null.
     */
    @Override
    public void showPrice(String price) {
        if (categoryAdapter != null && price != null) {
            AppState.isPremium = true;
            if (navAdapter != null) {
                navAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces all home rows with the new list, then asks the presenter for the package price. The
     * interstitial check runs on every call, even when the adapter is missing.
     */
    @Override
    public void showCategories(List<CommonCategorySelector> commonCategorySelectors) {
        Log.d(TAG, "onShowMenuCategoryData() called with: commonCategorySelectors = [" + commonCategorySelectors.size() + "]");
        if (categoryAdapter != null) {
            categoryAdapter.clearCategories();
            categoryAdapter.addCategories(commonCategorySelectors);
            if (homePresenter != null) {
                homePresenter.loadPackagePrice(getAppPrefs().getUserId(), getAppPrefs().getUserAccessToken());
            }
        }
        loadInterstitialIfEligible();
    }

    /**
     * Loads the home interstitial only when both CommonUtils.isPremium and
     * CommonUtils.hasPremiumAccess return true.
     */
    public final void loadInterstitialIfEligible() {
        if (!CommonUtils.isPremium()) return;
        if (!CommonUtils.hasPremiumAccess()) return;
        loadInterstitialAd(getString(R.string.admanager_add_unit_id_inter_home));
    }

    /**
     * Each call builds a new ad and replaces the field. The listener shows the ad as soon as it
     * reports loaded and only logs a failure to load; the other callbacks do nothing.
     */
    public final void loadInterstitialAd(String adUnit) {
        Log.d(TAG, "loadIntertialAd() called with: adId = [" + adUnit + "]");

        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId(adUnit);
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d(TAG, "loadIntertialAd: onAdFailedToLoad() called with: i = [" + i + "]");
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // getInterstitialAd reads the field at callback time, so if a newer call has
                // replaced the ad, the newer ad is the one checked and shown.
                if (getInterstitialAd(LandingActivity.this).isLoaded()) {
                    getInterstitialAd(LandingActivity.this).show();
                }
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Static accessor used by the ad listener to reach the current ad.
     */
    public static PublisherInterstitialAd getInterstitialAd(LandingActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Lazily creates the presenter with this activity as its view, a new MenuCategoryService and
     * the app preferences; later calls return the same instance.
     */
    public HomePresenter getHomePresenter() {
        if (homePresenter == null) {
            homePresenter = new HomePresenterImpl(this, new MenuCategoryService(), getAppPrefs());
        }
        return homePresenter;
    }

    @Override
    public void onNetworkAvailable() {

    }

    @Override
    public void onNetworkUnavailable() {
        showMessage(getString(R.string.msg_no_internet));
    }

    /**
     * Hides the spinner and redraws the home rows so data loaded in the meantime appears.
     */
    @Override
    public void hideProgress() {
        homeProgress.setVisibility(View.GONE);
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        homeProgress.setVisibility(View.VISIBLE);
    }

    /**
     * While the player is in picture-in-picture, the finish broadcast is sent before the activity
     * is torn down. The menu lists are cleared afterwards.
     */
    @Override
    public void onDestroy() {
        if (PlayerFragment.Companion.isInPictureInPicture()) {
            sendFinishPipBroadcast();
        }
        super.onDestroy();
        if (drawerItems != null) drawerItems.clear();
        if (bottomMenuItems != null) bottomMenuItems.clear();
    }

    /**
     * Tracks the account entry at position 7. For a logged-out user, "my_account" is saved as the
     * last page before the base handling runs.
     */
    @Override
    public void onProfileClick() {
        dispatchNavDrawerStaticMenuEvent(NavDestination2.my_account);
        if (!CommonUtils.isLoggedIn(this)) {
            AppState.getLastContentClick().setLastPage("my_account");
        }
        super.onProfileClick();
    }

    /**
     * Tracks position 13 and clears the shouldOpen flag on the shared last click, which
     * saveLastContentClick sets for deep-linked content. It then starts the default login.
     */
    @Override
    public void onSignIn() {
        dispatchNavDrawerStaticMenuEvent(NavDestination2.login);
        AppState.getLastContentClick().setShouldOpen(false);
        LoginActivity.startLogin(this, LoginType.TYPE_DEFAULT);
    }

    /**
     * Tracks logout at position 13 and switches analytics to logged-out user properties. It then
     * resets the refresh and session flags and clears the stored session. Finally it restarts the
     * player analytics session for the home page and clears the last content click.
     */
    @Override
    public void onSignOut() {
        dispatchNavDrawerStaticMenuEvent(NavDestination2.logout);
        AnalyticsManager.instance.trackLogout();
        AnalyticsTracker.INSTANCE.setUserPropertiesWhenLoggedOut();
        AppState.isRefreshing = false;
        SessionState.sessionFlag = false;
        getAppPrefs().clearUserSession();
        AnalyticsUtils.trackLogin();
        PlayerAnalytics.restartSession("page_home");
        AppState.clearLastContentClick();
    }

    /**
     * When the drawer exists and handleBackPressed returns false, the press goes no further.
     * Otherwise a first press sets backPressedOnce and shows a warning, and a second press within
     * 2000 ms resets player analytics and leaves. When the window ends, the flag is reset and
     * mHome is stored as the last menu id.
     */
    @Override
    public void onBackPressed() {
        if (navAdapter != null && !navAdapter.handleBackPressed()) {
            return;
        }
        if (backPressedOnce) {
            PlayerAnalytics.resetAnalytics();
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, getString(R.string.app_exit_warning_message), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setBackPressedFlagStatic(LandingActivity.this, false);
                    LandingActivity.this.getAppPrefs().setLastNavMenuId(R.id.mHome);
                }
            }, 2000);
        }
    }

    @Override
    public ContentClickListener getContentClickListener() {
        return clickHandler;
    }

    /**
     * Routes a banner by its resource type. Content and channel banners build items through
     * ClickHandler and pass them to clickHandler, content-selector opens the selector by slug, and
     * page selects a drawer category. Only "page" is compared ignoring case; an unknown type or a
     * null slide only logs.
     */
    @Override
    public void onSlideClicked(SlidesItem slidesItem) {
        if (slidesItem != null) {
            boolean isPremium = slidesItem.isIsPremium();
            String resourceValue = slidesItem.getResourceValue();
            String type = slidesItem.getResourceType();
            Log.d(TAG, "onBannerClick: type: " + type);
            Log.d(TAG, "onBannerClick: resourceValue: " + resourceValue);
            if ("content".equals(type)) {
                if (clickHandler != null) {
                    ContentsItem contentsItem = ClickHandler.createContentItem(
                        resourceValue, slidesItem.getTitle(), isPremium, slidesItem.isTvod(), false);
                    clickHandler.onContentSelected(contentsItem);
                }
            } else if ("channel".equals(type)) {
                if (clickHandler != null) {
                    ChannelsItem channelsItem = ClickHandler.createChannelItem("", slidesItem.getTitle(),
                        resourceValue, isPremium, slidesItem.isTvod(), false);
                    clickHandler.onChannelSelected(channelsItem);
                }
            } else if ("content-selector".equals(type)) {
                if (resourceValue != null) {
                    ContentSelectorActivity.startWithSlug(this, resourceValue, true);
                }
            } else if ("page".equalsIgnoreCase(slidesItem.getResourceType())) {
                redirectToCategory(resourceValue);
            }
        }
        Log.d(TAG, "onBannerClick() called with: banner = [" + slidesItem + "]");
    }

    /**
     * Tracks the tap, then handles two special cases: type 5 and, on non-phone devices, the
     * discover category. Every other item opens its page through openFragment.
     */
    @Override
    public void onItemSelected(NavigationDrawer.NavItem itemData) {
        Log.d(TAG, "nav: onItemClick() called with: itemData = [" + itemData + "]");
        if (itemData == null) return;
        trackNavDrawerItem(itemData);

        // Menu item type 5 opens the magazine web page
        if (itemData.getMenuItemType() == 5) {
            openUrl("http://magazine.example/?utm_source=OttApp&utm_medium=Android");
            return;
        } else if (!CommonUtils.isPhoneDevice() && "discover".equalsIgnoreCase(itemData.getCategoryId())) {
            AnalyticsTracker.INSTANCE.trackDiscoverMenu(CommonUtils.getUserInfo(this));
            DiscoverActivity.start2(this);
            return;
        } else {
            openFragment(itemData.getTitle(), itemData, false);
        }
    }

    /**
     * Only DrawerMenuItem entries carry a category id and a position to track; other nav items are
     * not tracked.
     */
    public final void trackNavDrawerItem(NavigationDrawer.NavItem item) {
        if (item instanceof DrawerMenuItem) {
            DrawerMenuItem drawerMenuItem = (DrawerMenuItem) item;
            String categoryId = drawerMenuItem.getCategoryId();
            Integer position = drawerMenuItem.getPosition();
            AnalyticsTracker.INSTANCE.trackNavDrawer(categoryId, position);
        }
    }

    public FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }

    /**
     * Tracks position 9 and the subscription option, then opens the value dialog with the others
     * origin.
     */
    @Override
    public void onSubscribeClick() {
        dispatchNavDrawerStaticMenuEvent(NavDestination2.buy_subscription);
        AnalyticsManager.instance.trackSubscriptionOption(CommonUtils.getUserInfo(this));
        showValuePropDialog(SubscriptionOrigin.others.name());
    }

    /**
     * Continue-watch and channel categories open ContentSelectorActivity by type and slug. Any
     * other category opens it by slug alone and is ignored when the slug is null. The channel case
     * compares enum names, while continue-watch uses equals.
     */
    @Override
    public void onCategorySelected(CommonCategorySelector commonCategorySelector) {
        Log.d(TAG, "onSeeAllClick() called with: category = [" + commonCategorySelector.isPortrait() + "]");

        CategoryType categoryType = commonCategorySelector.getCategoryType();
        if (categoryType != null && categoryType.equals(CategoryType.TYPE_CONTINUE_WATCH)) {
            ContentSelectorActivity.startWithType(this, CategoryType.TYPE_CONTINUE_WATCH.name(),
                commonCategorySelector.getSlug(), commonCategorySelector.isPortrait());
        } else if (categoryType != null && CategoryType.TYPE_CHANNEL.name().equals(categoryType.name())) {
            ContentSelectorActivity.startWithType(this, CategoryType.TYPE_CHANNEL.name(),
                commonCategorySelector.getSlug(), commonCategorySelector.isPortrait());
        } else {
            if (commonCategorySelector.getSlug() == null) return;
            ContentSelectorActivity.startWithSlug(this, commonCategorySelector.getSlug(), commonCategorySelector.isPortrait());
        }
    }

    /**
     * Only the subscribe button acts; any other id is just logged.
     */
    @Override
    public void onItemClicked(View view, int itemId) {
        if (R.id.btnSubscribe == itemId) {
            showValuePropDialog(SubscriptionOrigin.others.name());
        }
        Log.d(TAG, "onFixedViewClick() called with: view = [" + view + "], viewResId = [" + itemId + "]");
    }

    @Override
    public void onFavoriteClick() {
        dispatchNavDrawerStaticMenuEvent(NavDestination2.my_watchlist);
        if (!CommonUtils.isLoggedIn(this)) {
            AppState.getLastContentClick().setLastPage("my_favorite");
        }
        super.onFavoriteClick();
    }

    @Override
    public void onWatchlistClick() {
        if (!CommonUtils.isLoggedIn(this)) {
            AppState.getLastContentClick().setLastPage("my_watchlist");
        }
        super.onWatchlistClick();
    }

    /**
     * Opens downloads directly. The empty title is only logged, because openMyDownloadFragment
     * takes its title from a string resource.
     */
    @Override
    public void onDownloadClick() {
        onPageDownloads("");
    }

    /**
     * After the base retry, shows again the last drawer page recorded by
     * showDrawerMenuDetailsFragment or openCatchupFragment.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showFragment(selectedNavItem);
    }

    @Override
    public void onHelpClick() {
        dispatchNavDrawerStaticMenuEvent(NavDestination2.help);
        startActivity(new Intent(this, HelpAndSupportActivity.class));
    }

    /**
     * These three handlers pass openWebPage a pattern containing %s rather than a complete
     * address.
     */
    @Override
    public void onFaqClick() {
        openWebPage("%s/faq");
    }

    @Override
    public void onPrivacyClick() {
        openWebPage("%s/disclaimer");
    }

    @Override
    public void onLicenseClick() {
        openWebPage("%s/licenses");
    }

    @Override
    public void onSettingsClick() {
        dispatchNavDrawerStaticMenuEvent(NavDestination2.settings);
        super.onSettingsClick();
    }

    /**
     * Tracks the rate entry at position 12 before opening the store page.
     */
    @Override
    public void onRateClick() {

        dispatchNavDrawerStaticMenuEvent(NavDestination2.rate);

        CommonUtils.openPlayStore(this);
    }

    /**
     * Shares the invite body and the invite URL joined by one space, with the invitefriend string
     * as the third argument.
     */
    @Override
    public void onInviteClick2() {
        String url = getResources().getString(R.string.inviteURL);
        ShareHelper.shareText(this, getResources().getString(R.string.invitesmsbody) + " " + url, getResources().getString(R.string.invitefriend));
    }

    /**
     * Called from the back-press Runnable; returns the value it stored.
     */
    public static boolean setBackPressedFlagStatic(LandingActivity activity, boolean flagValue) {
        activity.backPressedOnce = flagValue;
        return flagValue;
    }

    public static void selectDrawerItemStatic(LandingActivity activity, int pos) {
        activity.selectDrawerItem(pos);
    }

    /**
     * Also the direct target of the search button when the SEARCH feature flag is off.
     */
    public void onClickSearchButton(View view) {
        SearchActivity.launch(this);
    }

    /**
     * Lowercases the current category title for tracking, leaving null as null, and stores the
     * unchanged title in SessionState.
     */
    public final void onSearchBarClicked() {
        String category = categoryTitle != null ? categoryTitle.toLowerCase() : categoryTitle;
        SessionState.sessionCategoryName = categoryTitle;
        AnalyticsTracker.INSTANCE.trackSearchBarClicked(CommonUtils.getUserInfo(this), category);
    }

    @Override
    public void onSearchClick() {
        super.onSearchClick();
        onSearchBarClicked();
    }

    /**
     * Maps the clicked item to analytics data and tracks it with the row's name, the position, the
     * item's premium flag and the page_home label.
     */
    @Override
    public void onContentClicked(CommonCategorySelector commonCategorySelector, int position, ContentsItem contentsItem) {
        ContentData contentData = ContentMapper.toContentItem(contentsItem);
        AnalyticsManager.instance.trackContentSelector(contentData, commonCategorySelector.getCategoryName(), position, contentsItem.isPremium(), "page_home");
    }

    /**
     * Also overwrites the activity's categoryId and categoryTitle with the requested page. A true
     * flag selects HomeFragment, otherwise CategoryFragment; both receive cat_id, cat_title and
     * show_bundle = true as arguments.
     */
    public final Fragment getCategoryFragment(boolean flag, String categoryId, String title) {
        Log.d(TAG, "getCategoryFragment() called with: isDefaultCategory = [" + flag + "], categoryId = [" + categoryId + "], title = [" + title + "]");
        this.categoryId = categoryId;
        this.categoryTitle = title;
        Bundle bundle = new Bundle();
        bundle.putString("cat_id", categoryId);
        bundle.putString("cat_title", title);
        bundle.putBoolean("show_bundle", true);
        Fragment categoryFragment;
        if (flag) {
            categoryFragment = new HomeFragment();
        } else {
            categoryFragment = new CategoryFragment();
        }
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    /**
     * Records the item for onRetry, takes the page slug and title from it, and reuses a fragment
     * cached in a DrawerMenuItem's tag. A missing fragment is built as a CategoryFragment with the
     * presenter and its own adapter, and is cached only when the item is a DrawerMenuItem; any
     * other NavItem gets a new fragment on each call. The fragment replaces the container under
     * the category id, and the floating card is refreshed.
     */
    public final void showDrawerMenuDetailsFragment(NavigationDrawer.NavItem categoryData) {
        Log.d(TAG, "showDrawerMenuDetailsFragment() called with: itemData = [" + categoryData + "]");
        Fragment fragment = null;
        DrawerMenuItem drawerMenuItem = null;

        selectedNavItem = categoryData;

        if (categoryData instanceof DrawerMenuItem) {
            drawerMenuItem = (DrawerMenuItem) categoryData;
            fragment = (Fragment) drawerMenuItem.getDrawerMenuMobileAndroidItemTag();
        }

        categoryId = categoryData.getCategoryId();
        categoryTitle = categoryData.getTitle();

        if (fragment == null) {
            fragment = getCategoryFragment(false, categoryId, categoryData.getTitle());
            if (fragment instanceof CategoryFragment) {
                PageEventListener categoryView = (PageEventListener) fragment;
                categoryView.attachPresenter(getHomePresenter());
                categoryView.onPlanSelected(new CategoryAdapter(this));
                categoryView.showError(categoryId);
            }
            if (drawerMenuItem != null) {
                drawerMenuItem.setDrawerMenuMobileAndroidItemTag(fragment);
            }
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, categoryId);
        fragmentTransaction.commitAllowingStateLoss();
        hideErrorFragment();

        onPageCategories(categoryTitle, categoryId);

    }

    /**
     * Null slugs are ignored. Otherwise the last click is saved as content with the given
     * subscription type, the content opens, and the deep-link extra is removed.
     */
    public final void redirectToContent(String slug, String subscriptionType) {
        Log.d(TAG, "redirectToContent() called with: contentId = [" + slug + "], contentSubscriptionType = [" + subscriptionType + "]");

        if (slug == null) return;

        saveLastContentClick(ContentType.CONTENT, slug, subscriptionType);
        navigateToContent(slug, false, false, null);
        clearDeeplinkExtra();
    }

    /**
     * Writes into the shared AppState last-click object. Content stores the slug as its id, a
     * channel stores it as the channel slug, and any other type stores no slug. Type, subscription
     * type and shouldOpen = true are set for every type.
     */
    public final void saveLastContentClick(ContentType contentType, String slugVal, String contentSubscriptionType) {
        LastContentClick lastContentClick = AppState.getLastContentClick();

        if (ContentType.CONTENT == contentType) {
            lastContentClick.setBongoId(slugVal);
        } else if (ContentType.CHANNEL == contentType) {
            lastContentClick.setChannelSlug(slugVal);
        }
        lastContentClick.setContentType(contentType);
        lastContentClick.setShouldOpen(true);
        lastContentClick.setContentSubscriptionType(contentSubscriptionType);
    }

    /**
     * A specific channel saves the last click and opens LiveVideoActivity; when isNotAllFilter is
     * false, the channel selector opens instead.
     */
    public final void redirectToChannel(String channelId) {
        Log.d(TAG, "redirectToChannel() called with: channelId = [" + channelId + "]");

        if (channelId == null) return;

        if (DeepLinkUtils.isNotAllFilter(channelId)) {
            saveLastContentClick(ContentType.CHANNEL, channelId, null);
            LiveVideoActivity.launch(this, channelId, "");
        } else {
            ContentSelectorActivity.startWithType(this, CategoryType.TYPE_CHANNEL.name(), channelId, true);
        }
        clearDeeplinkExtra();
    }

    /**
     * A null filter stops here. Otherwise it records a PACKAGE_LIST last click with an empty slug
     * and opens the subscription screen with the others origin.
     */
    public final void redirectToPackageList(String packageId) {
        Log.d(TAG, "redirectToPackageList() called with: packageId = [" + packageId + "]");
        if (packageId == null) return;

        saveLastContentClick(ContentType.PACKAGE_LIST, "", null);
        SubscriptionActivity.launch(this, SubscriptionOrigin.others.name());

        clearDeeplinkExtra();
    }

    /**
     * Null slugs are ignored; otherwise the selector opens by slug and the extra is removed.
     */
    public final void redirectToContentSelector(String slug) {
        Log.d(TAG, "redirectToContentSelector() called with: contentSelector = [" + slug + "]");

        if (slug == null) return;

        ContentSelectorActivity.startWithSlug(this, slug, true);

        clearDeeplinkExtra();
    }

    /**
     * Null slugs are ignored; otherwise the channel selector opens for the slug and the extra is
     * removed.
     */
    public final void redirectToChannelSelector(String slug) {
        Log.d(TAG, "redirectToChannelSelector() called with: channelSelector = [" + slug + "]");
        if (slug == null) return;

        ContentSelectorActivity.startWithType(this, CategoryType.TYPE_CHANNEL.name(), slug, true);
        clearDeeplinkExtra();
    }

    /**
     * Finds the section's drawer position and selects it 600 ms later (6 × 100 ms). With no drawer
     * yet it does nothing and leaves the extra in place; redirectDeeplink has already stored the
     * link as pending for setupDrawerMenu.
     */
    public final void redirectToCategory(String section) {
        Log.d(TAG, "redirectToCategory() called with: category = [" + section + "]");
        if (section != null) {
            if (navAdapter != null) {
                int pos = navAdapter.indexOfCategory(section);
                clearDeeplinkExtra();
                selectDrawerItemWithDelay(6, pos);
                Log.d(TAG, "createIntent: categoriesId index: " + pos);
            }
        }

    }

    /**
     * Bundle links end here: only the extra is removed, so the intent does not route them again.
     */
    public final void redirectToBundle(String packageId) {
        Log.d(TAG, "redirectToBundle() called with: bundlePackageId = [" + packageId + "]");
        clearDeeplinkExtra();
    }

    public final void clearDeeplinkExtra() {
        removeIntentExtra(NavigationIntents.deepLinkKey);
    }

    /**
     * Maps the fixed drawer entries to tracked positions 7 to 13, with login and logout both at
     * 13; any other destination is tracked with -1. For example, settings is tracked at position
     * 10.
     */
    public final void dispatchNavDrawerStaticMenuEvent(NavDestination2 eventName) {
        Log.d(TAG, "dispatchNavDrawerStaticMenuEvent() called with: item = [" + eventName + "]");
        int position = -1;

        switch (eventName) {
            case my_account:
                position = 7;
                break;
            case my_watchlist:
                position = 8;
                break;
            case buy_subscription:
                position = 9;
                break;
            case settings:
                position = 10;
                break;
            case help:
                position = 11;
                break;
            case rate:
                position = 12;
                break;
            case login:
            case logout:
                position = 13;
                break;

        }
        AnalyticsTracker.INSTANCE.trackNavDrawer(eventName.name(), position);
    }

    /**
     * A catchup category, matched ignoring case, opens CatchupFragment; everything else opens a
     * drawer page.
     */
    public final void showFragment(NavigationDrawer.NavItem itemData) {
        Log.d(TAG, "showFragment() called with: itemData = [" + itemData + "]");
        if ("catchup".equalsIgnoreCase(itemData.getCategoryId())) {
            openCatchupFragment(itemData);
        } else {
            showDrawerMenuDetailsFragment(itemData);
        }
    }

    /**
     * Builds a new CatchupFragment on each call with the item's id and title and tags it
     * content_selector. Unlike drawer pages it is not cached, and categoryId is left unchanged.
     */
    public final void openCatchupFragment(NavigationDrawer.NavItem itemData) {
        selectedNavItem = itemData;
        Bundle bundle = new Bundle();
        bundle.putString("cat_id", itemData.getCategoryId());
        bundle.putString("cat_title", itemData.getTitle());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new CatchupFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.container, fragment, "content_selector");
        fragmentTransaction.commitAllowingStateLoss();
        hideErrorFragment();
    }

    /**
     * The title is set even when no item is given.
     */
    public final void openFragment(String title, NavigationDrawer.NavItem itemData, boolean invalidData) {
        if (itemData != null) {
            Log.d(TAG, "openFragment: " + itemData.getTitle());
            showFragment(itemData);
        }
        setTitleOrLogo2(title);
    }

    /**
     * Closes the drawer from its start edge, if the drawer has been built.
     */
    public void closeDrawer() {
        if (navAdapter != null) {
            navAdapter.getDrawerLayout().closeDrawer(Gravity.START);
        }
    }

    /**
     * After the base handling, a non-empty drawer list is kept and used to build the drawer, which
     * also routes any pending link. The bottom menu is cleared first so a repeated call does not
     * add its items twice. Without bottom entries the bar is hidden and the first drawer position
     * is selected.
     */
    @Override
    public void showContentError(AppConfig config, Menus menuData) {
        super.showContentError(config, menuData);
        if (menuData != null) {
            List<DrawerMenuItem> drawerList = menuData.getDrawerMenu();
            if (drawerList != null && drawerList.size() > 0) {
                this.drawerItems = drawerList;
                setupDrawerMenu(drawerList);
            }
            List<BottomNavigationItem> bottomList = menuData.getBottomNavigation();
            if (binding.bottomNavigation.getMenu().size() > 0) {
                binding.bottomNavigation.getMenu().clear();
            }
            if (bottomList != null && bottomList.size() > 0) {
                this.bottomMenuItems = bottomList;
                setupBottomNavigation(bottomList);
            } else {
                binding.bottomNavigation.setVisibility(View.GONE);
                selectDrawerItem(0);
            }

        }

    }

    /**
     * Each category page change re-evaluates the floating card as a page other than downloads.
     */
    public void onPageCategories(String pageName, String pageSlug) {
        Log.d(TAG, "onPageCategories() called with: title = [" + pageName + "], id = [" + pageSlug + "]");
        refreshFloatingCard(false);
    }

    /**
     * Opens MyDownloadFragment under the downloads slug, then hides the floating card.
     */
    public void onPageDownloads(String pageName) {
        Log.d(TAG, "onPageDownloads() called with: title = [" + pageName + "]");
        openMyDownloadFragment("downloads", new MyDownloadFragment(), getString(R.string.downloads));
        refreshFloatingCard(true);
    }

    /**
     * The card is shown only when three conditions all hold: the card config has arrived,
     * SubtitleHelper allows it, and the page is not downloads. Failing any of them hides the card.
     */
    public final void refreshFloatingCard(boolean isDownloadPage) {
        Log.d(TAG, "refViewFSC() called with: isDownloadPage = [" + isDownloadPage + "]");
        if (!floatingCardShown) {
            binding.subsCard.card.setVisibility(View.GONE);
                return;
        }
        if (!SubtitleHelper.INSTANCE.canShowSubtitle()) {
            binding.subsCard.card.setVisibility(View.GONE);
            return;
        }
        if (isDownloadPage) {
            binding.subsCard.card.setVisibility(View.GONE);
            return;
        }
        binding.subsCard.card.setVisibility(View.VISIBLE);

    }

    /**
     * Skips a destroyed activity. Otherwise it replaces the container with the given fragment and
     * sets the slug and title fields that analytics and the floating card use.
     */
    public final void openMyDownloadFragment(String categoryId, Fragment fragment, String title) {
        Log.d(TAG, "openMyDownloadFragment() called with: categoryId = [" + categoryId + "], fragment = [" + fragment + "], title = [" + title + "]");
        if (isDestroyed() || getSupportFragmentManager() == null) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "MyDownloadFragment");
        fragmentTransaction.commitAllowingStateLoss();
        this.categoryId = categoryId;
        this.categoryTitle = title;
        setTitleOrLogo2(title);
    }

    /**
     * Pops the back stack immediately until at most one entry remains, then adds the popup over
     * framlayoutHome under the back-stack name ExpiryPopupFragment, so a back press removes it.
     * With three entries, two pops run before the add.
     */
    public void showPopupFragment(Fragment fragment) {
        if (isDestroyed() || getSupportFragmentManager() == null) return;

        FragmentManager fragmentManager;

        while (true) {
            fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 1) {
                if (fragmentManager != null) {
                    fragmentManager.popBackStackImmediate();
                }
            } else {
                break;
            }
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.framlayoutHome, fragment);
        fragmentTransaction.addToBackStack("ExpiryPopupFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Acts only when AppState.isDebug is set and the drawer exists, selecting the position held in
     * AppState.retryCount.
     */
    public void restoreSelectedDrawerItem() {
        if (navAdapter != null && AppState.isDebug) {
            navAdapter.selectPosition(AppState.retryCount);
        }
    }

    /**
     * Broadcasts the finish_activity action with activity_name set to PIP_WINDOW; onDestroy sends
     * it while picture-in-picture is active.
     */
    public final void sendFinishPipBroadcast() {
        Intent intent = new Intent("finish_activity");
        intent.putExtra("activity_name", "PIP_WINDOW");
        sendBroadcast(intent);
    }

}
