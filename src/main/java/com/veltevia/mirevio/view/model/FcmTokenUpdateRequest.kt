/*
 * Request body pairing a token with os and externalUserId; every field defaults to null until set.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class FcmTokenUpdateRequest(

    @SerializedName("os")            var os: String? = null,
    @SerializedName("externalUserId") var externalUserId: String? = null,
    @SerializedName("token")         var token: String? = null

)
