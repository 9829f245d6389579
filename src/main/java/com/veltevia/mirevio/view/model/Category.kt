/*
 * Gson model of a category with a name, slug and id, all nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Category(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("slug")
	val slug: String? = null,

	@field:SerializedName("id")
	val id: String? = null
)
