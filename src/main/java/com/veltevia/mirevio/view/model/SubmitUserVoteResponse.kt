/*
 * Gson model that reads the JSON action key into a property named userVote.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class SubmitUserVoteResponse(
    @SerializedName("action")
    val userVote: String? = null
)
