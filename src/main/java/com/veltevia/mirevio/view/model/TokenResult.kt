/*
 * Gson model holding id, type and token strings plus a nested TokenExpires whose date is a Long;
 * every field is nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class TokenResult(
    @SerializedName("tokenExpires")
    val tokenExpires: TokenExpires? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("token")
    val token: String? = null
)
