/*
 * Gson model for a method and field string pair, each nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Details(

    @field:SerializedName("method")
    val method: String? = null,

    @field:SerializedName("field")
    val field: String? = null
)
