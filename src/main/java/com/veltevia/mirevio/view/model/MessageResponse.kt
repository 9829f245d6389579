package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * A DDP "changed" frame of the room message stream; fields.args holds the new or edited messages.
 */
data class MessageResponse(
    @field:SerializedName("msg")
    val msg: String? = null,

    @field:SerializedName("fields")
    val fields: Fields? = null
)
