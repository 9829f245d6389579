/*
 * Shows a profile for one content source: a header with name, subtitle, details, avatar and an
 * optional background image, and below it a two-column grid of content items. newInstance puts the
 * type, id and name into the arguments. onCreateView inflates the layout, then onViewCreated
 * builds the presenter and reads those arguments, wires the grid and asks the presenter to load
 * the category. The presenter answers through showItem for the header and showContents for the
 * grid. Grid clicks and the screen title go to the host activity only when it implements
 * ContentView.
 */
package app.home.source.presenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem
import com.veltevia.waztv.R
import com.bumptech.glide.Glide
import app.analytics.content.AnalyticsTracker
import h.d.b.n.view.BaseFragment
import app.watchlist2.SourceRepository
import app.home.contract.ContentView
import app.home.contract.ItemPresenter
import app.home.contract.SourceView
import app.discover.ui.LandscapeContentAdapter
import app.net.model.content.ContentSrc
import app.ui.navtheme.SecondaryTextThemer
import app.abtesting.CommonUtils

/**
 * Initializes Source Profile screen elements, implements [SourceView] and
 * [LandscapeContentAdapter.OnItemClickListener].
 */
class SourceProfileFragment : BaseFragment(), SourceView,
    LandscapeContentAdapter.OnItemClickListener {

    /**
     * Calls [ContentView] listeners implemented by the host activity*/
    private var discoverListener: ContentView? = null

    /**
     * Adapter for the content grid*/
    private var contentAdapter: LandscapeContentAdapter? = null

    /**
     * Presenter for this fragment*/
    private lateinit var presenter: ItemPresenter

    /**
     * Content type of source, such as 'label' or 'channel'*/
    private var contentType: String? = null

    /**
     * Source id*/
    private var bongoId: String? = null

    /**
     * Content name*/
    private var profileName: String? = null

    /**
     * Each getter looks the view up again on every access through requireView, so it throws when
     * no view exists; the non-null ones fail fast if the id is missing, while background and
     * artistBg may be null.
     */
    private val list get() = requireView().findViewById<RecyclerView>(R.id.list)!!
    private val background get() = requireView().findViewById<View>(R.id.background)
    private val name get() = requireView().findViewById<TextView>(R.id.name)!!
    private val tvSubtitle get() = requireView().findViewById<TextView>(R.id.tvSubtitle)!!
    private val tvDetails get() = requireView().findViewById<TextView>(R.id.tvDetails)!!
    private val image get() = requireView().findViewById<ImageView>(R.id.image)!!
    private val artistBg get() = requireView().findViewById<ImageView>(R.id.artistBg)

    companion object {
        /**
         * @param type type of the source, such as 'label' or 'channel'
         * @param bongoId this provides an id associated with the source(Can be the id of an artist,
         *          label or channel)
         * @param name name of the source*/
        fun newInstance(type: String, bongoId: String, name: String?): SourceProfileFragment {
            return SourceProfileFragment().apply {
                // These keys must match the ones read back in getLayoutId and setupViews; name may
                // be null, and profileName then stays null.
                arguments = Bundle().apply {
                    putString("key_type", type)
                    putString("key_bongo_id", bongoId)
                    putString("key_name", name)
                }
            }
        }
    }

    @LayoutRes
    fun getLayoutId(): Int {
        // Also stores contentType as a side effect; both branches return the same layout, so the
        // type never changes which layout is used.
        val contentType = arguments?.getString("key_type")
        this.contentType = contentType
        return if (contentType == null) {
            R.layout.fragment_source_profile
        } else {
            "getLayoutId: type: $contentType"
            R.layout.fragment_source_profile
        }
    }

    private fun setupPresenter() {
        // Must run before setupViews, which calls presenter.loadCategory; onViewCreated keeps that
        // order.
        presenter = ContentSourcePresenter(this, SourceRepository(), getPrefsModel())
    }

    private fun setupViews() {
        contentType = arguments?.getString("key_type")
        bongoId = arguments?.getString("key_bongo_id")
        profileName = arguments?.getString("key_name")
        // With no type or id the method stops here, so no grid or gradient is set up, nothing is
        // loaded and contentAdapter stays null.
        if (contentType == null) return
        if (bongoId == null) return
        list.setHasFixedSize(true)
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        list.itemAnimator = DefaultItemAnimator()
        contentAdapter = LandscapeContentAdapter(requireActivity())
        contentAdapter?.setListener(this@SourceProfileFragment)
        list.adapter = contentAdapter
        bongoId?.let { id ->
            presenter.loadCategory(contentType!!, id)
        }

        background?.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.source_profile_bg_gradient
            )
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement ContentView, discoverListener stays null and the
        // showTitle and showDetail calls are skipped.
        if (context is ContentView) {
            discoverListener = activity as ContentView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        // presenter is only set once onViewCreated has run; isInitialized avoids an
        // UninitializedPropertyAccessException when the fragment is destroyed before that.
        if (::presenter.isInitialized) presenter.showLoading()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this screen counts again; profileName may be null.
        trackPageView("discover_profile", profileName)
        discoverListener?.showTitle("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPresenter()
        setupViews()
    }

    override fun showItem(source: ContentSrc) {
        "onGetProfileData() called with: source = $source"
        name.text = source.name

        tvSubtitle.text = getSubtitle(source)
        tvDetails.text = source.details
        SecondaryTextThemer.styler.applyTextColor(tvDetails)
        SecondaryTextThemer.styler.applyTextColor(tvSubtitle)

        Glide.with(image.context)
            .load(getImageUrl(source))
            .placeholder(R.drawable.ph_content_landscape)
            .into(image)

        // If artistBg or its context is null the block is skipped and the tracking below still
        // runs; the return inside exits showItem itself, not just the let block.
        artistBg?.context?.let { ctx ->
            // Labels and channels have no background image; tracking is skipped for them too
            if (contentType.equals("label", true)
                || contentType.equals("channel", true)
            ) {
                return
            }
            Glide.with(ctx)
                .load(getImageUrlArtistBackground(source))
                .into(artistBg!!)
        }

        AnalyticsTracker.trackDiscoverProfile(
            CommonUtils.getUserInfo(requireContext()),
            contentType,
            source.name
        )
    }

    private fun getSubtitle(source: ContentSrc): String? {
        "getSubtitle() called with: source = $source"
        // Roles win when non-empty; otherwise genre names are joined, for example Rock and Pop
        // give "Rock,Pop," and then, after trimming and replacing, "Rock, Pop"; an empty genre
        // list gives "".
        return when {
            !source.roles.isNullOrEmpty() -> source.roles
            source.genres == null -> null
            else -> {
                val separator = ","
                var genreString = ""
                for (genre in source.genres!!) {
                    genreString = genreString + genre.name + separator
                }
                if (genreString.isNotEmpty()) {
                    genreString = genreString.substring(0, genreString.length - 1)
                }

                // Replaces every comma, including any inside a genre name, so each one gains a
                // following space.
                return genreString.replace(separator, ", ")
            }
        }
    }

    private fun getImageUrl(item: ContentSrc): String? {
        "getImageUrl() called with: item = $item"
        // The avatar image goes in the header; the landscape image is used only for the
        // background.
        return item.image?.avatar
    }

    /**
     * Extracts image from item and returns it*/
    private fun getImageUrlArtistBackground(item: ContentSrc): String? {
        "getImageUrlArtistBackground() called with: item = $item"
        return item.image?.landscape
    }

    override fun showContents(items: List<ContentsItem>) {
        "onGetContentList() called with: items = $items"
        // If setupViews returned early the adapter is null and the items are dropped.
        contentAdapter?.setItems(items, true)
    }

    override fun onItemClick(item: ContentsItem, position: Int) {
        "onClickContentItem() called with: item = $item, position = $position"
        discoverListener?.showDetail(item)
    }
}
