/*
 * Parsed sign-up reply carrying a success flag, a User and a password, each null when its JSON key
 * is missing.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CommentSignupResponse(

    @field:SerializedName("password")
    val password: String? = null,

    @field:SerializedName("success")
    val success: Boolean? = null,

    @field:SerializedName("user")
    val user: User? = null
)
