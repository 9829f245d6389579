/*
 * Holds one nullable identifier that Gson writes under the JSON key adjust_id.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdjustIdRequest(
    @Expose
    @SerializedName("adjust_id")
    var adjustId: String?=null
)
