/*
 * Shows the user's current regular plan and a list of all subscriptions, with buttons to
 * unsubscribe or to open the subscribe flow. onViewCreated creates the presenter, then setupViews
 * wires the list and buttons and calls loadCurrentPlan. Results come back through showPlans, which
 * switches between the active-plan row and the no-plan view and fills the adapter. Unsubscribing
 * goes through a confirmation dialog whose confirm button calls presenter.refresh. The binding is
 * lateinit, set in onCreateView and never cleared.
 */
package app.subscription.ui3

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.abtesting.ViewExtensionsKt.hide
import app.analytics.content.AnalyticsTracker
import h.d.b.n.view.BaseFragment
import app.ui.binding.UserSubsBinding
import app.ui.theme3.SubscriptionRowThemeApplier
import app.account.SubscriptionInfoPresenter
import app.account.SubscriptionInfoView
import app.account.SubscriptionStatusView
import app.subscription.ui2.SubscriptionOrigin
import app.watchlist2.SubscriptionRepositoryImpl
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription
import com.veltevia.waztv.R

class SubscriptionFragment : BaseFragment(), SubscriptionInfoView, SubscriptionAdapter.SubscriptionListener {

    /**
     * Host activity as a SubscriptionStatusView, set in onAttach only when it implements that
     * type; otherwise null.
     */
    private var view: SubscriptionStatusView? = null

    private lateinit var presenter: SubscriptionInfoPresenter

    private var adapter: SubscriptionAdapter? = null

    /**
     * Assigned in onCreateView; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserSubsBinding

    /**
     * The two arguments are handled independently, so a null list still lets the regular-plan view
     * update.
     */
    override fun showPlans(regularSubscription: Subscription?, allSubscriptions: List<Subscription>?) {
        "onGetSubscriptionInfo() called with: subscription = $regularSubscription, allSubscriptions = $allSubscriptions" // debug text, built but not used
        updateRegularSubscriptionView(regularSubscription)
        updateSubscriptionListView(allSubscriptions)
    }

    /**
     * The message is not shown; the screen keeps its current state.
     */
    override fun showCurrentPlanError(msg: String?) {
        "onGetSubscriptionInfoFailure() called with: msg = $msg" // debug text, built but not used
    }

    /**
     * Like showCurrentPlanError, this leaves the screen unchanged.
     */
    override fun showPlanMessage(msg: String?) {
        "onUnsubscribeUserFailure() called with: msg = $msg" // debug text, built but not used
    }

    private fun setupViews() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        adapter = SubscriptionAdapter()
        adapter?.setListener(this)

        binding.recyclerView.adapter = adapter

        // Requested after the adapter is attached, so updateSubscriptionListView has an adapter to
        // fill.
        presenter.loadCurrentPlan()

