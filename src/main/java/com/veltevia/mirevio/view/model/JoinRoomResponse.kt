/*
 * Room join reply carrying msg, id and a TokenResult; missing keys stay null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class JoinRoomResponse(

        @SerializedName("msg")    val msg: String? = null,
        @SerializedName("result") val result: TokenResult? = null,
        @SerializedName("id")     val id: String? = null
)
