/*
 * Describes one episode as parsed by Gson, with its season, episode number, assets and download
 * option.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class EpisodesItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("systemId")
    val systemId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("synopsis")
    val synopsis: String? = null,
    @SerializedName("episodeNo")
    val episodeNo: Int? = null,
    @SerializedName("season")
    val season: Int? = null,
    @SerializedName("assets")
    val assets: List<AssetsItem>? = null,
    @SerializedName("duration")
    val duration : String? = null,
    @SerializedName("downloadOption")
    val downloadOption : DownloadOption? = null,
    var downloadProgress : Float? = null
)
