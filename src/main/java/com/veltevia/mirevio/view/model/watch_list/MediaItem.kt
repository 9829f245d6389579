/*
 * Describes one media entry as Gson reads it from JSON, including its owner and episode data.
 */
package com.veltevia.mirevio.view.model.watch_list

import com.veltevia.mirevio.view.model.ContentOwner
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: bongoId reads "systemId" and isPremium reads
 * "is_premium". Missing flags default to false and episodeNo to 0.
 */
data class MediaItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("systemId")
    val bongoId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("defaultTitle")
    val defaultTitle: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("is_premium")
    val isPremium: Boolean = false,
    @SerializedName("isTvod")
    val isTvod: Boolean = false,
    @SerializedName("season")
    val season: String? = null,
    @SerializedName("episodeNo")
    val episodeNo: Int = 0,
    @SerializedName("contentOwner")
    val contentOwner: ContentOwner? = null
)
