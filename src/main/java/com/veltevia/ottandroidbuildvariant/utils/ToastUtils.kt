/*
 * Shows a short toast with a custom layout at the bottom of the screen. The layout's background is
 * themed, the message is set on its text view, and the toast is raised 56 dp from the bottom. The
 * offset is converted to pixels by dpToPx.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.ui.navtheme.ViewBackgroundThemer
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular
import com.veltevia.waztv.R

object ToastUtils : BaseActivity() {

    fun showBottomToast(context: Context, msg: String) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent because the toast hosts it.
        val layout = inflater.inflate(R.layout.custom_bottom_toast, null)
        ViewBackgroundThemer.styler.applyViewBackground(layout)
        val toastText: CustomTextViewRegular = layout.findViewById<View>(R.id.textMsg) as CustomTextViewRegular
        toastText.text = msg
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(
            Gravity.BOTTOM, 0,
            context.dpToPx(56f)
        )
        toast.setView(layout)
        toast.show()

    }


    /**
     * Adds 0.5 before truncating to round to the nearest pixel; for example, 56 dp at density
     * 2.625 gives 147.0 + 0.5, which becomes 147.
     */
    fun Context.dpToPx(dp: Float): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}
