/*
 * Tints the video details tab indicator once the watched view is attached to a window, then stops
 * listening.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.view.View
import app.ui.theme.ThemeTabBinder

internal class TabLayoutAttachListener(val targetView: View, val viewContext: VideoDetailsFragment) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removes itself from targetView before tinting, so later attachments of targetView do not
        // tint again.
        targetView.removeOnAttachStateChangeListener(this)
        ThemeTabBinder.helper.tintTabIndicator(viewContext.binding.tabLayout)
    }
    override fun onViewDetachedFromWindow(view: View) {
    }
}
