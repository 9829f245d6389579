/*
 * A mutable pair of a nullable selection flag and a nullable string, both defaulting to null.
 */
package com.veltevia.ottandroidbuildvariant.base.model

data class ValuePropState(
    var isValuePropSelected: Boolean? = null,
    var valuePropData: String? = null
)
