/*
 * Gson-mapped response of three string fields, each defaulting to null, which gives it a
 * no-argument constructor.
 */
package com.veltevia.ottandroidbuildvariant.network.model.login

import com.google.gson.annotations.SerializedName

data class OtpResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: String? = null
)
