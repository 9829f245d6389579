/*
 * Connect reply with a message and a session string, both null unless the JSON sends them.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ConnectResponse(

    @field:SerializedName("msg")
    val msg: String? = null,

    @field:SerializedName("session")
    val session: String? = null
)
