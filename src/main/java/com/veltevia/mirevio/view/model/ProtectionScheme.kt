/*
 * Pairs a protection type with its drmId, both null when their keys are absent.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ProtectionScheme(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("drmId")
    val drmId: String? = null
)
