/*
 * Gson fills this holder from the JSON keys messages and unreadNotLoaded, and any key that is
 * missing leaves its property null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Result(

    @field:SerializedName("messages")
    val messages: List<ArgsItem?>? = null,

    @field:SerializedName("unreadNotLoaded")
    val unreadNotLoaded: Int? = null
)
