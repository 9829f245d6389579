/*
 * Slim genre entry holding only name and id from JSON.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class GenreItem(

    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null

)
