/*
 * Holds one parsed video-details JSON response: Gson fills each property from the JSON key named
 * in its @SerializedName, so keys such as "campaign_url" and "is_premium" land in camelCase
 * properties. Nested objects and lists map into the model types named on each property, and keys
 * the JSON leaves out keep their declared defaults.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class VideoDetailsResponse(
    @field:SerializedName("userData")
    val userData: UserData? = null,

    @field:SerializedName("nextStarts")
    val nextStarts: Any? = null,

    @field:SerializedName("sources")
    val sources: Sources? = null,

    @field:SerializedName("defaultTitle")
    val defaultTitle: String? = null,

    @field:SerializedName("language")
    val language: String? = null,

    @field:SerializedName("isOriginal")
    var isOriginal: Boolean = false,

    @field:SerializedName("program")
    val program: Program? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("tvShow")
    val tvShow: String? = null,

    @field:SerializedName("contentOwner")
    val contentOwner: ContentOwner? = null,

    @field:SerializedName("campaign_url")
    val campaignUrl: String? = null,

    @field:SerializedName("castAndCrew")
    val castAndCrew: List<CastAndCrewItem?>? = null,

    @field:SerializedName("duration")
    val duration: String? = null,

    @field:SerializedName("imdbNumber")
    val imdbNumber: Any? = null,

    @field:SerializedName("assets")
    val assets: List<AssetsItem?>? = null,

    @field:SerializedName("advertisement")
    val advertisement: Any? = null,

    @field:SerializedName("genre")
    val genre: List<GenreItem?>? = null,

    @field:SerializedName("season")
    val season: Int? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("contentType")
    val contentType: String? = null,

    @field:SerializedName("saga")
    val saga: Any? = null,

    @field:SerializedName("systemId")
    val systemId: String? = null,

    @field:SerializedName("releaseDate")
    val releaseDate: String? = null,

    @field:SerializedName("episodeNo")
    val episodeNo: Any? = null,

    @field:SerializedName("synopsis")
    val synopsis: String? = null,

    @field:SerializedName("introEnds")
    val introEnds: Any? = null,

    @field:SerializedName("tags")
    val tags: List<Any?>? = null,

    @field:SerializedName("originalBroadcast")
    val originalBroadcast: Any? = null,

    @field:SerializedName("is_premium")
    var isPremium: Boolean = false,

    @field:SerializedName("isTvod")
    var isTvod: Boolean = false,

    @field:SerializedName("relatedContent")
    val relatedContent: List<RelatedContentItem?>? = null,

    @field:SerializedName("introStarts")
    val introStarts: Any? = null,

    @field:SerializedName("category")
    val category: Category? = null,

    @field:SerializedName("downloadOption")
    val downloadOption: DownloadOption? = null,

    @field:SerializedName("isUserSubscribed")
    var isUserSubscribed: Boolean = false,

    @field:SerializedName("detail")
    val detail: String? = null
)
