/*
 * Holds an etag string for one dimension, filled by Gson from JSON.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Etag(

    @SerializedName("dimension") var dimension: String? = null,
    @SerializedName("etag") var etag: String? = null

)
