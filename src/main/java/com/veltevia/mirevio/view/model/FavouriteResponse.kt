/*
 * Wraps the like state found under the JSON "_embedded" key.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class FavouriteResponse(

        @SerializedName("_embedded") val embedded: FavEmbedded? = null
)
