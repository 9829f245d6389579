/*
 * Shows a help and support screen: a vertical list of help options, an app version line and a
 * toolbar with up navigation and no search button. onCreate inflates and themes the binding.
 * setupRecyclerView then builds the option list, attaches the adapter with this activity as its
 * ViewActions callback, fills in the version text and finishes with setupToolbar. The ViewActions
 * methods open an external page chosen by device type, launch an email chooser or open a fixed
 * address, so taps on list items lead out of the app. The binding must be set in onCreate before
 * any of these run.
 */
package com.veltevia.ottandroidbuildvariant.ui.helpandsupport;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.waztv.R;

import app.abtesting.CommonUtils;
import app.abtesting.ViewExtensionsKt;
import app.help.HelpAndSupportAdapter;
import app.help.HelpItem;
import app.help.HelpItemType;
import app.ui.binding.HelpAndSupportBinding;
import app.ui.decoration.EdgeOffsetDecoration;
import app.ui.theme3.FormThemer;
import app.watchlist.ViewActions;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HelpAndSupportActivity extends BaseActivity implements ViewActions {
    /**
     * Created once in setupRecyclerView from buildOptionsList; nothing here rebuilds it, so the
     * items stay fixed while the activity lives.
     */
    public HelpAndSupportAdapter adapter;
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException through
     * the Intrinsics checks.
     */
    public HelpAndSupportBinding binding;

    public final void setupRecyclerView() {
        HelpAndSupportBinding helpAndSupportBinding = this.binding;
        if (helpAndSupportBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs; the same pattern repeats at each read of the binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpAndSupportBinding = null;
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the item order
        // unreversed.
        helpAndSupportBinding.helpList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // This activity is handed to the adapter as its ViewActions, so the adapter can call
        // onRefresh, onItemClick and the other callbacks below.
        this.adapter = new HelpAndSupportAdapter(buildOptionsList(), this);
        HelpAndSupportBinding helpAndSupportBinding2 = this.binding;
        if (helpAndSupportBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpAndSupportBinding2 = null;
        }
        // Spacing comes from two dimension resources, one for the list start and one for the gap
        // between items.
        helpAndSupportBinding2.helpList.addItemDecoration(new EdgeOffsetDecoration(this, R.dimen.rv_item_space_start, R.dimen.rv_item_space_between));
        HelpAndSupportBinding helpAndSupportBinding3 = this.binding;
        if (helpAndSupportBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpAndSupportBinding3 = null;
        }
        RecyclerView recyclerView = helpAndSupportBinding3.helpList;
        HelpAndSupportAdapter helpAndSupportAdapter = this.adapter;
        if (helpAndSupportAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionsAdapter");
            helpAndSupportAdapter = null;
        }
        recyclerView.setAdapter(helpAndSupportAdapter);
        HelpAndSupportBinding helpAndSupportBinding4 = this.binding;
        if (helpAndSupportBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpAndSupportBinding4 = null;
        }
        // The version from getAppVersion, with its digits localized for the selected language, is
        // formatted into the app_version string.
        helpAndSupportBinding4.appVersionText.setText(getString(R.string.app_version, getAppVersion()));
        // Called last, once the list and version text are in place.
        setupToolbar();
    }

    public final void setupToolbar() {
        HelpAndSupportBinding helpAndSupportBinding = this.binding;
        if (helpAndSupportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpAndSupportBinding = null;
        }
        // The binding's toolbar becomes the support action bar; the null checks below let the rest
        // of the setup run even if no action bar is returned.
        setSupportActionBar(helpAndSupportBinding.actionBar.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        HelpAndSupportBinding helpAndSupportBinding2 = this.binding;
        if (helpAndSupportBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            helpAndSupportBinding2 = null;
        }
        ImageView imageView = helpAndSupportBinding2.actionBar.searchButton;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.llActionbar.ivSearchBtn");
        // The search button from the shared action bar layout is hidden on this screen.
        ViewExtensionsKt.hide(imageView);
    }

    /**
     * On tablet, TV or phone devices the first fixed address is opened through openUrl; any other
     * device passes a pattern string with a placeholder to openWebPage.
     */
    @Override
    public void onRefresh() {
        if (CommonUtils.isTabletDevice() || CommonUtils.isTvDevice() || CommonUtils.isPhoneDevice()) {
            openUrl("https://www.streamhub.example/service-faq");
        } else if (CommonUtils.isPhoneDevice()) {
            openUrl("https://tvportal.example/faq");
        } else {
            openWebPage("%s/faq");
        }
    }

    /**
     * Opens an email chooser for a mailto address with a subject taken from resources;
     * ACTION_SENDTO limits the matches to apps that handle mailto. Any exception is caught and its
     * stack trace printed, so the activity stays open.
     */
    @Override
    public void onBack() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.fromParts("mailto", "support@tvportal.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
            startActivity(Intent.createChooser(intent, "Send email..."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same device rule as onRefresh, with its own set of addresses.
     */
    @Override
    public void onItemClick() {
        if (CommonUtils.isTabletDevice() || CommonUtils.isTvDevice() || CommonUtils.isPhoneDevice()) {
            openUrl("https://www.streamhub.example/terms");
        } else if (CommonUtils.isPhoneDevice()) {
            openUrl("https://tvportal.example/terms");
        } else {
            openWebPage("%s/terms");
        }
    }


    /**
     * Uses the same device rule as onRefresh, with its own set of addresses.
     */
    @Override
    public void onShowMore() {
        if (CommonUtils.isTabletDevice() || CommonUtils.isTvDevice() || CommonUtils.isPhoneDevice()) {
            openUrl("https://www.streamhub.example/disclaimer");
        } else if (CommonUtils.isPhoneDevice()) {
            openUrl("https://tvportal.example/disclaimer");
        } else {
            openWebPage("%s/disclaimer");
        }
    }

    /**
     * Opens one fixed address on every device type, with no device checks.
     */
    @Override
    public void onError() {
        openUrl("https://speedtest.streamhub.example/");
    }

    /**
     * Uses the same device rule as onRefresh, with its own set of addresses.
     */
    @Override
    public void onLoadComplete() {
        if (CommonUtils.isTabletDevice() || CommonUtils.isTvDevice() || CommonUtils.isPhoneDevice()) {
            openUrl("https://stage.streamhub.example/contact");
        } else if (CommonUtils.isPhoneDevice()) {
            openUrl("https://tvportal.example/contact");
        } else {
            openWebPage("%s/contact");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        HelpAndSupportBinding inflate = HelpAndSupportBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // The binding is assigned, set as the content view and themed before setupRecyclerView,
        // which reads it repeatedly.
        this.binding = inflate;
        HelpAndSupportBinding helpAndSupportBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        HelpAndSupportBinding helpAndSupportBinding2 = this.binding;
        if (helpAndSupportBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            helpAndSupportBinding = helpAndSupportBinding2;
        }
        // FormThemer is applied to the binding before the list and toolbar are built.
        new FormThemer(helpAndSupportBinding).apply();
        setupRecyclerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the home (up) item is handled here: it calls super.onBackPressed and returns true
        // to consume the event, while other items go to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        super.onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume records a page view under a fixed name with null as the second argument,
        // then resets the toolbar title.
        trackPageView("page_help_and_support", null);
        setActionBarTitle(getString(R.string.title_help_support));
    }

    /**
     * Localizes the digits of a fixed version string for the language stored in the app
     * preferences; a null result makes the Intrinsics check throw.
     */
    public final String getAppVersion() {
        String localizeDigits = CommonUtils.localizeDigits(getAppPrefs().getSelectedLang(), "2.1.0");
        Intrinsics.checkNotNullExpressionValue(localizeDigits, "convertEngNumericsToBang\u2026BuildConfig.VERSION_NAME)");
        return localizeDigits;
    }

    /**
     * Builds the list in a fixed order: internet speed check, then terms of use, FAQ, privacy
     * policy, feedback and contact. A phone gets 5 items and any other device 6, and every item is
     * created with true as its third argument.
     */
    public final ArrayList<HelpItem> buildOptionsList() {
        String string;
        ArrayList<HelpItem> arrayList = new ArrayList<>();
        // The speed check row is the only conditional entry and is skipped on phone devices.
        if (!CommonUtils.isPhoneDevice()) {
            string = getString(R.string.text_internet_speed_check);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_internet_speed_check)");
            arrayList.add(new HelpItem(string, HelpItemType.INTERNET_SPEED_TEST, true));
        }
        string = getString(R.string.text_login_terms_of_use);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_login_terms_of_use)");
        arrayList.add(new HelpItem(string, HelpItemType.TERMS_OF_USE, true));
        string = getString(R.string.frequently_asked_questions);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.frequently_asked_questions)");
        arrayList.add(new HelpItem(string, HelpItemType.FAQ, true));
        string = getString(R.string.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy)");
        arrayList.add(new HelpItem(string, HelpItemType.PRIVACY_POLICY, true));
        string = getString(R.string.send_feedback);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.send_feedback)");
        arrayList.add(new HelpItem(string, HelpItemType.FEEDBACK, true));
        string = getString(R.string.contact_us);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.contact_us)");
        arrayList.add(new HelpItem(string, HelpItemType.CONTACT, true));
        return arrayList;
    }
}
