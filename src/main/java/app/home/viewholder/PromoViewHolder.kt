/*
 * Binds a promo entry from a home category into a card with a thumbnail, title, subtitle, a watch
 * button and an add-to-list toggle. setCategory drives the work: it records the bound content,
 * fills the views, loads the image with Glide, wires both buttons, then asks FavoriteRepository
 * whether the content is already in the list so the toggle label can be set. An add-to-list tap
 * while logged out stores a pending flag and the content in the shared AppState and shows a login
 * dialog. The next bind after login sends that stored request. Server replies arrive through
 * ResultCallback and only ever change the toggle label; errors are ignored.
 */
package app.home.viewholder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.abtesting.CommonUtils
import app.abtesting.ImageUrls
import app.abtesting.ViewExtensionsKt.orFalse
import app.analytics.ContentMapper
import app.base.auth.LoginType
import app.dialogs.MessageDialog
import app.home.contract2.HomeCategoryView
import h.d.b.w.promo.PromoData
import app.net.result.CallInfo
import app.net.result.ResultCallback
import app.session.AppState
import app.session2.SessionState
import app.ui.navtheme.ItemThemer
import app.watchlist2.FavoriteRepository
import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2
import com.veltevia.waztv.R
import com.bumptech.glide.Glide

class PromoViewHolder(itemView: View, isChromecast: Boolean) : CategoryViewHolder(itemView) {

    private val thumbnailView: ImageView = itemView.findViewById<ImageView>(R.id.ivThumb)

    /**
     * The watch button is tinted once, when the holder is created, not on each bind.
     */
    private val watchNowButton: Button = itemView.findViewById<Button>(R.id.btWatchNow).apply {
        ItemThemer.styler.applyButtonTint(this)
    }

    private val addToListButton: Button = itemView.findViewById(R.id.btAddToList)


    private val titleView: TextView = itemView.findViewById<TextView>(R.id.tvTitle)

    private val subtitleView: TextView = itemView.findViewById<TextView>(R.id.tvSubtitle)

    /**
     * Content of the current bind. setFavorite replies compare against it so that a recycled
     * holder does not show a label for content it no longer displays.
     */
    private var boundContent: ContentsItem? = null

    override fun setCategory(category: CommonCategorySelector) {

        // Assigned before the null check, so a category without promo data clears it. The method
        // then returns, and the views keep the previous bind's text, image and listeners.
        boundContent = category.promoData?.content
        val promoItem = category.promoData ?: return

        titleView.text = promoItem.title
        subtitleView.text = buildSubtitle(promoItem)

        // The category's orientation picks the image variant. The landscape placeholder is shown
        // either way until Glide finishes.
        val imagePort = category.isPortrait
        val imageUrl = buildImageUrl(promoItem.bongoId, imagePort)
        Glide.with(thumbnailView.context)
            .load(imageUrl)
            .placeholder(R.drawable.ph_promo_landscape)
            .into(thumbnailView)

        watchNowButton.setOnClickListener {
            redirectToContent(promoItem.content)
        }
        addToListButton.setOnClickListener {
            // When logged out, the tap becomes a pending request in AppState. The login dialog's
            // cancel clears it, and a later bind completes it.
            if (!CommonUtils.isLoggedIn(itemView.context)) {
                showLoginPrompt()
                AppState.isDebug = true
                AppState.contentsItem = promoItem.content
                return@setOnClickListener
            }

            // The action is read from the current button text: a label containing '+' asks to add,
            // and any other label asks to remove. This depends on the wording of the string
            // resources set by updateAddButtonLabel.
            var label = addToListButton.text.toString()
            if (label.contains("+")) {
                updateWatchListStatus(promoItem.content, true)
            } else {
                updateWatchListStatus(promoItem.content, false)
            }

        }

        // Finish the add-to-list request that was waiting for login
        if (AppState.isDebug && CommonUtils.isLoggedIn(itemView.context)) {
            // Cleared first so the stored request is sent once, not again on every later bind. The
            // stored content may belong to a different card; its reply changes this label only
            // when its uuid matches boundContent.
            AppState.isDebug = false
            updateWatchListStatus(AppState.contentsItem, true)
        }

        // Sets the label from the server's current answer. When logged out or without a uuid this
        // does nothing, and the label keeps its previous text.
        refreshWatchListStatus(promoItem.content)

    }

    private fun buildImageUrl(bongoId: String?, imagePort: Boolean): String? {
        return ImageUrls.getPromoImageUrl(bongoId, imagePort)
    }

