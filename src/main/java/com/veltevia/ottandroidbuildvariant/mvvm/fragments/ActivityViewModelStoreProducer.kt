package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A function that returns the [ViewModelStore] of the [Fragment]'s activity, obtained through
 * [Fragment.requireActivity].
 */
internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Resolved on each call; requireActivity throws IllegalStateException when the fragment is not
     * attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
