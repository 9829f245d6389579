/*
 * Shows a full-screen promotional dialog with a buy button and a close button. The view binding
 * exists only between onCreateView and onDestroyView, and getBinding fails outside that window.
 * onViewCreated creates the SubscriptionPresenter and then wires the buttons. The buy button opens
 * SubscriptionActivity and records an analytics event only when the network is connected, then
 * dismisses; offline it shows a message and stays open. The close button resets two flags, tracks
 * the choice and dismisses.
 */
package app.subscription.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.abtesting.CommonUtils
import app.abtesting.NetworkUtils
import app.analytics.AnalyticsManager
import app.analytics.content.AnalyticsTracker
import app.config.model.AppConfig
import app.config.model.Menus
import app.session.AppState
import h.d.b.n.view.BaseDialogFragment
import app.session2.SessionState
import app.subscription.ui2.SubscriptionCheckView
import app.subscription.ui2.SubscriptionLoadingView
import app.subscription.ui2.SubscriptionScreenContract
import app.ui.binding.FeatureSubscriptionBinding
import app.ui.theme3.ScrollThemer
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubscriptionActivity
import com.veltevia.waztv.R

class SubscriptionPromoDialog : BaseDialogFragment(), SubscriptionLoadingView {

    private lateinit var presenter: SubscriptionCheckView
    private var viewListener: SubscriptionScreenContract? = null


    private var binding: FeatureSubscriptionBinding? = null

    private fun initPresenter() {
        presenter = SubscriptionPresenter(this, AppState.getPreferences())
    }

    /**
     * Content errors from the presenter are ignored by this dialog.
     */
    override fun showContentError(appConfig: AppConfig?, menus: Menus?) {
    }


    /**
     * checkNotNull throws IllegalStateException when binding is null, which is the case before
     * onCreateView and after onDestroyView.
     */
    private fun getBinding(): FeatureSubscriptionBinding {
        return checkNotNull(binding)
    }

    private fun onUpgradeClick(view: View?) {
        val isConnected = NetworkUtils.isNetworkConnected(requireContext())
        if (isConnected) {
            // The selected content is cleared first, so the subscription screen is launched with
            // no content selected, and null is passed to the launcher.
            SessionState.setCurrentSelectedContent(null)
            AppState.setNetworkConnected(true)
            SubscriptionActivity.launcher.launch(requireContext(), null)
            AnalyticsManager.instance.trackBuyPremiumNow(CommonUtils.getUserInfo(requireContext()), AppState.defaultSource)
            dismiss()
        } else {
            // Offline, the dialog stays open so the user can try again.
            showInfoMessage(getString(R.string.msg_no_internet))
        }
    }

    companion object Factory {

        fun newInstance(): SubscriptionPromoDialog {
            return SubscriptionPromoDialog()
        }
    }

    private fun setupViews() {
        getBinding().ivBongoLogo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bongo_nav_header_logo_tr))
        getBinding().llModalTop.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_modal_top)

        getBinding().buyPlanButton.setOnClickListener { onUpgradeClick(it) }
        getBinding().ivBackNotNow.setOnClickListener { onCloseClick(it) }
    }


    private fun onCloseClick(view: View) {
        // Both flags live outside this dialog, so closing it resets them for later screens as
        // well.
        AppState.setNetworkConnected(false)
        CommonUtils.devMode = false
        AnalyticsTracker.trackNotNowButton(CommonUtils.getUserInfo(requireContext()))
        dismiss()
    }


    override fun getTheme(): Int {
        // Supplies the full-screen dialog style used when the dialog is built.
        return R.style.full_screen_dialog_theme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Without the contract on the host, viewListener stays null and onResume skips
        // showSubscriptionId.
        if (context is SubscriptionScreenContract) {
            viewListener = activity as SubscriptionScreenContract
        }
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FeatureSubscriptionBinding.inflate(inflater, container, false)
        // style the inflated views
        ScrollThemer(getBinding()).apply()
        return getBinding().getRoot()
    }

    override fun onDestroy() {
        // presenter is lateinit and assigned only in onViewCreated, so the call is skipped when
        // the view was never created.
        if (::presenter.isInitialized) presenter.showLoading()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the views can be released once the dialog's view is gone; later getBinding
        // calls fail until onCreateView runs again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewListener?.showSubscriptionId(0)

        showError("page_value_proposition", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so getBinding in setupViews finds the inflated binding.
        initPresenter()
        setupViews()
    }
}
