/*
 * Runs the discover screen: a horizontal row of sources above a two-column grid of content, with
 * both lists filled through a DataPresenter. Chip clicks and source taps reset paging and ask the
 * presenter for the first page of a category or a source. Scrolling down to the last item then
 * asks for the next page of whichever was chosen last. The paging state sits in the companion
 * object, so pageSize, pageOffset and isLoading are shared by every instance of the fragment. The
 * presenter is built in onViewCreated, which must run before onResume reloads the list.
 */
package app.discover.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.abtesting.CommonUtils
import app.analytics.content.AnalyticsTracker
import h.d.b.n.view.BaseFragment
import app.ui.binding.DiscoverHomeBinding
import app.net.model.content.ContentSrc
import app.home.contract.ContentListView
import app.home.contract.ContentView
import app.home.contract.DataPresenter
import app.watchlist2.SourceRepository
import app.ui.navtheme.ChipThemer
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem
import com.veltevia.waztv.R

/**
 * Serves as the presenter's view and as the listener for both adapters, which is why it passes
 * itself to each of them.
 */
class DiscoverHomeFragment : BaseFragment(),
    ContentListView,
    SourceAdapter.SourceItemListener,
    LandscapeContentAdapter.OnItemClickListener {

    private lateinit var binding: DiscoverHomeBinding
    /**
     * Set in initPresenter. The chip click in onResume needs it, and this holds because
     * onViewCreated runs first.
     */
    private lateinit var presenter: DataPresenter
    /**
     * Stays null unless the host context implements ContentView, so every use goes through a safe
     * call.
     */
    private var listener: ContentView? = null

    private var sourceAdapter: SourceAdapter? = null
    private var contentAdapter: LandscapeContentAdapter? = null

    private var selectedType: String = ""
    /**
     * An empty value means scroll paging goes by selectedCategory. A non-empty one means it goes
     * by this source and selectedType.
     */
    private var selectedSourceBongoId: String = ""
    /**
     * Starts at "all", and onCategorySelected falls back to it when a chip is unchecked.
     */
    private var selectedCategory = "all"

    /**
     * Turns a source tap into onSourceSelected. A checked item selects its own type and source. An
     * unchecked one keeps the current category and passes false, so onSourceSelected clears the
     * source and reloads that category. The locals shadow the fields of the same names.
     */
    override fun onItemSelected(item: ContentSrc, position: Int) {
        val message = "onClickContentSrcItem() called with: item = $item, position = $position"
        var selectedCategory = ""
        var selectedSourceBongoId = ""
        var isFromSourceAdapter = false

        if (item.isChecked) {
            // type and bongoId must be non-null here, or the !! throws.
            selectedCategory = item.type!!
            selectedSourceBongoId = item.bongoId!!
            isFromSourceAdapter = true
        } else {
            selectedCategory = this.selectedCategory
            selectedSourceBongoId = item.bongoId!!
        }
        onSourceSelected(selectedCategory, selectedSourceBongoId, isFromSourceAdapter)
    }

    /**
     * Loads the next page when a downward scroll (dy > 0) brings the last item into view.
     */
    private fun setupScrollListener() {
        binding.contentsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val visibleItemCount = contentAdapter!!.itemCount
                    val totalItemCount = contentAdapter!!.itemCount
                    val layoutManager = binding.contentsList.layoutManager
                    // GridLayoutManager extends LinearLayoutManager, so with the grid from
                    // setupViews this branch matches. It sets isLoading, which keeps the grid
                    // branch below from also firing in the same call.
                    if (layoutManager is LinearLayoutManager) {
                        // Example: with 20 items loaded, the last visible position 19 meets 19 >=
                        // 19. pageOffset goes from 0 to 20 and the next 20 are requested, unless a
                        // request is still pending.
                        if (layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1 && !isLoading) {
                            pageOffset += pageSize
                            if (selectedSourceBongoId.isNotEmpty()) {
                                presenter.getSourceData(
                                    selectedType,
                                    pageSize,
                                    pageOffset,
                                    selectedSourceBongoId,
                                    false
                                )
                            } else {
                                presenter.getCategoryData(selectedCategory, pageSize, pageOffset, false, false)
                            }
                            isLoading = true
                        }
                    }
                    if (layoutManager is GridLayoutManager) {
                        if (layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1 && !isLoading) {
                            pageOffset += totalItemCount
                            val isHandledByRepo = selectedSourceBongoId.isNotEmpty()
                            if (isHandledByRepo) {
                                presenter.getSourceData(selectedType, pageSize, pageOffset, selectedSourceBongoId, true)
                            } else {
                                presenter.getCategoryData(selectedCategory, pageSize, pageOffset, false, false)
                            }
                            isLoading = true
                        }
                    }
                }
            }
        })
    }

    /**
     * Companion members are class-wide, so paging state carries over between fragment instances.
     * pageOffset is reset only in onCategorySelected and onSourceSelected.
     */
    companion object {
        private const val SINGLE_SPAN = 1
        private const val FULL_SPAN = 2
        /**
         * Every BLOCK_SIZE-th grid position takes both columns, as set by ContentSpanSizeLookup.
         */
        const val BLOCK_SIZE = 11
        var pageSize = 20
        var pageOffset = 0
        var isLoading = false

        fun newInstance(): DiscoverHomeFragment {
            val args = Bundle()

            val fragment = DiscoverHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initPresenter() {
        // Hands this fragment to the presenter as the view it reports results to.
        presenter = DataPresenterImpl(this, SourceRepository(), prefsModel)
    }

    /**
     * Wires both lists to their adapters with this fragment as listener, puts the content list in
     * a two-column grid and hooks the four chips to category loads. The scroll listener is added
     * last, once contentAdapter exists, since it dereferences it.
     */
    private fun setupViews() {
        binding.sourceList.setHasFixedSize(true)
        binding.sourceList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.sourceList.itemAnimator = DefaultItemAnimator()

        sourceAdapter = SourceAdapter(requireActivity())
        sourceAdapter!!.setListener(this)
        binding.sourceList.adapter = sourceAdapter

        binding.contentsList.setHasFixedSize(true)
        binding.contentsList.itemAnimator = DefaultItemAnimator()

        contentAdapter = LandscapeContentAdapter(requireActivity())
        contentAdapter!!.setListener(this)
        binding.contentsList.adapter = contentAdapter

        // NOTE: Enable grid layout for discover
        val gridLayoutManager = GridLayoutManager(requireContext(), 2).apply {
            // Without this lookup, every item would take exactly one of the two columns.
            spanSizeLookup = ContentSpanSizeLookup()
        }
        binding.contentsList.layoutManager = gridLayoutManager

        binding.viewDiscoverChip.chipAll.setOnClickListener {
            onAllChipClicked(it)
        }

        binding.viewDiscoverChip.chipArtist.setOnClickListener {
            onArtistChipClicked(it)
        }

        binding.viewDiscoverChip.chipTVChannel.setOnClickListener {
            onChannelChipClicked(it)
        }

        binding.viewDiscoverChip.chipLabel.setOnClickListener {
            onLabelChipClicked(it)
        }

        setupScrollListener()
    }

    /**
     * Forwards the tapped content to the host. Nothing happens when no ContentView host is
     * attached.
     */
    override fun onItemClick(item: ContentsItem, position: Int) {
        val message = "onClickContentItem() called with: item = $item, position = $position"
        listener?.showDetail(item)
    }

    override fun showItems(items: List<ContentSrc>) {
        val message = "onGetSourceList() called with: items = $items"
        // The cast requires the presenter to pass an ArrayList, or it throws. An empty list
        // returns early and leaves the adapter unchanged.
        val categories= items as ArrayList<ContentSrc>
        if (categories.isEmpty()) {
            return
        }
        categories.add(items[items.size-1])

        sourceAdapter?.setItems(categories)
    }

    override fun onSeeAllClick() {
        AnalyticsTracker
            .trackDiscoverShowAll(CommonUtils.getUserInfo(requireContext()), selectedCategory)
        listener?.showError(selectedCategory)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener is set only when the host context implements ContentView.
        if (context is ContentView) {
            listener = activity as ContentView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and set only here, so every later binding access relies on
        // onCreateView having run.
        binding = DiscoverHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The check avoids touching the lateinit presenter when the view was never created.
        if (::presenter.isInitialized) presenter.showLoading()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackPageView("discover_home", null)
        listener?.showTitle(getString(R.string.discover))
        // Whichever checked state the click leaves, onCategorySelected ends on "all" at offset 0.
        // So each resume reloads the full list from the start.
        binding.viewDiscoverChip.chipAll.performClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        setupViews()
    }

    override fun showContents(items: List<ContentsItem>, isClearDataset: Boolean) {
        val message = "onGetContentList() called with: items = $items, isClearDataset = $isClearDataset"
        contentAdapter?.setItems(items, isClearDataset)
        // An empty page sets isLoading again, so scrolling requests no further pages after the
        // end.
        isLoading = items.isEmpty()
    }

    // The presenter reports here when a page request has ended, failed or not, so a failed page
    // does not stop later scrolling from loading.
    override fun onRetry2() {
        super.onRetry2()
        isLoading = false
    }

    /**
     * Starts a category from the first page. It clears the source so that scroll paging uses
     * getCategoryData, and it sets isLoading so that scrolling waits for this request. Example:
     * unchecking Artist loads "all" at offset 0 and checks the All chip.
     */
    fun onCategorySelected(type: String, isChecked: Boolean) {
        val message = "onCategorySelected() called with: type = $type, isChecked = $isChecked"
        pageOffset = 0
        selectedSourceBongoId = ""
        if (isChecked) {
            selectedCategory = type
            AnalyticsTracker
                .trackDiscoverType(CommonUtils.getUserInfo(requireContext()), type)
        } else {
            selectedCategory = "all"
            binding.viewDiscoverChip.chipAll.isChecked = true
        }
        presenter.getCategoryData(selectedCategory, pageSize, pageOffset, true, true)
        isLoading = true
    }

    /**
     * Starts a source, or returns to a category, at offset 0. selectedType is kept for scroll
     * paging. Unlike onCategorySelected, it leaves isLoading as it was.
     */
    fun onSourceSelected(type: String, sourceBongoId: String, isChecked: Boolean) {
        val message = "onSourceSelected() called with: type = $type, sourceBongoId = $sourceBongoId, isChecked = $isChecked"
        pageOffset = 0
        selectedType = type
        // A non-empty selectedSourceBongoId is what routes later scroll pages to getSourceData.
        if (isChecked) {
            selectedSourceBongoId = sourceBongoId
            presenter.getSourceData(
                type,
                pageSize,
                pageOffset,
                selectedSourceBongoId,
                true
            )
        } else {
            selectedSourceBongoId = ""
            presenter.getCategoryData(
                type,
                pageSize,
                pageOffset,
                false,
                true
            )
        }
    }

    /**
     * isChecked is read after the click has toggled the chip, and the same value then styles it.
     * The other three chip handlers follow this pattern with their own type.
     */
    private fun onAllChipClicked(view: View) {
        onCategorySelected("all", binding.viewDiscoverChip.chipAll.isChecked)
        ChipThemer.styler.applyChipState(binding.viewDiscoverChip.chipAll, binding.viewDiscoverChip.chipAll.isChecked)
    }

    private fun onArtistChipClicked(view: View) {
        onCategorySelected("artist", binding.viewDiscoverChip.chipArtist.isChecked)
        ChipThemer.styler.applyChipState(binding.viewDiscoverChip.chipArtist, binding.viewDiscoverChip.chipArtist.isChecked)
    }

    private fun onChannelChipClicked(view: View) {
        onCategorySelected("channel", binding.viewDiscoverChip.chipTVChannel.isChecked)
        ChipThemer.styler.applyChipState(binding.viewDiscoverChip.chipTVChannel, binding.viewDiscoverChip.chipTVChannel.isChecked)
    }

    private fun onLabelChipClicked(view: View) {
        onCategorySelected("label", binding.viewDiscoverChip.chipLabel.isChecked)
        ChipThemer.styler.applyChipState(binding.viewDiscoverChip.chipLabel, binding.viewDiscoverChip.chipLabel.isChecked)
    }

    /**
     * Example with BLOCK_SIZE 11: positions 0, 11 and 22 fill a whole row, and positions 1 to 10
     * sit in five rows of two.
     */
    private class ContentSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            if (position % BLOCK_SIZE == 0) {
                return FULL_SPAN
            }
            return SINGLE_SPAN
        }
    }
}
