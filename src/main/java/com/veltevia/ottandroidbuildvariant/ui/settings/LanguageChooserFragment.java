/*
 * Shows a bottom-sheet dialog in which the user picks English or Bangla. onViewCreated themes the
 * card, shows the check icon for the stored language and wires both row clicks. Each click goes
 * through changeLanguage2, which stores "en" or "bn" and swaps the check icons. It then sends an
 * analytics event, pushes the stored value to AppSettings and restarts the host activity. Finally
 * it sets static flags on AppState, ProfileActivity, LiveVideoActivity and VideoDetailsActivity2.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.settings.nav.HiltLanguageChooserFragmentBase;
import app.analytics.content.AnalyticsTracker;
import app.abtesting.DebugLogKt;
import app.abtesting.ViewExtensionsKt;
import app.session.AppState;
import app.ui.binding.LanguageChooserBinding;
import app.ui.theme3.ThemeApplier;
import app.ui.theme3.CardThemer;
import app.di.module.AppSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LanguageChooserFragment extends HiltLanguageChooserFragmentBase {
    public LanguageChooserFragment() {
        // Hands the base class the shared inflater for LanguageChooserBinding; every getBinding
        // result in this class is cast to that type.
        super(LanguageChooserBindingInflater.INSTANCE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A BottomSheetDialog built with the fragment's theme replaces the default dialog, so the
        // chooser opens as a bottom sheet.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Theming runs before setupLanguageViews touches the icons; the getView call that follows
        // keeps no result.
        createPresenter().apply();

        getView();
        setupLanguageViews();
    }

    /**
     * Builds a new CardThemer over the current binding on each call; onViewCreated calls it once
     * and applies it.
     */
    public ThemeApplier createPresenter() {
        return new CardThemer((LanguageChooserBinding) getBinding());
    }

    public final void setupLanguageViews() {
        // Case is ignored when matching "en": "EN" shows the English check, "bn" shows the Bangla
        // check, and null matches neither branch, so both icons stay as the layout left them.
        String str = getPreferencesHelper().getSelectedLang();
        // Any non-null value other than "en" counts as Bangla, not only "bn".
        if (str != null && !StringsKt.equals(str, "en", true)) {
            ImageView imageView = ((LanguageChooserBinding) getBinding()).languageBangla.ivBanglaSelected;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.llBangla.ivBanglaSelected");
            ViewExtensionsKt.show(imageView);
            ImageView imageView2 = ((LanguageChooserBinding) getBinding()).languageEnglish.ivEnglishSelected;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.llEnglish.ivEnglishSelected");
            ViewExtensionsKt.hide(imageView2);
        }
        if (str != null && StringsKt.equals(str, "en", true)) {
            ImageView imageView3 = ((LanguageChooserBinding) getBinding()).languageEnglish.ivEnglishSelected;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.llEnglish.ivEnglishSelected");
            ViewExtensionsKt.show(imageView3);
            ImageView imageView4 = ((LanguageChooserBinding) getBinding()).languageBangla.ivBanglaSelected;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.llBangla.ivBanglaSelected");
            ViewExtensionsKt.hide(imageView4);
        }
        // Both listeners capture this fragment and call static handlers; each handler passes a
        // fixed flag to changeLanguage2.
        final LanguageChooserFragment languageChooserFragment2 = this;
        ((LanguageChooserBinding) getBinding()).languageBangla.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBanglaClick(languageChooserFragment2, view);
            }
        });
        ((LanguageChooserBinding) getBinding()).languageEnglish.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onEnglishClick(languageChooserFragment2, view);
            }
        });
    }

    /**
     * Selects Bangla by passing false.
     */
    public static final void onBanglaClick(LanguageChooserFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.changeLanguage2(false);
    }

    /**
     * Selects English by passing true.
     */
    public static final void onEnglishClick(LanguageChooserFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.changeLanguage2(true);
    }

    /**
     * true stores "en" and false stores "bn". For example, tapping the Bangla row stores "bn",
     * shows the Bangla check, tracks "Bangla", sets AppSettings to "bn" and restarts the host. The
     * analytics event fires before the store for English but after the icon swap for Bangla.
     */
    public final void changeLanguage2(boolean isCheck) {
        // The cast throws ClassCastException if the host is not a BaseActivity. getActivity
        // returns null once the fragment is detached, and the restart below is then skipped.
        BaseActivity activity = (BaseActivity) getActivity();
        if (isCheck) {
            AnalyticsTracker.INSTANCE.trackSelectLanguage("English");
            getPreferencesHelper().setSelectedLang("en");
            ImageView imageView = ((LanguageChooserBinding) getBinding()).languageEnglish.ivEnglishSelected;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.llEnglish.ivEnglishSelected");
            ViewExtensionsKt.show(imageView);
            ImageView imageView2 = ((LanguageChooserBinding) getBinding()).languageBangla.ivBanglaSelected;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.llBangla.ivBanglaSelected");
            ViewExtensionsKt.hide(imageView2);
        } else {
            getPreferencesHelper().setSelectedLang("bn");
            ImageView imageView3 = ((LanguageChooserBinding) getBinding()).languageBangla.ivBanglaSelected;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.llBangla.ivBanglaSelected");
            ViewExtensionsKt.show(imageView3);
            ImageView imageView4 = ((LanguageChooserBinding) getBinding()).languageEnglish.ivEnglishSelected;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.llEnglish.ivEnglishSelected");
            ViewExtensionsKt.hide(imageView4);
            AnalyticsTracker.INSTANCE.trackSelectLanguage("Bangla");
        }
        AppSettings appSettings = AppSettings.instance;
        // Reads the value back from preferences rather than reusing the literal, and falls back to
        // "en" if the read gives null.
        String language = getPreferencesHelper().getSelectedLang();
        if (language == null) {
            language = "en";
        }
        appSettings.setLanguage(language);
        if (activity != null) {
            // Only the host activity is restarted here; other screens are marked through the
            // static flags below.
            activity.restartActivity();
        }
        // These four static flags are set even when there was no activity to restart.
        AppState.isLocked = true;
        ProfileActivity.launcher.setNeedsReload(true);
        LiveVideoActivity.pendingRefresh = true;
        VideoDetailsActivity2.languageChanged = true;
        // The debug log records which branch ran through the isCheck value.
        DebugLogKt.logDebug("LanguageChooserFragment", "changeLanguage() called with: isCheck = [" + isCheck + "]");
    }
}
