/*
 * Content owner with nullable name and id strings read from JSON.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class ContentOwner(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null
)
