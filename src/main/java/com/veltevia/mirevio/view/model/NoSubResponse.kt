package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * A DDP "nosub" frame; id names the subscription that ended.
 */
data class NoSubResponse(
    @field:SerializedName("msg")
    val msg: String? = null,

    @field:SerializedName("id")
    val id: String? = null
)
