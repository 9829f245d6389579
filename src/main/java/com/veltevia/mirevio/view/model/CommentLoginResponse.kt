/*
 * Gson target for a comment login reply: password, id and username strings, null when absent.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CommentLoginResponse(

    @field:SerializedName("password")
    val password: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("username")
    val username: String? = null
)
