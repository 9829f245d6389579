/*
 * Pairs a url with its mime type; missing keys leave null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Hls(

    @SerializedName("mime") val mime: String? = null,
    @SerializedName("url") val url: String? = null

)
