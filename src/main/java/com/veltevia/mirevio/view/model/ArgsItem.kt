/*
 * Gson model of one message record: its text, sender, room id, edit, update and send times, and
 * type, each read from a short JSON key such as u, rid, ts or t.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so a missing key leaves null; only msg is a var and can be changed
 * after parsing.
 */
data class ArgsItem(
    @field:SerializedName("msg")
    var msg: String? = null,

    @field:SerializedName("u")
    val U: UserD? = null,

    @field:SerializedName("editedAt")
    val editedAt: EditedAt? = null,

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("rid")
    val rid: String? = null,

    @field:SerializedName("_updatedAt")
    val updatedAt: UpdatedAt? = null,

    @field:SerializedName("ts")
    val ts: Ts? = null,

    @field:SerializedName("t")
    val T: String? = null
)
