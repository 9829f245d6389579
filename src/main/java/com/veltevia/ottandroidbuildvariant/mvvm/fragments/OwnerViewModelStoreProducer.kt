/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields, resolving that owner again on
 * each call.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
