package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veltevia.ottandroidbuildvariant.databinding.FragmentVideoDetailsBinding

/**
 * Function reference to [FragmentVideoDetailsBinding.inflate].
 */
internal object InflateBinding : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoDetailsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVideoDetailsBinding =
        inflateBinding(inflater, parent, attachToParent)

    /**
     * With attachToParent true the inflated root is added to parent immediately; otherwise the
     * caller attaches it.
     */
    fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVideoDetailsBinding =
        FragmentVideoDetailsBinding.inflate(inflater,parent,attachToParent)
}
