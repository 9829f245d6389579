package com.veltevia.ottandroidbuildvariant.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTvAuthorizationModalBinding

/**
 * Handed to the base class to inflate the modal's binding; attachToParent is passed through
 * unchanged.
 */
object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTvAuthorizationModalBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTvAuthorizationModalBinding {
        return FragmentTvAuthorizationModalBinding.inflate(inflater, container, attachToParent)
    }
}
