/*
 * Holds one channel record parsed by Gson, with each @SerializedName mapping a JSON key onto a
 * Kotlin property, and nested objects parsed into CustomFields, ArgsItem and U.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so any absent JSON key reads as null; the keys
 * "_id", "_updatedAt" and "default" go into id, updatedAt and jsonMemberDefault, and usernames
 * elements stay untyped.
 */
data class ChannelsItem(

    @SerializedName("broadcast")
    val broadcast: Boolean? = null,

    @SerializedName("fname")
    val fname: String? = null,

    @SerializedName("msgs")
    val msgs: Int? = null,

    @SerializedName("lm")
    val lm: String? = null,

    @SerializedName("customFields")
    val customFields: CustomFields? = null,

    @SerializedName("lastMessage")
    val lastMessage: ArgsItem? = null,

    @SerializedName("usersCount")
    val usersCount: Int? = null,

    @SerializedName("default")
    val jsonMemberDefault: Boolean? = null,

    @SerializedName("t")
    val T: String? = null,

    @SerializedName("encrypted")
    val encrypted: Boolean? = null,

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
    val updatedAt: String? = null,

    @SerializedName("ts")
    val ts: String? = null,

    @SerializedName("usernames")
    val usernames: List<Any>? = null
)
