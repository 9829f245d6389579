/*
 * Wraps the generated TvAuthorizationModalBinding.inflate call as a singleton three-argument
 * function, so a generic base fragment can take the binding factory as a plain constructor
 * argument.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TvAuthorizationModalBinding

object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, TvAuthorizationModalBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): TvAuthorizationModalBinding {
        return TvAuthorizationModalBinding.inflate(inflater, container, attachToParent)
    }
}
