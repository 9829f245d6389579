package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * A DDP frame read for its "msg" key only; "ping" asks for a "pong".
 */
data class PingResponse(
    @field:SerializedName("msg")
    val msg: String? = null
)
