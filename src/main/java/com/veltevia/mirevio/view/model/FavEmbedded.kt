/*
 * Gson model for like state: whether it is liked and its count, both nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class FavEmbedded(

    @SerializedName("like") val like: Boolean? = null,
    @SerializedName("likeCount") val likeCount: Double? = null

)
