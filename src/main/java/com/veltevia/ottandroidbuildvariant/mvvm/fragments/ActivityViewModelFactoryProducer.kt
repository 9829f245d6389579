package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A function that returns the default [ViewModelProvider.Factory] of the [Fragment]'s activity,
 * obtained through [Fragment.requireActivity].
 */
internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Looked up at call time; requireActivity throws IllegalStateException if the fragment has no
     * activity yet.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
