/*
 * Gson maps the name and id strings of a JSON object into this pair, and either one may be null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class RolesItem(

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: String? = null
)
