/*
 * Gson model of one email entry: an address and verified flag, both nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class EmailsItem(

    @field:SerializedName("address")
    val address: String? = null,

    @field:SerializedName("verified")
    val verified: Boolean? = null
)
