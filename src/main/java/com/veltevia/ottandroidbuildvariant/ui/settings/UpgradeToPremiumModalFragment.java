/*
 * Shows the upgrade-to-premium prompt. onViewCreated applies a ThemeFooterBinder to the binding
 * and wires the upgrade and not-now buttons. Upgrade checks connectivity first: when offline it
 * shows a long msg_no_internet toast and stops. Otherwise it records a page-info analytics event,
 * resets shared AppState and SessionState values, launches SubscriptionActivity and dismisses. Not
 * now dismisses and then calls the inherited openHome.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubscriptionActivity;
import com.veltevia.waztv.R;

import app.ui.settings.nav.HiltUpgradeToPremiumModalFragmentBase;
import app.analytics.AnalyticsManager;
import app.abtesting.UiUtilsKt;
import app.abtesting.CommonUtils;
import app.abtesting.NetworkUtils;
import app.session.AppState;
import app.session2.SessionState;
import app.ui.binding.UpgradeToPremiumModalBinding;
import app.ui.theme3.ThemeApplier;
import app.ui.theme.ThemeFooterBinder;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeToPremiumModalFragment extends HiltUpgradeToPremiumModalFragmentBase {
    public UpgradeToPremiumModalFragment() {
        super(UpgradeToPremiumModalBindingInflater.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The footer theme is applied before the listeners are attached; a new ThemeFooterBinder
        // is built on each createPresenter call.
        createPresenter().apply();
        setupClickListeners();
    }

    public ThemeApplier createPresenter() {
        return new ThemeFooterBinder((UpgradeToPremiumModalBinding) getBinding());
    }

    public final void setupClickListeners() {
        final UpgradeToPremiumModalFragment upgradeToPremiumModalFragment = this;
        ((UpgradeToPremiumModalBinding) getBinding()).upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onUpgradeClick(upgradeToPremiumModalFragment, view);
            }
        });
        ((UpgradeToPremiumModalBinding) getBinding()).notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCancelClick(upgradeToPremiumModalFragment, view);
            }
        });
    }

    public static final void onUpgradeClick(UpgradeToPremiumModalFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // When offline the handler returns early, so nothing is tracked and the sheet stays open.
        if (!NetworkUtils.INSTANCE.isNetworkConnected(this$0.requireContext())) {
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String string = this$0.getString(R.string.msg_no_internet);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_no_internet)");
            UiUtilsKt.showLongToast(requireContext, string);
            return;
        }
        this$0.startSubscription();
    }

    public final void startSubscription() {
        // The event uses page "main_settings" with source "connect_tv_premium_sheet" and label
        // "Upgrade to Premium", and passes the user info and logged-in state read from the
        // context.
        AnalyticsManager.instance.trackPageInfo(new PageInfo("main_settings", "main_settings"), CommonUtils.getUserInfo(requireContext()), CommonUtils.isLoggedIn(requireContext()), "connect_tv_premium_sheet", "Upgrade to Premium");
        // Before the launch, AppState's network-connected value is set to false and SessionState's
        // selected content is cleared to null.
        AppState.setNetworkConnected(false);
        SessionState.setCurrentSelectedContent(null);
        SubscriptionActivity.Launcher launcher = SubscriptionActivity.launcher;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The launch passes no extra argument, only the context.
        launcher.launch(requireContext, null);
        // Dismissal comes after the launch; requireContext above throws if the fragment is no
        // longer attached.
        dismiss();
    }

    public static final void onCancelClick(UpgradeToPremiumModalFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Dismisses first, then navigates through openHome, which is inherited from the base
        // class.
        this$0.dismiss();
        this$0.openHome();
    }
}
