/*
 * Gson maps a user JSON object onto this immutable data class, and missing keys stay null; emails
 * and customFields are parsed into nested types, while createdAt and updatedAt stay raw strings.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * roles is typed List<String?>, so callers must handle null entries inside the array.
 */
data class User(
    @SerializedName("emails")
    val emails: List<EmailsItem>? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("customFields")
    val customFields: CustomFields? = null,
    @SerializedName("roles")
    val roles: List<String?>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("_updatedAt")
    val updatedAt: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("status")
    val status: String? = null
)
