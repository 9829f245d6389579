/*
 * Holds a screen name and class name, both mutable and non-null.
 */
package com.veltevia.ottandroidbuildvariant.analytics.model

data class PageInfo(
    var screenName: String,
    var className: String
)
