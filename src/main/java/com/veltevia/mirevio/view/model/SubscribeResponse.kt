/*
 * Gson model with a message and a subs list whose entries may themselves be null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class SubscribeResponse(

	@field:SerializedName("msg")
	val msg: String? = null,

	@field:SerializedName("subs")
	val subs: List<String?>? = null
)
