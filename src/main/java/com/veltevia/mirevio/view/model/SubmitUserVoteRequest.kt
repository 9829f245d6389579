/*
 * Gson request body carrying a content id and an action string; the var fields can be filled after
 * construction.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class SubmitUserVoteRequest(
    @SerializedName("contentId")
    var contentId: String? = null,
    @SerializedName("action")
    var action: String? = null
)
