/*
 * Holds a Gson-parsed reply with a message, a RoomResult and an id; absent keys stay null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CreateRoomResponse(
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("result")
    val result: RoomResult? = null,
    @SerializedName("id")
    val id: String? = null
)
