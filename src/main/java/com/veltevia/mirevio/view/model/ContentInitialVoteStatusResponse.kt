/*
 * Maps the JSON "action" key to contentVoteStatus, which is null when absent.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ContentInitialVoteStatusResponse(

	@field:SerializedName("action")
	val contentVoteStatus : String? = null
)
