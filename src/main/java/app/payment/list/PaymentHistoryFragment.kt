/*
 * Shows the user's payment records in a RecyclerView that a presenter fills through the
 * PackagesView callbacks showPackages and showMessage. In onViewCreated the presenter is created
 * first; setupRecyclerView then builds the adapter and asks the presenter to refresh. The binding
 * exists only between onCreateView and onDestroyView. If the host activity implements
 * SubscriptionStatusView, it is kept and sent an error code on every resume.
 */
package app.payment.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import h.d.b.n.view.BaseFragment
import app.ui.binding.PaymentHistoryBinding
import app.payment.model.PaymentRecord
import app.ui.theme3.TitleThemer
import app.account.PackagesPresenter
import app.account.PackagesView
import app.account.SubscriptionStatusView
import app.watchlist2.SubscriptionRepositoryImpl

class PaymentHistoryFragment : BaseFragment(), PackagesView,
    PaymentListAdapter.PaymentListener {

    /**
     * Host activity as a SubscriptionStatusView, set in onAttach only when it implements that
     * type; while null, the call in onResume is skipped.
     */
    private var view: SubscriptionStatusView? = null

    /**
     * Assigned in initPresenter from onViewCreated, so any use before that point throws.
     */
    private lateinit var presenter: PackagesPresenter

    private var adapter: PaymentListAdapter? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: PaymentHistoryBinding? = null
    private val binding get() = _binding!!

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        adapter = PaymentListAdapter()
        adapter?.setListener(this)

        binding.recyclerView.adapter = adapter

        // Refresh is requested last so the adapter is attached before showPackages can deliver
        // results.
        presenter.onRefresh()
    }

    override fun showPackages(items: List<PaymentRecord>?) {
        "onGetPaymentHistory() called with: items = $items" // debug text, built but not used
        // A null list leaves the adapter's current items unchanged.
        if (items == null) return
        adapter?.setItems(items)
    }

    override fun showMessage(msg: String?) {
        "onGetPaymentHistoryFailure() called with: msg = $msg" // debug text, built but not used
        showInfoMessage(msg)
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
        _binding = PaymentHistoryBinding.inflate(inflater, container, false)
        TitleThemer(binding).apply()
        return binding.root

    }

    override fun onDestroy() {
        // Guarded because onDestroy can run without onViewCreated ever having assigned the
        // presenter.
        if (::presenter.isInitialized) presenter.apply {
            showLoading()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        trackPageView("page_package_list", null)
        view?.showErrorCode(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede setupRecyclerView, which calls presenter.onRefresh.
        initPresenter()
        setupRecyclerView()
    }

    private fun initPresenter() {
        presenter = PaymentPresenter(this, SubscriptionRepositoryImpl(), prefsModel)

    }

    companion object {


        /**
         * Arguments are an empty Bundle.
         */
        fun newInstance(): PaymentHistoryFragment = PaymentHistoryFragment()
            .apply { arguments = Bundle() }

    }
}
