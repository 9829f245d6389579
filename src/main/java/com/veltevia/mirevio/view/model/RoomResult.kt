/*
 * Gson maps the JSON keys of one room object onto these nullable properties, so a missing key
 * leaves its property null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Three property names differ from their JSON keys: default becomes jsonMemberDefault, t becomes
 * T, and _id becomes id.
 */
data class RoomResult(
    @SerializedName("fname") val fname: String? = null,
    @SerializedName("msgs") val msgs: Int? = null,
    @SerializedName("usersCount") val usersCount: Int? = null,
    @SerializedName("rid") val rid: String? = null,
    @SerializedName("default") val jsonMemberDefault: Boolean? = null,
    @SerializedName("t") val T: String? = null,
    @SerializedName("sysMes") val sysMes: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("ro") val ro: Boolean? = null
)
