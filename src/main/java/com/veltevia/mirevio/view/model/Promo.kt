/*
 * Holds one promotional entry read by Gson from JSON, including its linked content item and genre
 * list.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys stay null or false; isPromoPortrait lacks
 * SerializedName, so Gson matches it by its field name.
 */
@Keep
data class Promo(
    @SerializedName("bongoId")
    var bongoId: String? = null,
    @SerializedName("content")
    var relatedContentItem: RelatedContentListItem? = null,
    var isPromoPortrait: Boolean = false,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("genre")
    var genre: List<Genre>? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("publishedYear")
    var publishedYear: String? = null,
    @SerializedName("season")
    var season: Any? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("is_premium")
    var isPremium: Boolean = false,
    @SerializedName("isTvod")
    var isTvod: Boolean = false,
    @SerializedName("video_url")
    var videoUrl: String? = null
)
