/*
 * Gson model for user_uuid and platform_uuid strings; missing keys leave them null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class CustomFields(

    @field:SerializedName("user_uuid")
    val userUuid: String? = null,

    @field:SerializedName("platform_uuid")
    val platformUuid: String? = null
)
