package com.veltevia.ottandroidbuildvariant.base.model;

/**
 * What a saved click opens again: a video, a live channel or the package list. Analytics sends
 * the lower-case name.
 */
public enum ContentType {
    CONTENT,
    CHANNEL,
    PACKAGE_LIST
}