        binding.rowSubscription.btUnsubscribe.setOnClickListener { showUnsubscribeDialog() }
        // When baseActivity is null the click does nothing; the origin is passed as the enum
        // constant's name.
        binding.btSubscribe.setOnClickListener { baseActivity?.openSubscription(SubscriptionOrigin.others.name) }
    }

    /**
     * Shows the active-plan row in place of the no-plan view and fills it from the subscription.
     */
    fun showActiveRegularPlan(subscription: Subscription) {
        "onActiveRegularPlan() called with: subscription = $subscription" // debug text, built but not used
        binding.viewActiveRegularPlan.visibility = View.VISIBLE
        binding.viewNoRegularPlan.visibility = View.GONE
        binding.rowSubscription.tvPackageName.text = subscription.packageName
        binding.rowSubscription.tvPrice.text = formatPrice(subscription.price, subscription.currency, subscription.duration)
        binding.rowSubscription.tvEndsOn.text = formatEndsOn(subscription.expiryDate.date)
        binding.rowSubscription.tvTitle.text = getString(R.string.subscription)
        // The unsubscribe button is offered only for auto-recurring plans; otherwise it is removed
        // from layout.
        if(subscription.isIsAutoRecurring)
            binding.rowSubscription.btUnsubscribe.visibility = View.VISIBLE
        else {
                binding.rowSubscription.btUnsubscribe.visibility = View.GONE
            }
    }
    /**
     * Hides the unsubscribe button, then records the unsubscribe and sets the logged-out user
     * properties in analytics.
     */
    override fun showEmptyState3() {

        val unsubscribeButton = binding.rowSubscription.btUnsubscribe
        hide(unsubscribeButton)

        AnalyticsTracker.trackUnsubscribe()

        AnalyticsTracker.setUserPropertiesWhenLoggedOut()
    }


    fun updateRegularSubscriptionView(subscription: Subscription?) {
        "onUpdateRegularSubscriptionView() called with: subscription = $subscription" // debug text, built but not used
        // A null subscription and one with packageId 0 are both treated as having no plan; any
        // other packageId shows the plan row.
        when {
            //Regular subscription is null
            subscription == null -> {
                this.showEmptyState4()
            }

            //Regular subscription's packageId id 0
            subscription.packageId == 0 -> {
                this.showEmptyState4()
            }

            //Regular subscription exists
            else -> {
                this.showActiveRegularPlan(subscription)
            }
        }
    }

    fun showUnsubscribeDialog() {
        // Not cancelable, so back or an outside touch cannot dismiss it and the user must pick a
        // button; only confirm reaches the presenter.
        val dialog = AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setTitle(R.string.unsubscription_confirmation_msg)
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                presenter.refresh()
            }
            .setNegativeButton(getString(R.string.cancel)) { di, _ ->
                di.dismiss()
            }
            .create()

        dialog.show()
    }

    fun showEmptyState4() {
        binding.viewActiveRegularPlan.visibility = View.GONE
        binding.viewNoRegularPlan.visibility = View.VISIBLE
    }


    fun updateSubscriptionListView(subscriptions: List<Subscription>?) {
        "onUpdateSubscriptionListView() called with: subscriptions = $subscriptions" // debug text, built but not used
        // A null list leaves the adapter's current subscriptions in place.
        if (subscriptions == null) return
        adapter?.setSubscriptions(subscriptions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SubscriptionStatusView) {
            view = activity as SubscriptionStatusView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UserSubsBinding.inflate(inflater, container, false)
        SubscriptionRowThemeApplier(binding).apply()
        return binding.root

    }

    override fun onDestroy() {
        // Guarded because onDestroy can run without onViewCreated having assigned the presenter.
        if (::presenter.isInitialized) presenter.apply {
            showLoading()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackPageView("page_watch_history", null)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede setupViews, which calls presenter.loadCurrentPlan.
        initPresenter()
        setupViews()
    }

    private fun initPresenter() {
        presenter = SubscriptionPresenter(this, SubscriptionRepositoryImpl(), prefsModel)

    }

    /**
     * Returns "" for null; otherwise appends the first ten characters of the string after the
     * "ends on" text, so an input shorter than ten characters makes substring throw.
     */
    private fun formatEndsOn(scondition: String?): String {

        if(scondition == null) return ""

        return getString(R.string.ends_on).plus(" ").plus(scondition.substring(startIndex = 0, endIndex = 10))
    }

    /**
     * Returns "" when the number is null; otherwise joins currency, number, "/" and duration with
     * single spaces, so 9.99 with "USD" and "month" gives "USD 9.99 / month".
     */
    private fun formatPrice(number: Double?, s: String?, s2: String?): String {

        if(number== null) return ""
        return s.plus(" ").plus(number).plus(" ").plus("/").plus(" ").plus(s2)
    }

    companion object {


        /**
         * Arguments are an empty Bundle.
         */
        fun newInstance(): SubscriptionFragment = SubscriptionFragment()
            .apply { arguments = Bundle() }

    }
}
