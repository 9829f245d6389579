/*
 * An immutable value holder for four nullable pack and gateway strings, compared by value.
 */
package com.veltevia.ottandroidbuildvariant.analytics.model

data class PaymentInfo(
    val packId: String?,
    val packTitle: String?,
    val packKeyword: String?,
    val gateway: String?
)
