/*
 * Pairs a nullable asset code with its location, both read by Gson.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class AssetsItem(

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("location")
    val location: String? = null
)
