/*
 * Displays the user's avatar, name and phone number above a tabbed pager, and opens the profile
 * editor from an edit button. onCreate inflates and themes the binding, builds the subscription
 * presenter and then sets up the view. The presenter must exist first because initView immediately
 * asks it for profile and subscription data. Results come back through the SubscriptionStatusView
 * callbacks, where showSubscription caches the ProfileInfo that the edit button later hands to
 * ProfileUpdateActivity. A static needsReload flag, settable through the launcher, makes the next
 * onResume of an open instance restart the screen once.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update.ProfileUpdateActivity;
import com.veltevia.waztv.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import app.account.model.ProfileInfo;
import app.watchlist2.FavoriteRepository;
import app.subscription.model.SubscriptionRequest;
import app.account.SubscriptionStatusPresenter;
import app.account.SubscriptionStatusView;
import app.account.AccountPagerAdapter;
import app.account.SubscriptionStatusPresenterImpl;
import app.ui.binding.ProfileActivityBinding;
import app.deeplink.NavigationIntents;
import app.ui.theme3.ProfileImageThemer;

/**
 * Shows the user's profile details with tabs and an edit button.
 */
public final class ProfileActivity extends BaseActivity implements SubscriptionStatusView {

    /**
     * Shared by every instance because it is static; written through
     * ProfileLauncher.setNeedsReload and read in onResume.
     */
    public static boolean needsReload = false;
    public static final ProfileLauncher launcher = new ProfileLauncher();
    public ProfileActivityBinding binding;
    public SubscriptionStatusPresenter presenter;

    public AccountPagerAdapter pagerAdapter;

    /**
     * Null until showSubscription receives a non-null result; openProfileEdit reads it, so tapping
     * edit before then opens nothing.
     */
    public ProfileInfo profileInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ProfileActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new ProfileImageThemer(getBinding()).apply();

        // Order matters: initView calls presenter methods straight away, so the presenter has to
        // be built first.
        initPresenter();
        initView();

    }

    /**
     * Creates the presenter
     */
    public final void initPresenter() {
        presenter = new SubscriptionStatusPresenterImpl(this,
                new FavoriteRepository(),
                getAppPrefs());
    }

    public final void requestProfileInfo() {
        String msisdn = getAppPrefs().getMsisdn();
        // The operator id is sent as the fixed value "all"; msisdn and platform id come from the
        // stored app preferences.
        String opsId = "all";
        String platformId = getAppPrefs().getAppName();
        SubscriptionRequest request = new SubscriptionRequest(msisdn, opsId, platformId);
        presenter.checkSubscriptionCrux(request);

    }

    @Override
    public void showSubscription(@Nullable ProfileInfo profileInfo) {
        String message = "onGetProfileInfo() called with: profileInfo = " + profileInfo;
        // A null result is ignored, leaving the views and the cached profileInfo as they were.
        if (profileInfo == null) return;

        this.profileInfo = profileInfo;

        loadProfileImage(profileInfo.getAvatar());

        // For example, first name "Ana" and last name "Ruiz" give "Ana Ruiz"; a null part is
        // concatenated as the text "null".
        String fullname = profileInfo.getFirstName() + " " + profileInfo.getLastName();
        getBinding().userName.setText(fullname);
        getBinding().contactNo.setText(profileInfo.getPhoneNo());
    }



    /**
     * Sets up the toolbar, the tabs and the edit button
     */
    public final void initView() {
        setupToolbar();

        /**
         * Parent screen passed in by the launcher
         * **/
        String parentValue = getIntent().getStringExtra(NavigationIntents.parentKey);
        String message = "initView: parent: " + parentValue;

        // When offline nothing is requested, and no pager, tab listener or edit-button listener is
        // installed, so the edit button does nothing on this instance.
        if (isNetworkAvailable()) {
            requestProfileInfo();
            presenter.fetchSubscription();

            pagerAdapter = new AccountPagerAdapter(this, getSupportFragmentManager());

            getBinding().viewPager.setAdapter(pagerAdapter);

            // The page is chosen before setupWithViewPager so the tabs pick up that position; with
            // the default of 1 the second tab is shown first.
            getBinding().viewPager.setCurrentItem(selectedTabPosition);

            getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);

            // Keeps selectedTabPosition in step with the tab the user picks; the value lives only
            // on this instance.
            getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    /**
                     * Need to get the selected tab position
                     * **/
                    selectedTabPosition = getBinding().tabLayout.getSelectedTabPosition();
                    String tabMessage = "onTabSelected: wasTabPos: " + selectedTabPosition;
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            getBinding().profileEdit.setOnClickListener(v -> {
                openProfileEdit();
            });

        } else {
            showNetworkError();
        }
    }

    public void navigateToProfileEdit(@Nullable ProfileInfo profileInfo) {
        String message = "navigateToProfileEdit() called with: profileInfo = " + profileInfo;
        // Returns silently when the profile has not arrived yet.
        if (profileInfo == null) return;
        ProfileUpdateActivity.Companion.launch(this, null, profileInfo);
    }

    public void openProfileEdit() {
        if (isNetworkAvailable()) {
            navigateToProfileEdit(profileInfo);
        } else {
            showNetworkError();
        }
    }

    public void loadProfileImage(@Nullable String url) {
        String message = "onGetProfileImageUrl() called with: url = " + url;
        if (url == null) return;
        // Glide refuses to start a load for a destroyed activity, so a result that arrives after
        // the screen closed is dropped here.
        if (isDestroyed()) {
            return;
        }

        Glide.with(getBinding().profilePic.getContext())
                .load(url)
                .placeholder(R.drawable.ic_avatar)
                .into(getBinding().profilePic);
    }

    public void showNetworkError() {
        showMessage(getString(R.string.network_error_msg));
    }

    /**
     * To setup back icon to supportActionBar.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar may be absent from the layout; in that case no action bar is set and the
        // getSupportActionBar calls are skipped.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry only refetches the subscription; the profile request made by requestProfileInfo is
        // not repeated.
        presenter.fetchSubscription();
    }

    @Override
    public void showErrorCode(int step) {
        String message = "onRefreshStep() called with: step = " + step;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is always built in onCreate, so it is non-null here.
        presenter.hideLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation behaves like Back, and the item is still passed to super afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            // Cleared before restarting so one request causes one restart, not a restart on every
            // resume.
            needsReload = false;
            restartActivity();
        }

    }

    private ProfileActivityBinding getBinding() {
        return binding;
    }

    /**
     * Starts the profile screen and sets the reload flag
     */
    public static final class ProfileLauncher {

        public ProfileLauncher() {
        }

        public final void launch(Context context, String parent) {
            Bundle bundle = new Bundle();
            // Stores the parent screen name under NavigationIntents.parentKey, where initView
            // reads it back.
            bundle.putString(NavigationIntents.parentKey, parent);
            Intent intent = new Intent(context,
                    ProfileActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        public final void setNeedsReload(boolean needsReload) {
            // Sets the static flag that the next onResume of an open profile screen checks.
            ProfileActivity.setNeedsReload(needsReload);
        }
    }
    /**
     *  Starts the profile screen
     * **/
    public static final void launch(Context context, String parent) {
        // Delegates to the shared launcher so both entry points build the same intent.
        launcher.launch(context, parent);
    }

    private static void setNeedsReload(boolean needsReload) {
        ProfileActivity.needsReload = needsReload;
    }

    /**
     * Index of the pager page shown on open; starts at 1 and is updated by the tab listener.
     */
    public int selectedTabPosition = 1;



}
