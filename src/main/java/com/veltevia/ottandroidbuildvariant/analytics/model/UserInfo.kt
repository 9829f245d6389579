/*
 * Immutable user snapshot: nullable id, msisdn and device strings, plus login and subscription
 * flags.
 */
package com.veltevia.ottandroidbuildvariant.analytics.model

data class UserInfo(
    val userId: String?,
    val isLoggedIn: Boolean,
    val msisdn: String?,
    val isSubscribed: Boolean,
    val device: String?
)
