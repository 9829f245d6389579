/*
 * Shows one promo in a landscape section, with its title, a subtitle built from year and genres,
 * and an image loaded by Glide. The watch-now button hands the promo to the onItemClick callback.
 * The add-to-list button is hidden, yet its label is still set from asynchronous favorite calls to
 * FavoriteRepository. Those calls are skipped when content has no id, and the status check is also
 * skipped when the user is not logged in. A debug flag in the shared AppState triggers a single
 * favorite write for AppState.relatedContentListItem.
 */
package app.ui.adapter.promo

import android.view.View
import app.abtesting.CommonUtils
import app.abtesting.ImageUrls
import app.abtesting.ViewExtensionsKt.hide
import app.abtesting.ViewExtensionsKt.orFalse
import app.net.result.CallInfo
import app.net.result.ResultCallback
import app.session.AppState
import app.ui.binding.SectionPromoLandscapeBinding
import app.ui.home.widget.adapter.BaseViewHolder
import app.ui.navtheme.ItemThemer
import app.util.log.Logger
import app.watchlist2.FavoriteRepository
import com.veltevia.mirevio.view.model.Promo
import com.veltevia.mirevio.view.model.RelatedContentListItem
import com.veltevia.waztv.R
import com.bumptech.glide.Glide

class PromoViewHolder(val binding: SectionPromoLandscapeBinding, val onItemClick: (Promo) -> Unit) :
    BaseViewHolder<Promo>(binding) {

    private val tag = "PromoWidgetViewHolder"

    init {
        // Theming runs once when the holder is built, not on every bind.
        createAdapter().apply()
    }

    private fun onWatchNowClick(item: Promo, view: View?) {
        Logger.b("setCategory() called click: btWatchNow")
        onItemClick(item)
    }

    override fun bind(item: Promo) {
        binding.titleText.text = item.title
        binding.subtitleText.text = getSubtitle(item)
        // The placeholder matches the orientation that isPromoPortrait also requests from
        // ImageUrls, so the image does not change shape when it loads.
        val thumbnail = if (item.isPromoPortrait) {
            R.drawable.ph_content_portrait
        } else {
            R.drawable.ph_promo_landscape
        }

        Glide.with(binding.thumbImage.context)
            .load(ImageUrls.getPromoImageUrl(item.bongoId, item.isPromoPortrait))
            .placeholder(thumbnail).into(binding.thumbImage)

        // The listener is replaced on every bind, so a recycled holder reports the promo it
        // currently shows.
        binding.btWatchNow.setOnClickListener(View.OnClickListener { view: View? ->
            onWatchNowClick(
                item,
                view
            )
        })

        val addToListButton = binding.btAddToList
        hide(addToListButton)

        // Runs only once: the flag is cleared before the call, so only the first holder bound
        // while logged in marks AppState.relatedContentListItem as a favorite, and that item need
        // not be the promo being bound.
        if (AppState.isDebug && CommonUtils.isLoggedIn(itemView.context)) {
            AppState.isDebug = false
            updateWatchListStatus(AppState.relatedContentListItem, true)
        }

        //bind watch list status
        refreshWatchListStatus(item.relatedContentItem)
    }

    fun getSubtitle(item: Promo): String {
        // Example: year "2020" with genres Drama and Action builds ",Drama,Action", becomes "
        // Drama Action" and is trimmed, giving "2020 | Drama Action". With null genres the result
        // is "2020 | ".
        var genreNames = ""
        val genres = item.genre
        if (genres != null)
            for (genre in genres) {
                genreNames += "," + genre.name
            }

        // Every comma becomes a space, including any comma inside a genre name.
        genreNames = genreNames.replace(',', ' ')
        genreNames = genreNames.trim()
        return item.publishedYear + " | " + genreNames
    }

    open fun createAdapter() = ItemThemer(binding)


    //fullfill watch list
    fun refreshWatchListStatus(content: RelatedContentListItem?) {
        val message = "refreshWatchListStatus() called with: content = $content"
        // Returns without a request when there is no content id or no logged-in user, and the
        // button label is left as it was.
        if (content == null || content.contentUuid == null) {
            return
        }
        if (!CommonUtils.isLoggedIn(itemView.context)) {
            return
        }
        val favoriteRepository = FavoriteRepository()
        val resultCallback: ResultCallback<Boolean> = object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean?, callInfo: CallInfo?) {
                val resultMessage = "refreshWatchListStatus: onSuccess() called with: data = $data, callInfo = $callInfo"
                // The label follows the result passed through orFalse.
                updateAddButtonText(orFalse(data))
            }

            override fun onError(th: Throwable, callInfo: CallInfo?) {
                // On error nothing is updated, so the label stays as it was.
                val resultMessage = "refreshWatchListStatus: onFailure() called with: th = $th, callInfo = $callInfo"
            }
        }
        favoriteRepository.checkContentInFavorites(content.contentUuid!!, resultCallback)
    }

    fun updateAddButtonText(watchlisted: Boolean) {
        // True shows the added string and false shows the add_to_list string.
        binding.btAddToList.text = itemView.context.resources.getString(when (watchlisted) {
            true -> R.string.added
            false -> R.string.add_to_list
        })
    }

    /**
     * Unlike refreshWatchListStatus, this method does not check the login itself. After a
     * successful write it shows the requested status rather than any value returned by the server.
     */
    fun updateWatchListStatus(content: RelatedContentListItem?, status: Boolean) {
        val message = "updateWatchListStatus() called with: content = $content, status = $status"
        if (content == null || content.contentUuid == null) {
            return
        }

        val favoriteRepository = FavoriteRepository()
        val resultCallback: ResultCallback<Any> = object : ResultCallback<Any> {
            override fun onSuccess(data: Any?, callInfo: CallInfo?) {
                val resultMessage = "updateWatchListStatus: onSuccess() called with: data = $data, callInfo = $callInfo"
                updateAddButtonText(status)
            }

            override fun onError(th: Throwable, callInfo: CallInfo?) {
                val resultMessage = "updateWatchListStatus: onFailure() called with: th = $th, callInfo = $callInfo"
            }
        }
        favoriteRepository.setFavorite(content.contentUuid!!, status, resultCallback)
    }

}
