/*
 * Gson model of one cast or crew member, holding an id, first, last and real names, and a list of
 * roles.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Both the roles list and its items may be null.
 */
data class CastAndCrewItem(

	@field:SerializedName("roles")
	val roles: List<RolesItem?>? = null,

	@field:SerializedName("lastName")
	val lastName: String? = null,

	@field:SerializedName("realName")
	val realName: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("firstName")
	val firstName: String? = null
)
