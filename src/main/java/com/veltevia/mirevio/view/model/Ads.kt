/*
 * Holds one nullable ad slot string read from the JSON key slot; @Keep protects it from code
 * shrinking.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Ads(
    @SerializedName("slot")
    var slot: String? = null
)
