/*
 * Generic envelope pairing a status flag and message with a payload of type T.
 */
package com.veltevia.mirevio.view.model

data class BaseResponse<T>(
    val status: Boolean,
    val message: String,
    val data : T
)
