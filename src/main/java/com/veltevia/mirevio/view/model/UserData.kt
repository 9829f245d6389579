/*
 * Holds a like flag and a rating that Gson reads from userLike and userRating.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and absent keys keep false
 * and 0.
 */
data class UserData(
    @SerializedName("userLike")
    var userLike: Boolean = false,
    @SerializedName("userRating")
    var userRating: Int = 0,
)
