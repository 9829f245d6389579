/*
 * Gson reads msg and id as strings from the top-level response and nests result as a RoomResults
 * object.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class RoomListResponse(

    @field:SerializedName("msg")
    val msg: String? = null,

    @field:SerializedName("result")
    val result: RoomResults? = null,

    @field:SerializedName("id")
    val id: String? = null
)
