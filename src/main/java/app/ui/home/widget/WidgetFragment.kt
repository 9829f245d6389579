/*
 * Shows one widget of a home response as a list of content. newInstance packs a list position and
 * a JSON string into the arguments, and onCreate parses that string into a CommonResponse with
 * gson. onViewCreated runs the _embedded list through VideoDetailsHelper.INSTANCE.filterAds, takes
 * the entry at that position, and bindWidget builds the RecyclerView and the see-all button for
 * it. Item clicks go to handleItemClick, which records a navigation event on viewModel and may
 * navigate to video details.
 */
package app.ui.home.widget

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.mirevio.view.model.Ads
import com.veltevia.mirevio.view.model.CommonResponse
import com.veltevia.mirevio.view.model.ContentListItem
import com.veltevia.mirevio.view.model.Embedded
import com.veltevia.mirevio.view.model.Promo
import com.veltevia.mirevio.view.model.RelatedContentListItem
import com.veltevia.ottandroidbuildvariant.base.model.ContentType
import com.veltevia.ottandroidbuildvariant.content_selector.view.ContentSelectorActivity
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content
import com.veltevia.waztv.R
import app.abtesting.ViewExtensionsKt.hide
import app.abtesting.ViewExtensionsKt.show
import app.session.AppState
import app.ui.binding.VodWidgetBinding
import app.ui.decoration.GridSpaceDecoration
import app.ui.home.widget.adapter.GridContentAdapter
import app.ui.home.widget.adapter.RailContentAdapter
import app.ui.home.widget.adapter.SingleItemAdapter
import app.ui.theme.ThemeNoOpBinder
import app.ui.theme3.ThemeApplier
import app.ui.widget.layout.WidgetType
import app.video.details.VideoDetailsHelper
import app.videodetails.nav.Screen
import app.videodetails.nav.VideoDetailsNavEvent
import app.videodetails.ui.VideoDetailsFragmentDirections
import app.util.log.Logger

class WidgetFragment : HiltViewBindingFragmentCompat<VodWidgetBinding>(VodWidgetBinding::inflate) {

  private var position: Int = 0
  /**
   * Assigned only in onCreate, and only when arguments exist, so the fragment must be built
   * through newInstance before onViewCreated reads it.
   */
  private lateinit var commonResponse: CommonResponse

