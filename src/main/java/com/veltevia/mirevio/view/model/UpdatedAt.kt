/*
 * Wraps the numeric date inside a nested JSON object such as UpdateItem's "_updatedAt".
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class UpdatedAt(
    @SerializedName("date")
    val date: Long? = null
)
