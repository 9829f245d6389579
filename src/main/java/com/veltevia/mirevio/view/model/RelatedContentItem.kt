/*
 * Describes one related content entry read from JSON, with title fields, episode and season data
 * and an asset list.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * The assets list may be null, and so may each element in it.
 */
data class RelatedContentItem(
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("systemId")
    val systemId: String? = null,
    @SerializedName("assets")
    val assets: List<AssetsItem?>? = null,
    @SerializedName("episodeNo")
    val episodeNo: Int? = null,
    @SerializedName("defaultTitle")
    val defaultTitle: String? = null,
    @SerializedName("season")
    val season: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null
)
