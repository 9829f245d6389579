/*
 * Gson model for one download choice: a nested DownloadUrls set, a file extension, a protection
 * scheme, platform and quality lists, and expiry given three separate ways (timestamp, days,
 * text). Every field is nullable, so callers must handle any missing key.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class DownloadOption(

    @field:SerializedName("urls")
    val urls: DownloadUrls? = null,

    @field:SerializedName("expiryTimestamp")
    val expiryTimestamp: Long? = null,

    @field:SerializedName("fileExtension")
    val fileExtension: String? = null,

    @field:SerializedName("availableOnPlatforms")
    val availableOnPlatforms: List<String>? = null,

    @field:SerializedName("expiryDays")
    val expiryDays: Int? = null,

    @field:SerializedName("protectionScheme")
    val protectionScheme: String? = null,

    @field:SerializedName("expiry")
    val expiry: String? = null,

    @field:SerializedName("fileQuality")
    val fileQuality: List<String>? = null
)