  companion object Factory {
    /**
     * The response is passed as a JSON string rather than an object; onCreate parses it back with
     * the same "COMMON_RESPONSE" key.
     */
    fun newInstance(
      position: Int,
      commonResponse: String
    ): WidgetFragment {
      val fragment = WidgetFragment()
      val args = Bundle().apply {
        putInt("POSITION", position)
        putString("COMMON_RESPONSE", commonResponse)
      }
      fragment.arguments = args
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let { args ->
      position = args.getInt("POSITION", 0)
      // The string from the arguments is parsed into a CommonResponse here.
      commonResponse = gson.fromJson(args.getString("COMMON_RESPONSE"), CommonResponse::class.java)
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    createPresenter().apply()
    // Nothing is bound if _embedded is null. The position must be a valid index into the list that
    // filterAds returns.
    commonResponse._embedded
      ?.let { VideoDetailsHelper.INSTANCE.filterAds(it) }
      ?.get(position)
      ?.let { response ->
        bindWidget(response)
      }
  }

  fun createPresenter(): ThemeApplier {
    return ThemeNoOpBinder(binding)
  }

  /**
   * Hides the loading indicator first and then sets up the list. The see-all button opens
   * ContentSelectorActivity for this widget's slug and portrait flag.
   */
  private fun bindWidget(embedded: Embedded) {
    hide(binding.loadingProgress)
    binding.gridList.run {
      layoutManager = createLayoutManager(embedded)
      adapter = createAdapter(embedded)
      addItemDecoration(
        GridSpaceDecoration(
          requireContext(),
          R.dimen.rv_grid_item_space_between
        )
      )
      setHasFixedSize(true)
      clipToPadding = false
    }
    binding.seeAllButton.setOnClickListener {
      ContentSelectorActivity.startWithSlug(
        requireContext(),
        embedded.slug,
        embedded.isPortrait
      )
    }
  }

  /**
   * widgetType GRID or GRID_LAND gives a grid whose span count comes from the helper. A type of
   * PROMO_HOME or ADS, or a widgetType of PROMO, gives a vertical list. Anything else, for example
   * RAIL_LAND, scrolls horizontally.
   */
  private fun createLayoutManager(embedded: Embedded): RecyclerView.LayoutManager {
    return if (embedded.widgetType == WidgetType.GRID.label ||
      embedded.widgetType == WidgetType.GRID_LAND.label
    ) {
      GridLayoutManager(
        context,
        VideoDetailsHelper.INSTANCE.getSpanCount(embedded)
      )
    } else if (embedded.type == WidgetType.PROMO_HOME.label ||
      embedded.type == WidgetType.ADS.label ||
      embedded.widgetType == WidgetType.PROMO.label
    ) {
      LinearLayoutManager(
        context,
        LinearLayoutManager.VERTICAL,
        false
      )
    } else {
      LinearLayoutManager(
        context,
        LinearLayoutManager.HORIZONTAL,
        false
      )
    }
  }

  /**
   * The outer test is on type and the inner ones are on widgetType. Each branch also sets the
   * see-all button: grids hide it and rail adapters show it.
   */
  private fun createAdapter(embedded: Embedded): RecyclerView.Adapter<*> {
    return if (embedded.type != WidgetType.PROMO_HOME.label &&
      embedded.type != WidgetType.ADS.label
    ) {
      if (embedded.widgetType == WidgetType.GRID.label ||
        embedded.widgetType == WidgetType.GRID_LAND.label
      ) {
        hide(binding.seeAllButton)
        // Grid widgets require non-null contents and widgetType, because both are asserted with
        // !!.
        GridContentAdapter(
          embedded.contents!!,
          embedded.widgetType!!,
          { item ->
            handleItemClick(item)
          }
        )
      } else if (embedded.widgetType == WidgetType.EMPTY.label ||
        embedded.widgetType == WidgetType.RAIL_PORT.label ||
        embedded.widgetType == WidgetType.RAIL_LAND.label ||
        embedded.widgetType == WidgetType.RAIL_PORT_LARGE.label
      ) {
        createRailAdapter(embedded)
      } else {
        createRailAdapter(embedded)
      }
    } else {
      // Ads and promos are each shown as a single item, with the type string passed along so the
      // adapter can tell them apart.
      if (embedded.type == WidgetType.ADS.label) {
        SingleItemAdapter(
          embedded.ads as Any,
          embedded.type.toString(),
          { item ->
            handleItemClick(item)
          }
        )
      } else if (embedded.type == WidgetType.PROMO_HOME.label) {
        val promo = embedded.promo
        // The widget's portrait flag is copied onto the promo before it reaches the adapter.
        promo?.isPromoPortrait = embedded.isPortrait
        SingleItemAdapter(
          promo as Any,
          embedded.type.toString(),
          { item ->
            handleItemClick(item)
          }
        )
      } else {
        createRailAdapter(embedded)
      }
    }
  }

  /**
   * Makes the see-all button visible as a side effect, so every rail path ends with the button
   * shown.
   */
  private fun createRailAdapter(embedded: Embedded): RecyclerView.Adapter<*> {
    show(binding.seeAllButton)
    return RailContentAdapter(
      embedded.contents,
      embedded.widgetType.toString(),
      { item ->
        handleItemClick(item)
      }
    )
  }

  /**
   * ContentListItem and Promo both call openContent first and then choose where to go. Ads are
   * ignored.
   */
  private fun handleItemClick(item: Any?) {
    when (item) {
      is ContentListItem -> {
        openContent(
          ContentsItem(
            item.bongoId, item.title, ContentType.CONTENT.name, item.isPremium, item.isTvod
          )
        )
        // A premium item while AppState is not ready records a VALUE_PROPOSITION event and does
        // not navigate. Every other item records EMPTY and opens video details with its bongoId.
        if (item.isPremium && !AppState.isReady) {
          viewModel.setNavigation(VideoDetailsNavEvent.NavigateToLastContent(item.toContent(), Screen.VALUE_PROPOSITION))
        } else {
          viewModel.setNavigation(VideoDetailsNavEvent.NavigateToLastContent(item.toContent(), Screen.EMPTY))
          findNavController().navigate(
            VideoDetailsFragmentDirections.actions.toVideoDetails(
              item.bongoId,
              item.isFromSearchResult
            )
          )
        }
      }

      is Ads -> {
        // Ads have no click action
      }

      is Promo -> {
        // The content type here is null, while list items pass CONTENT.
        openContent(ContentsItem(item.bongoId, item.title, null, item.isPremium, item.isTvod))
        redirectToContent(item.relatedContentItem)
      }
    }
  }

  private fun redirectToContent(content: RelatedContentListItem?) {
    // A promo without related content stops after openContent.
    if (content == null) return
    Logger.debug("redirectToContent() called with: content = $content")

    // The search-result flag is always false for promo redirects.
    findNavController().navigate(VideoDetailsFragmentDirections.actions.toVideoDetails(content.bongoId, false))
  }

  /**
   * defaultTitle is preferred; title is used when it is null.
   */
  private fun ContentListItem.toContent(): Content = Content(
    bongoId,
    defaultTitle ?: title,
    isPremium,
    isTvod
  )
}
