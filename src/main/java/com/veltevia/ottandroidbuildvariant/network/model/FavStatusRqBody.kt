/*
 * Gson-serialized request body with a single nullable bongoId field.
 */
package com.veltevia.ottandroidbuildvariant.network.model

import com.google.gson.annotations.SerializedName

data class FavStatusRqBody(
    @SerializedName("bongoId") var bongoId: String?
)
