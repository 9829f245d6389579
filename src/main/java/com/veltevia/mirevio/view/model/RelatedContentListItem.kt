/*
 * Identifies linked content by bongoId and contentUuid; Promo holds it under the content key.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * publishOn is typed Any, so Gson accepts whatever JSON value arrives.
 */
@Keep
data class RelatedContentListItem(
    @SerializedName("bongoId")
    var bongoId: String? = null,
    @SerializedName("contentUuid")
    var contentUuid: String? = null,
    @SerializedName("defaultTitle")
    var defaultTitle: String? = null,
    @SerializedName("is_premium")
    var isPremium: Boolean = false,
    @SerializedName("publish_on")
    var publishOn: Any? = null,
    @SerializedName("releaseDate")
    var releaseDate: String? = null
)
