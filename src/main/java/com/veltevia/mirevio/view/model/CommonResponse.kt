/*
 * Wraps a reply whose "_embedded" key holds a list of Embedded items.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CommonResponse(

    @field:SerializedName("_embedded")
    var _embedded: List<Embedded>? = null
)
