/*
 * Shows a four-column grid of content sources of one type, read from the "key_type" argument, and
 * lets the user search and sort them. onViewCreated builds the presenter first and then the views.
 * The presenter loads items and calls back showItems or showItemsWithTitle, which fill the adapter
 * and set the no-results text. Search-box text passes through a debounced coroutine pipeline that
 * hands each non-empty query to the presenter, while clearing the box reloads the unfiltered list.
 * A choice in the sort sheet is mapped to a sort key and sent to the presenter.
 */
package app.discover.contentsource

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.abtesting.CommonUtils
import app.analytics.content.AnalyticsTracker
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.home.contract.CategoryListView
import app.home.contract.ContentView
import app.home.contract.ItemListView
import app.net.model.content.ContentSrc
import h.d.b.n.view.BaseFragment
import app.ui.binding.ContentSourceBinding
import app.ui.theme3.HintTextThemer
import app.watchlist2.SourceRepository
import com.veltevia.waztv.R
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import kotlin.coroutines.CoroutineContext

class ContentSourceFragment : BaseFragment(), ItemListView,
    SourceAdapter.OnItemClickListener, CoroutineScope {

    /**
     * Assigned in onViewCreated, so onDestroy checks isInitialized because the fragment can be
     * destroyed without a view ever being created.
     */
    private lateinit var presenter: CategoryListView
    /**
     * Holds the hosting activity only when the attached context implements ContentView; when it
     * stays null, title and header updates are skipped.
     */
    private var contentListener: ContentView? = null
    private var contentAdapter: SourceAdapter? = null
    /**
     * Null until setUpViews reads the argument; the later non-null assertions on it rely on
     * setUpViews having run first.
     */
    private var contentType: String? = null
    private var sortBottomSheet: SortDialogFragment? = null
    /**
     * Assigned in setUpViews just before setUpSearchFlow launches, because coroutineContext reads
     * it and no coroutine can start before it exists.
     */
    private lateinit var job: Job

    private var _binding: ContentSourceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: ContentSourceBinding
        get() = _binding!!


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContentView) {
            contentListener = activity as ContentView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = ContentSourceBinding.inflateWithParent(inflater, container, false)
        HintTextThemer(binding).apply()

        return binding.root
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.showLoading()
        sortBottomSheet = null
        // Cancels the search coroutine together with any query still waiting out its debounce.
        job.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackDiscoverShowAll(CommonUtils.getUserInfo(context), contentType)
        // Maps the type to a title, ignoring case, so "Artist" gives R.string.all_artist. A null
        // or unknown type returns from onResume before showTitle, which leaves the title
        // unchanged.
        contentListener?.showTitle(
            when {
                contentType.equals("all", ignoreCase = true) -> getString(R.string.all)
                contentType.equals("artist", ignoreCase = true) -> getString(R.string.all_artist)
                contentType.equals("label", ignoreCase = true) -> getString(R.string.all_labels)
                contentType.equals("channel", ignoreCase = true) -> getString(R.string.all_channels)
                else -> return
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPresenter()
        setUpViews()
    }

    private fun setUpPresenter() {
        presenter = ContentSourceListPresenter(
            this,
            SourceRepository(),
            prefsModel,
        )
    }

    private fun setUpViews() {
        // "all" is used when the key is missing. A null arguments bundle returns early, so the
        // grid and the search box are not set up.
        contentType = arguments?.getString("key_type", "all") ?: return

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        contentAdapter = SourceAdapter(requireActivity())
        contentAdapter!!.setListener(this)
        binding.recyclerView.adapter = contentAdapter
        // The first load has no sort key and is not descending.
        presenter.showSourceItems(contentType!!, null, false)
        setUpHook()
        binding.viewSearchBoxDiscover.sortButton.setOnClickListener {
            showSortBottomSheet(
                fragmentManager!!
            )
        }
        // Resets a selection stored on SortDialogFragment itself, so this screen starts with no
        // sort option marked.
        SortDialogFragment.selectedPosition = -1
        binding.viewSearchBoxDiscover.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only an emptied box reloads the full list here. Non-empty text is handled by the
                // search flow, which filters empty strings out.
                if (s.toString().isEmpty()) {
                    presenter.showSourceItems(contentType!!, null, false)
                }
            }
        })



        // A SupervisorJob keeps one failing child coroutine from cancelling the job or its other
        // children.
        job = SupervisorJob()
        setUpSearchFlow()
    }


    // Searches on debounced, non-empty text changes of the search box.
    private fun setUpSearchFlow() {
        launch {
            // If "rock" is typed quickly, it is emitted once, 300 ms after the last keystroke.
            // Identical consecutive text is dropped, and flatMapLatest cancels a running search
            // when a newer query arrives. Because of flowOn(Default), the presenter's showMessage
            // runs on a background thread.
            val searchResults = binding.viewSearchBoxDiscover.etSearch
                .textChangesFlow()
                .debounce(300)
                .distinctUntilChanged()
                .filter { it.isNotEmpty() }
                .flatMapLatest { searchText ->
                    createSearchFlow(searchText, contentType!!)
                        .catch {
                            createSearchFlow("", contentType!!)
                        }
                }.flowOn(Dispatchers.Default)
            // Collects with no action, because the work is the presenter call made inside each
            // search flow.
            searchResults.collect()
        }
    }


    /**
     * Each call attaches another watcher. The StateFlow starts at "" and never re-emits a value
     * equal to its current one.
     */
    fun EditText.textChangesFlow(): StateFlow<String> {
        val queryFlow = MutableStateFlow("")
        addTextChangedListener(QueryTextWatcher(queryFlow))
        return queryFlow
    }


    /**
     * Coroutines start on the main thread and stop when job is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    override fun onItemClick(
        item: ContentSrc,
        position: Int,
    ) {
        if (contentListener != null) {
            // The non-null assertions throw if the clicked item has no type or id.
            contentListener!!.showHeader(item.type!!, item.bongoId!!, item.name)
        }
    }

    override fun showItems(items: List<ContentSrc>) {
        // An empty list leaves the no-results text as it was; only a non-empty list hides it.
        if (items.isNotEmpty()) {
            binding.noResultsText
                ?.visibility = View.GONE
        }
        contentAdapter?.setItems(items)
    }

    override fun showItemsWithTitle(items: List<ContentSrc>, query: String) {
        if (items.isEmpty()) {
            binding.noResultsText?.visibility = View.VISIBLE
            // For a query "xyz" with no matches, the message is formatted with "xyz".
            binding.noResultsText?.text = getString(R.string.sorry_we_can_t_find_any_matches_for__please_try__, query)
        } else {
            binding.noResultsText?.visibility = View.GONE
            binding.noResultsText?.text = ""
        }
        showItems(items)
    }

    /**
     * Pushes the text of each finished edit into the state flow; a null Editable changes nothing.
     */
    private class QueryTextWatcher(private val query: MutableStateFlow<String>) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.isEmpty()) {
                    query.value = ""
                } else {
                    query.value = s.toString()
                }

            }
        }
    }

    /**
     * A cold flow that emits no values; collecting it only forwards the trimmed query and the type
     * to the presenter.
     */
    private fun createSearchFlow(query: String, type: String): Flow<String> =
        flow {
            val q = query.trim()
            onSearch2(q, type)
        }


    fun onSearch2(query: String, type: String) {
        presenter.showMessage(query, type)
    }

    private fun setUpHook() {}


    /**
     * Reuses one sheet across taps, so its listener is attached only once.
     */
    private fun showSortBottomSheet(fm: FragmentManager) {
        if (sortBottomSheet == null) {
            sortBottomSheet = getSortBottomSheet()
        }
        sortBottomSheet!!.show(fm, sortBottomSheet!!.tag)
    }

    private fun getSortBottomSheet(): SortDialogFragment {
        if (sortBottomSheet == null) {
            sortBottomSheet = SortDialogFragment()
            sortBottomSheet!!.setListener { sortBy, isDesc ->
                onSortOrderChanged(sortBy, isDesc)
            }
        }
        return sortBottomSheet!!
    }

    fun onSortOrderChanged(sortBy: String?, isDesc: Boolean) {
        // A null type or sort key ignores the choice. "popularity" in any case maps to
        // "content_watched", and other keys pass through unchanged, so ("Popularity", true) calls
        // showSourceItems(type, "content_watched", true).
        when {
            contentType == null -> return
            sortBy == null -> return

            sortBy.equals("popularity", ignoreCase = true) -> {
                presenter.showSourceItems(contentType!!, "content_watched", isDesc)
            }
            else -> presenter.showSourceItems(contentType!!, sortBy, isDesc)
        }
    }

    companion object {
        /**
         * Stores the type under "key_type", the key setUpViews reads.
         */
        fun newInstance(type: String): ContentSourceFragment {
            return ContentSourceFragment().apply {
                arguments = Bundle().apply {
                    putString("key_type", type)
                }
            }
        }
    }
}
