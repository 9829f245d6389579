/*
 * Recolours navigation drawer, account menu and list item views with the colour strings held in
 * ThemeColors. Every function lives in the companion and is marked JvmStatic, so Java code calls
 * them on NavThemer itself. Each one first returns without changes when ThemeApplier.isEnabled()
 * is false. Colours are hex strings converted with Color.parseColor, which throws
 * IllegalArgumentException on text it cannot parse. Views are looked up by id on each call, and
 * most lookups have no null check, so the layout passed in must contain those ids.
 */
package app.ui.navtheme

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import app.abtesting.ThemeColors
import app.abtesting.UiUtilsKt.buildStateColors
import app.abtesting.UiUtilsKt.createLayeredSelector
import app.abtesting.UiUtilsKt.createSolidDrawable
import app.abtesting.UiUtilsKt.tintStartDrawable
import app.ui.theme3.ThemeApplier
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular
import com.veltevia.waztv.R

class NavThemer : ThemeApplier() {

    companion object {
        @JvmStatic
        fun applyDrawerHeader(drawer: DrawerLayout) {
            if (!ThemeApplier.isEnabled()) return
            // The header title uses the text colour and the subtitle the hint colour, against the
            // background colour set on the header layout.
            drawer.findViewById<CustomTextViewRegular>(R.id.tvNavHeaderTitle).setTextColor(Color.parseColor(ThemeColors.textColor))
            drawer.findViewById<CustomTextViewRegular>(R.id.tvNavHeaderSubTitle).setTextColor(Color.parseColor(ThemeColors.hintColor))
            drawer.findViewById<RelativeLayout>(R.id.rl_drawerHeader).setBackgroundColor(Color.parseColor(ThemeColors.backgroundColor))
            // These two lookups use a safe call, so a drawer without the login button or logo is
            // still themed. The lookups above throw NullPointerException if their view is absent.
            drawer.findViewById<TextView>(R.id.viewLoginRegister)?.backgroundTintList = buildStateColors(ThemeColors.brandColor)
            drawer.findViewById<ImageView>(R.id.ivNavLogo)?.setColorFilter(Color.parseColor(ThemeColors.textColor), PorterDuff.Mode.SRC_IN)
        }

        @JvmStatic
        fun applyDrawerFooter(drawer: DrawerLayout) {
            if (!ThemeApplier.isEnabled()) return
            // All three footer links share the primary text colour.
            drawer.findViewById<TextView>(R.id.tvFaq).setTextColor(Color.parseColor(ThemeColors.textColor))
            drawer.findViewById<TextView>(R.id.tvPrivacy).setTextColor(Color.parseColor(ThemeColors.textColor))
            drawer.findViewById<TextView>(R.id.tvLicense).setTextColor(Color.parseColor(ThemeColors.textColor))
        }

        @JvmStatic
        fun applyTextView(textView: TextView) {
            if (!ThemeApplier.isEnabled()) return
            // Recolours through tintStartDrawable with the text colour; no other property of the
            // view is set here.
            tintStartDrawable(textView, ThemeColors.textColor)
        }

        @JvmStatic
        fun applyAccountMenu(view: View) {
            if (!ThemeApplier.isEnabled()) return
            // Menu entries take the text colour, while the login tip and button text take the hint
            // colour. The three dividers use the surface colour, the same one applyItemView and
            // applyBackground give list items.
            view.findViewById<TextView>(R.id.tvMyAccount).setTextColor(Color.parseColor(ThemeColors.textColor))
            view.findViewById<TextView>(R.id.tvMyWatchlist).setTextColor(Color.parseColor(ThemeColors.textColor))
            view.findViewById<TextView>(R.id.tvMyFavourite).setTextColor(Color.parseColor(ThemeColors.textColor))
            view.findViewById<TextView>(R.id.tvSubscribe).setTextColor(Color.parseColor(ThemeColors.textColor))
            view.findViewById<TextView>(R.id.tvMyDownload).setTextColor(Color.parseColor(ThemeColors.textColor))
            view.findViewById<TextView>(R.id.tvSettings).setTextColor(Color.parseColor(ThemeColors.textColor))
            view.findViewById<TextView>(R.id.tvHelp).setTextColor(Color.parseColor(ThemeColors.textColor))
            view.findViewById<TextView>(R.id.tvRate).setTextColor(Color.parseColor(ThemeColors.textColor))
            view.findViewById<TextView>(R.id.tvSign).setTextColor(Color.parseColor(ThemeColors.textColor))
            view.findViewById<TextView>(R.id.tvLoginRegisterTip).setTextColor(Color.parseColor(ThemeColors.hintColor))
            // Looked up as a Button, so here the id must resolve to a Button, whereas
            // applyDrawerHeader accepts any TextView with that id.
            view.findViewById<Button>(R.id.viewLoginRegister).setTextColor(Color.parseColor(ThemeColors.hintColor))
            view.findViewById<Button>(R.id.viewLoginRegister).backgroundTintList = buildStateColors(ThemeColors.brandColor)
            view.findViewById<View>(R.id.dividerMyAccount).setBackgroundColor(Color.parseColor(ThemeColors.surfaceColor))
            view.findViewById<View>(R.id.dividerAppSettings).setBackgroundColor(Color.parseColor(ThemeColors.surfaceColor))
            view.findViewById<View>(R.id.divider_login).setBackgroundColor(Color.parseColor(ThemeColors.surfaceColor))
        }

        @JvmStatic
        fun applyHeaderView(view: View) {
            if (!ThemeApplier.isEnabled()) return
            view.findViewById<TextView>(R.id.tvTitle).setTextColor(Color.parseColor(ThemeColors.textColor))
            val root = view.findViewById<LinearLayout>(R.id.layoutRoot)
            // The root background becomes a drawable built from the background and brand colours,
            // replacing whatever background the layout declared.
            root.background = createLayeredSelector(ThemeColors.backgroundColor, ThemeColors.brandColor)
        }

        @JvmStatic
        fun applyItemView(view: View) {
            if (!ThemeApplier.isEnabled()) return
            // The item root and divider both take the surface colour, so the divider blends into
            // the item.
            view.findViewById<View>(R.id.layoutRoot).background = createSolidDrawable(ThemeColors.surfaceColor, 0, 0)
            view.findViewById<View>(R.id.viewDivider).setBackgroundColor(Color.parseColor(ThemeColors.surfaceColor))
            view.findViewById<CustomTextViewRegular>(R.id.tvTitle).apply {
                setTextColor(Color.parseColor(ThemeColors.textColor))
            }
        }

        @JvmStatic
        fun applyBackground(view: View) {
            if (!ThemeApplier.isEnabled()) return
            // Sets only the root background; the views inside keep their own colours.
            view.findViewById<View>(R.id.layoutRoot).background = createSolidDrawable(ThemeColors.surfaceColor, 0, 0)
        }
    }
}
