/*
 * Wraps one nullable Long read from the JSON date key.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class EditedAt(

    @field:SerializedName("date")
    val date: Long? = null
)
