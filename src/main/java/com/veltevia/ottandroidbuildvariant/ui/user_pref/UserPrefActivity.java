/*
 * Runs a preference-picking screen in which the user checks content items in a three-column grid
 * and continues once enough are checked. onCreate inflates and themes the layout, creates the
 * presenter, and then builds the grid; setupViews asks the presenter for contents, which arrive
 * through showContents. Each item click recalculates whether Continue is enabled. Continue sends
 * the checked items' ids to the presenter, which reports back through showSaveSuccess or
 * showSaveError. Binding, presenter and adapter are static, so they are shared by every instance,
 * and ownBinding records which instance set them.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_pref;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.waztv.R;

import app.analytics.AnalyticsManager;
import app.analytics.ContentMapper;
import app.analytics.content.AnalyticsTracker;
import app.analytics.content.ContentData;
import app.ui.binding.UserPrefBinding;
import app.home.content.ContentAdapter;
import app.home.content.HomePresenter;
import app.home.content.HomePresenterImpl;
import app.home.content.HomeView;
import app.session2.SessionState;
import app.ui.theme3.ButtonThemeApplier;
import app.abtesting.CommonUtils;

import java.util.List;

public final class UserPrefActivity extends BaseActivity implements HomeView, ContentAdapter.OnItemClickListener{

    public static UserPrefBinding binding;
    private UserPrefBinding ownBinding;
    public static HomePresenter presenter;
    public static ContentAdapter adapter;
    public static final Companion Companion = new Companion();

    /**
     * Static entry points used by the click listeners set in setupViews.
     */
    public static final void onSkipButtonClick(UserPrefActivity activity, View view) {
        activity.skipPreferences();
    }

    public static final void onContinueButtonClick(UserPrefActivity activity, View view) {
        activity.continuePreferences();
    }

    /**
     * Needs at least five checked items; a null adapter or a null or empty list gives false. For
     * example, four checked items give false, so Continue stays disabled.
     */
    public final boolean hasMinimumSelection() {
        List<ContentsItem> contentsItemList = adapter == null ? null : adapter.getCheckedItems();
        if (contentsItemList == null || contentsItemList.isEmpty()) {
            return false;
        }

        return contentsItemList.size() >= 5;
    }

    public final boolean isUserLoggedIn() {
        return CommonUtils.isLoggedIn(this);
    }

    public static void launch(Context context) {
        Companion.start(context);
    }

    /////////////////////////
    // LIFECYCLE METHODS

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserPrefBinding inflate = UserPrefBinding.inflate(getLayoutInflater());


        // The static field and ownBinding point to the same binding, which lets onDestroy check
        // whether this instance still owns the static state.
        binding = inflate;
        ownBinding = inflate;
        UserPrefBinding inflatedBinding = binding;

        setContentView(inflatedBinding.getRoot());

        new ButtonThemeApplier(binding).apply();

        // Must run before setupViews, which calls presenter.loadContents.
        initPresenter();
        setupViews();
    }

    public final void setupViews() {
        setupToolbar();

        // Starts disabled because nothing is checked yet; onItemClick re-evaluates the state after
        // every click.
        disableContinueButton();

        binding.skipButton.setOnClickListener(view -> onSkipButtonClick(this, view));
        binding.btContinue.setOnClickListener(view -> onContinueButtonClick(this, view));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager((new GridLayoutManager((Context)this, 3)));
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new ContentAdapter();

        if (adapter != null) {
            adapter.setListener((ContentAdapter.OnItemClickListener)this);
        }

        binding.recycler.setAdapter(adapter);

        // Without a slug nothing is requested and the grid stays empty.
        String userPrefSlug = SessionState.userPrefSlug;
        if (userPrefSlug != null) {
            presenter.loadContents(userPrefSlug);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If a newer instance has replaced the static fields, they are left alone. For example,
        // when screen A is destroyed after screen B was created, B keeps its binding, presenter
        // and adapter.
        if (binding == ownBinding) {
            binding = null;
            presenter = null;
            adapter = null;
        }
        ownBinding = null;
    }

    public PageInfo getPageInfo() {
        return new PageInfo("pref_screen", "pref_screen");
    }

    ///////////////////////////////
    // UTILITY METHODS

    public final void initPresenter() {
        presenter = new HomePresenterImpl((HomeView) this, getAppPrefs());
    }

    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /////////////////////////////////////
    // HOME VIEW CALLBACK METHODS

    @Override
    public void showContents(List<? extends ContentsItem> contentsItems) {
        String msg = "onGetContents() called with: contents = " + contentsItems;

        // An empty result keeps whatever items the adapter already shows.
        if (contentsItems.isEmpty()) return;

        if (adapter != null) {
            adapter.setItems(contentsItems);
        }
    }

    @Override
    public void showError(String msg) {
        String logMsg = "onGetContentsFailed() called with: msg = " + msg;
        // The same generic failure text is shown whatever message the presenter passes.
        showMessage(getString(R.string.failure));
    }

    /////////////////////////////////////////////
    // HOME VIEW CALLBACK METHODS
    // User Pref Save callback from presenter

    @Override
    public void showSaveSuccess() {
        showMessage(getString(R.string.success));
        // A successful save closes the screen.
        finish();

    }

    @Override
    public void showSaveError(String msg) {
        String logMsg = "onSaveUserPrefFailure() called with: msg = " + msg;
        showMessage(getString(R.string.failure));
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Custom Method for this screen

    public void continuePreferences() {
        ExtraInfo exfo = new ExtraInfo();
        exfo.setPaid(SessionState.isSubscribed);

        // Logged-out users get no tracking, no save and no message.
        if (!isUserLoggedIn()) {
            return;
        }


        AnalyticsManager.instance.trackPageScreen(getPageInfo(), CommonUtils.getUserInfo(this),
                "pref_continue", exfo, null);

        // A null adapter passes null, which saveCheckedContents ignores.
        saveCheckedContents(adapter == null ? null : adapter.getCheckedItems());
    }

    @SuppressLint("ResourceAsColor")
    public void disableContinueButton() {
        binding.btContinue.setEnabled(false);
        binding.btContinue.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.user_pref_continue_btn_disable_back)));
        binding.btContinue.setTextColor(getResources().getColor(R.color.user_pref_continue_btn_disable_text));

        // Runs after the tint and text colour are set, so anything it sets on the same properties
        // replaces them.
        ButtonThemeApplier.Companion.applyPrimary(binding.btContinue);
    }

    @SuppressLint("ResourceAsColor")
    public void enableContinueButton() {
        binding.btContinue.setEnabled(true);
        binding.btContinue.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.user_pref_continue_btn_enable_back)));
        binding.btContinue.setTextColor(getResources().getColor(R.color.user_pref_continue_btn_enable_text));

        ButtonThemeApplier.Companion.applySecondary(binding.btContinue);
    }

    public void saveCheckedContents(List<? extends ContentsItem> contentsItems) {
        String msg = "onGetCheckedContents() called with: contents = " + contentsItems;

        if (contentsItems == null) return;
        // The minimum is checked against the adapter's current checked items, not the list passed
        // in.
        if (!hasMinimumSelection()) return;
        List<String>  prefIds;
        prefIds = presenter.getIdsFromItems(contentsItems);
        saveUserPrefIds(prefIds);
    }

    public void saveUserPrefIds(List<String> idList) {
        String msg = "onGetUserPrefIds() called with: ids = " + idList;

        if (idList.isEmpty()) return;


        final int msgResId;
        // Network is checked before login, so a user who is offline and logged out sees the
        // no-internet message. Only a logged-in user with network reaches the presenter, and that
        // branch returns before the message step.
        if (!isNetworkAvailable()) {
            msgResId = R.string.msg_no_internet;
        } else if (CommonUtils.isLoggedIn(this)) {
            presenter.saveUserPref(idList);
            return;
        } else {
            msgResId = R.string.login_required_message;
        }
        showMessage(getString(msgResId));
    }

    public void skipPreferences() {

       // Tracking happens only for logged-in users, but the screen always closes.
       if (isUserLoggedIn()) {
           ExtraInfo exfo = new ExtraInfo();
           exfo.setPaid(SessionState.isSubscribed);

           AnalyticsManager.instance.trackPageScreen(getPageInfo(), CommonUtils.getUserInfo(this),
                   "pref_skip", exfo,null);
       }

        finish();
    }


    @Override
    public void onItemClick(ContentsItem item, int position) {
        String msg = "onClickContentItem() called with: item = " + item + ", position = " + position;

        ContentData contentData;
        contentData = ContentMapper.toContentItem(item);

        if (isUserLoggedIn()) {
            AnalyticsTracker.INSTANCE.trackSelectPreference(getPageInfo(), CommonUtils.getUserInfo(this), SessionState.isSubscribed,
                    item.isChecked(), contentData);
        }

        // Button state follows the whole selection after each click: going from five checked items
        // to four disables Continue again.
        if (hasMinimumSelection()) {
            enableContinueButton();
        } else {
            disableContinueButton();
        }

    }

    /////////////////////////////
    // COMPANION CLASSES

    public static final class Companion {

        public Companion() {
        }

        /**
         * Starts the screen with a plain explicit intent and no extras or flags.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, UserPrefActivity.class);
            context.startActivity(intent);
        }
    }


}
