/*
 * Carries an error body as parsed by Gson: reason, type, message, error text and the isClientSafe
 * flag, each null when its key is absent.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Error(

	@SerializedName("reason") val reason : String? = null,
	@SerializedName("isClientSafe") val isClientSafe : Boolean? = null,
	@SerializedName("errorType") val errorType : String? = null,
	@SerializedName("error") val error : String? = null,
	@SerializedName("message") val message : String? = null
)
