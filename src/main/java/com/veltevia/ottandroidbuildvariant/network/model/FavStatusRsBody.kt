/*
 * Gson-mapped response body; every field is nullable, so keys missing from the JSON stay null.
 */
package com.veltevia.ottandroidbuildvariant.network.model

import com.google.gson.annotations.SerializedName

data class FavStatusRsBody (
    @SerializedName("code") var code : String?,
    @SerializedName("message") var message : String?,
    @SerializedName("status") var status : Boolean?
)
