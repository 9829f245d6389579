package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.fragment.app.Fragment

/**
 * A simple producer which returns the [fragment] provided at construction.
 */
internal class FragmentProducer(val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the constructor's fragment on every call; nothing new is created.
     */
    override fun invoke(): Fragment = fragment
}
