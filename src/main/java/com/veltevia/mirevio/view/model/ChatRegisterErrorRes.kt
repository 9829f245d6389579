/*
 * Gson target for a chat registration error reply: success flag, errorType, nested Details and
 * error text, each null when absent.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ChatRegisterErrorRes(

    @field:SerializedName("success")
    val success: Boolean? = null,

    @field:SerializedName("errorType")
    val errorType: String? = null,

    @field:SerializedName("details")
    val details: Details? = null,

    @field:SerializedName("error")
    val error: String? = null
)
