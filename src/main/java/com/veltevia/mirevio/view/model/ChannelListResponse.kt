/*
 * Gson model of a paged channel listing: the channels with total, offset and count numbers and a
 * success flag.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is null when its key is missing.
 */
data class ChannelListResponse(

	@field:SerializedName("total")
	val total: Int? = null,

	@field:SerializedName("channels")
	val channels: List<ChannelsItem>? = null,

	@field:SerializedName("offset")
	val offset: Int? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("count")
	val count: Int? = null
)
