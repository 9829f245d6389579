/*
 * Holds optional hls, mpd and mp4 URL strings, nested under DownloadOption's urls key.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class DownloadUrls(

    @field:SerializedName("hls")
    val hls: String? = null,

    @field:SerializedName("mpd")
    val mpd: String? = null,

    @field:SerializedName("mp4")
    val mp4: String? = null
)
