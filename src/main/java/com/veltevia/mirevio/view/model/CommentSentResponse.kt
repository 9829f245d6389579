/*
 * Gson target for a sent-comment reply: msg, a Boolean result and id, null when absent.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CommentSentResponse(

    @field:SerializedName("msg")
    val msg: String? = null,

    @field:SerializedName("result")
    val result: Boolean? = null,

    @field:SerializedName("id")
    val id: String? = null
)
