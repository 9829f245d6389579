/*
 * Gson reads hls as a nested Hls object and mpd and mp4 as plain strings; a missing key stays
 * null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Urls(
    @SerializedName("hls")
    val hls: Hls? = null,
    @SerializedName("mpd")
    val mpd: String? = null,
    @SerializedName("mp4")
    val mp4: String? = null
)
