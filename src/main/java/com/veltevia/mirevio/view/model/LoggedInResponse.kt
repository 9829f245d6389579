package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * A DDP frame read for its "msg" key only; "added" follows a successful login.
 */
data class LoggedInResponse(
    @field:SerializedName("msg")
    val msg: String? = null
)
