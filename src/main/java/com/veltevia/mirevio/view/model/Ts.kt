/*
 * Wraps one nullable Long from the JSON date key, the same shape as TokenExpires.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Ts(
    @SerializedName("date")
    val date: Long? = null
)
