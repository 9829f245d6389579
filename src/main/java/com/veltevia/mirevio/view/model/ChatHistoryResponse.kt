/*
 * Gson target for a chat history reply: msg, nested Result and id, each null if missing.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ChatHistoryResponse(

    @field:SerializedName("msg")
    val msg: String? = null,

    @field:SerializedName("result")
    val result: Result? = null,

    @field:SerializedName("id")
    val id: String? = null
)
