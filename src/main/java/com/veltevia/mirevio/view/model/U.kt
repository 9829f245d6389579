/*
 * Gson model for a user with a name and username; its id is read from the JSON _id key.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class U(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("name")
    val name: String? = null
)
