/*
 * One content list entry read from JSON: bongoId, premium and TVOD flags, rating, title and
 * defaultTitle.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContentListItem(
    @field:SerializedName("bongoId")
    var bongoId: String? = null,

    @field:SerializedName("is_premium")
    var isPremium: Boolean = false,


    @field:SerializedName("isTvod")
    var isTvod: Boolean = false,

    var isFromSearchResult: Boolean = false,
    @field:SerializedName("rating")
    var rating: String? = null,
    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("defaultTitle")
    var defaultTitle: String? = null,
)
