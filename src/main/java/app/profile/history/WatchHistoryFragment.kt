/*
 * Shows the user's watch history as a vertical list and opens content details when an entry is
 * tapped. onViewCreated builds a WatchHistoryPresenter, typed as WalletPresenter, then sets up the
 * WatchListAdapter and asks the presenter to load the history. Results come back through
 * showTransactions and errors through showMessage, both part of WalletView. A tap arrives via
 * WatchListListener as a MediaItem, which is mapped to ContentsItem and then to the content model
 * used for analytics and session state before navigation.
 */
package app.profile.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsManager
import app.session2.SessionState
import app.analytics.ContentMapper
import app.account.SubscriptionStatusView
import app.account.WalletPresenter
import app.account.WalletView
import h.d.b.n.view.BaseFragment
import app.ui.binding.FragmentWatchHistoryBinding
import app.ui.theme3.RootLayoutThemer
import app.watchlist2.FavoriteRepository
import com.veltevia.mirevio.view.model.watch_list.MediaItem
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem

class WatchHistoryFragment : BaseFragment(), WalletView,
    WatchListAdapter.WatchListListener {

    lateinit var presenter: WalletPresenter
    var profileView: SubscriptionStatusView? = null
    var adapter: WatchListAdapter? = null
    private lateinit var binding: FragmentWatchHistoryBinding


    companion object {
        /**
         * The arguments bundle is empty; the fragment needs no parameters.
         */
        fun newInstance(): WatchHistoryFragment {
            val fragment = WatchHistoryFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onItemClick(item: MediaItem) {
        "onClickHistoryItem() called with: item = $item".myLogD()

        // The MediaItem is converted first so that history entries take the same navigation path
        // as other content.
        val contentsItem = ContentMapper.toContentsItem(item)

        navigateToContentDetails(contentsItem)
    }

    override fun showMessage(msg: String?) {
        "onGetWatchHistoryFailure() called with: msg = $msg".myLogD()
        // The message may be null and is handed to showInfoMessage unchanged.
        showInfoMessage(msg)
    }

    fun navigateToContentDetails(content: ContentsItem) {

        "navigateToContentDetails() called with: content = $content".myLogD()

        // This second mapping gives the model that analytics and SessionState take. It is tracked
        // and stored as the current selection before navigation starts.
        val contentData = ContentMapper.toContentItem(content)
        AnalyticsManager.instance.trackSelectContent(contentData)
        SessionState.setCurrentSelectedContent(contentData)

        // Navigation uses only the bongoId, premium and TVOD flags from the ContentsItem.
        navigateToContent(
            content.bongoId,
            content.isPremium,
            content.isTvod,
            null
        )
    }

    override fun showTransactions(items: List<MediaItem>?) {
        "onGetWatchHistory2() called with: items = $items".myLogD()

        // A null list is ignored, and the adapter keeps whatever items it already shows.
        if (items == null) return
        // If this arrives before setupRecyclerView has created the adapter, the items are dropped.
        adapter?.setItems(items)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // profileView stays null when the host does not implement SubscriptionStatusView.
        if (context is SubscriptionStatusView) {
            profileView = (activity as SubscriptionStatusView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and is set only here, so views can be touched only after
        // onCreateView.
        binding = FragmentWatchHistoryBinding.inflate(inflater, container, false)
        RootLayoutThemer(binding)
            .apply()
        return binding.root
    }

    override fun onDestroy() {
        // This needs presenter, which is set only in onViewCreated. If the view was never created,
        // the call is skipped.
        if (::presenter.isInitialized) presenter.showLoading()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs another page view.
        trackPageView("page_watch_history", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter must exist first, because setupRecyclerView ends by calling
        // presenter.loadHistory.
        initPresenter()
        setupRecyclerView()
    }

    /**
     * A new presenter is created each time the view is created, replacing any earlier one.
     */
    private fun initPresenter() {
        presenter = WatchHistoryPresenter(
            this,
            FavoriteRepository(),
            prefsModel,
        )
    }

    private fun setupRecyclerView() {

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = WatchListAdapter()
        // The listener is attached before the adapter is set on the list, so taps on the first
        // items already reach onItemClick.
        adapter?.setListener(this)
        binding.recyclerView.adapter = adapter

        presenter.loadHistory()
    }
}