    /**
     * Example: genres Drama and Comedy fold to ',Drama,Comedy'; commas become spaces, and trim
     * gives 'Drama Comedy'. With year 2020 the result is '2020 | Drama Comedy'. Null genres give
     * '2020 | '. A genre name containing a comma is also split by a space.
     */
    private fun buildSubtitle(promoItem: PromoData): String {
        var genresStr = promoItem.genres?.fold("") { acc, genre -> "$acc,${genre.name}" } ?: ""
        genresStr = genresStr.replace(',', ' ').trim()
        return "${promoItem.publishedYear} | $genresStr"
    }

    override fun setListener(listener: HomeCategoryView?) {
        super.setListener(listener)
    }

    fun updateAddButtonLabel(isInWatchList: Boolean) {
        addToListButton.text = if (isInWatchList) itemView.context.resources.getString(R.string.added) else itemView.context.resources.getString(
            R.string.add_to_list)
    }

    fun openLoginScreen() {
        LoginActivity.startLogin(itemView.context, LoginType.TYPE_OTP_VERIFIED)
    }

    /**
     * Shown only when the holder's context is a LandingActivity. In any other context the tap
     * shows nothing, although the caller has already set the pending flag.
     */
    fun showLoginPrompt() {
        val context = itemView.context
        if (context is LandingActivity) {
            val landingActivity: LandingActivity = context
            val builder = MessageDialog.Builder(landingActivity.getFragmentManagerCompat())
            builder.setLayoutRes(R.layout.custom_dialog_pr_nl)
            builder.setTitle(landingActivity.getString(R.string.hi_there))
            builder.setMessage(landingActivity.getString(R.string.login_to_use))
            builder.setPositiveText(landingActivity.getString(R.string.login))
            builder.setNegativeText(landingActivity.getString(R.string.cancel_2))
            builder.setListener(object : MessageDialog.ButtonListener {

                override fun onPositiveClick() {
                    openLoginScreen()
                }

                // Cancelling clears the pending flag in AppState.
                override fun onNegativeClick() {
                    AppState.isDebug = false
                }
            })
            builder.build().showDialog()
        }

    }

    /**
     * Null content is ignored. Otherwise the content is converted through ContentMapper and stored
     * in SessionState before the details screen opens with its bongo id.
     */
    fun redirectToContent(content: ContentsItem?) {
        content ?: return
        SessionState.setCurrentSelectedContent(ContentMapper.toContentItem(content))
        if (CommonUtils.isCastEnabled()) {
            VideoDetailsActivity2.launchFromSearch(itemView.context, content.getBongoId(), false)
        } else {
            VideoDetailsActivity2.launchFromSearch(itemView.context, content.getBongoId(), false)
        }

    }

    /**
     * Skips when the content or its uuid is null or the user is logged out. A new
     * FavoriteRepository is made for each call.
     */
    fun refreshWatchListStatus(content: ContentsItem?) {

        content.let {

            content ?: return

            if (content.contentUuid == null) {
                return
            }

            if (!CommonUtils.isLoggedIn(itemView.context)) {
                return
            }

            val watchListApiService = FavoriteRepository()
            watchListApiService.checkContentInFavorites(content.contentUuid!!, object : ResultCallback<Boolean?> {
                override fun onSuccess(
                    data: Boolean?,
                    callInfo: CallInfo?
                ) {
                    // The reply passes through orFalse before it chooses the label.
                    updateAddButtonLabel(orFalse(data))
                }

                override fun onError(
                    th: Throwable,
                    callInfo: CallInfo?
                ) {
                }
            })
        }

    }

    /**
     * A status of true adds the content and false removes it. No login check is made here; callers
     * in setCategory check login first.
     */
    fun updateWatchListStatus(content: ContentsItem?, status: Boolean) {

        content.let {

            content ?: return

            if (content.contentUuid == null) {
                return
            }

            val watchListApiService = FavoriteRepository()
            watchListApiService.setFavorite(content.contentUuid!!, status, object : ResultCallback<Any?> {
                override fun onSuccess(data: Any?, callInfo: CallInfo?) {
                    // The label changes only after the server confirms, and only for the bound content.
                    if (content.contentUuid == boundContent?.contentUuid) {
                        updateAddButtonLabel(status)
                    }
                }

                // On failure the label is left as it was.
                override fun onError(
                    th: Throwable,
                    callInfo: CallInfo?
                ) {
                }
            })
        }
    }
}
