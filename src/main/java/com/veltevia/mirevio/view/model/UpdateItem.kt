/*
 * Gson maps a JSON object onto this immutable data class; every field is nullable with a null
 * default, so any key missing from the JSON leaves its field null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the JSON key that is read: "default" goes into jsonMemberDefault,
 * "_id" into id, and "_updatedAt" must be a nested object with a date, not a string.
 */
data class UpdateItem(
    @SerializedName("fname")
    val fname: String? = null,
    @SerializedName("lastMessage")
    val lastMessage: ArgsItem? = null,
    @SerializedName("usersCount")
    val usersCount: Int? = null,
    @SerializedName("default")
    val jsonMemberDefault: Boolean? = null,
    @SerializedName("t")
    val T: String? = null,
    @SerializedName("u")
    val U: U? = null,
    @SerializedName("sysMes")
    val sysMes: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("ro")
    val ro: Boolean? = null,
    @SerializedName("_updatedAt")
    val updatedAt: UpdatedAt? = null,
    @SerializedName("usernames")
    val usernames: List<String>? = null,
    @SerializedName("uids")
    val uids: List<String>? = null
)
