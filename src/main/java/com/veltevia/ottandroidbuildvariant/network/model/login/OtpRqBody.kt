/*
 * Gson request body pairing an msisdn with an operator, both defaulting to null.
 */
package com.veltevia.ottandroidbuildvariant.network.model.login

import com.google.gson.annotations.SerializedName

data class OtpRqBody(
    @SerializedName("msisdn") var msisdn: String? = null,
    @SerializedName("operator") var operator: String? = null
)
