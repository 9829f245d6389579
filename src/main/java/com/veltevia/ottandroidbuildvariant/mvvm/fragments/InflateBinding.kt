/*
 * Adapts the generated VideoDetailsBinding inflate call to a three-argument function type, so this
 * singleton can be passed wherever an inflater, parent and attach-flag factory is expected.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.VideoDetailsBinding

/**
 * Function reference to [VideoDetailsBinding.inflate].
 */
internal object InflateBinding : (LayoutInflater, ViewGroup?, Boolean) -> VideoDetailsBinding {
    /**
     * Delegates to inflateBinding, so both entry points inflate the same way.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoDetailsBinding =
        inflateBinding(inflater, parent, attachToParent)

    fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoDetailsBinding =
        VideoDetailsBinding.inflate(inflater,parent,attachToParent)
}
