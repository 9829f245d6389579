/*
 * Holds device_name and user_code, declared non-null, plus a nullable error string, all read from
 * JSON keys.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ConnectTvInfo(

    @field:SerializedName("device_name")
    val device_name: String,

    @field:SerializedName("user_code")
    val user_code: String,

    @field:SerializedName("error")
    val error: String?
)
