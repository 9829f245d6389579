/*
 * Only message maps to a JSON key; isGranted has no key and starts false.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ConnectTvVerify(
    @SerializedName("message")
    val message: String?="",
    var isGranted: Boolean=false
)
