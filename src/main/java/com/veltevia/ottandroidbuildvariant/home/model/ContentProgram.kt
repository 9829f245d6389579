/*
 * Gson maps the JSON keys uuid, title and defaultTitle onto these nullable fields; any absent key
 * stays null.
 */
package com.veltevia.ottandroidbuildvariant.home.model

import com.google.gson.annotations.SerializedName

data class ContentProgram(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("defaultTitle")
    val defaultTitle: String? = null
)
