/*
 * A small user record read from the keys name, _id and username.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * name is a var that counts in equals and hashCode, so changing it changes both.
 */
data class UserD(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("username")
    val username: String? = null
)
