/*
 * Publish date as sent in JSON: raw date text, a timezone string and the numeric timezone_type,
 * all nullable.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContentPubDate(
	@field:SerializedName("date")
	var date: String? = null,

	@field:SerializedName("timezone")
	var timezone: String? = null,

	@field:SerializedName("timezone_type")
	var timezoneType: Int? = null
)
