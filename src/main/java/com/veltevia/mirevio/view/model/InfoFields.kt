/*
 * Account info: username plus a list of EmailsItem entries, all nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class InfoFields(

    @SerializedName("emails") val emails: List<EmailsItem>? = null,
    @SerializedName("username") val username: String? = null

)
