/*
 * Room error reply carrying msg, id and an Error value; absent keys deserialize as null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class InvalidRoomResponse(

    @SerializedName("msg")   val msg: String? = null,
    @SerializedName("id")    val id: String? = null,
    @SerializedName("error") val error: Error? = null

)
