package app.abtesting;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;

import com.veltevia.waztv.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.theme.SeeMoreSpanStyler;
import n.e0.c;
import n.x.c.a_2;

/**
 * View helpers. Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
 * every color argument here must be a parseable color such as #RRGGBB or #AARRGGBB.
 */
public final class UiUtilsKt {

    // Only checks the argument; the caller is not invoked.
    public static final void runCaller(a_2<n.r_2> caller) {
        n.x.d.m_2.e(caller, "caller");
    }

    public static final void showLongToast(
            final Context context, final String message) {
        n.x.d.m_2.e(context, "context");
        n.x.d.m_2.e(message, "message");

        final class ShowLongToast extends n.x.d.n_2 implements a_2 {

            public ShowLongToast() {
                super(0);
            }

            @Override
            public Object invoke() {
                showToast();
                return n.r_2.a;
            }

            private final void showToast() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }

        runCaller(new ShowLongToast());
    }

    public static final void showShortToast(
            final Context context, final String message) {

        n.x.d.m_2.e(context, "context");
        n.x.d.m_2.e(message, "message");

        final class ShowShortToast extends n.x.d.n_2 implements a_2 {

            public ShowShortToast() {
                super(0);
            }

            @Override
            public Object invoke() {
                showToast();
                return n.r_2.a;
            }

            private final void showToast() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

        runCaller(new ShowShortToast());
    }

    /**
     * Reads the whole asset into one string. Opening a missing file throws IOException, and any
     * failure while reading is rethrown to the caller unchanged.
     */
    public static final String readAssetText(AssetManager assetManager, String fileName) throws IOException {
        n.x.d.m_2.e(assetManager, "<this>");
        n.x.d.m_2.e(fileName, "fileName");

        InputStream inputStream = assetManager.open(fileName);
        n.x.d.m_2.d(inputStream, "open(fileName)");
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, c.a), 8192);

        String text;
        try {
            text = n.w.f_2.c(bufferedReader);
        } catch (Throwable e) {
            n.w.a_2.a(bufferedReader, e);
            throw e;
        }
        n.w.a_2.a(bufferedReader, null);
        return text;
    }

    /**
     * Example: description "Hello world" with limit 5 gives "Hello... " followed by the label. The
     * "... " is appended even when the text is not cut, and a null description counts as empty.
     */
    public static final SpannableString ellipsizeWithSeeMore(String description, int limit, Context context) {
        String seeMoreLabel = null;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                seeMoreLabel = resources.getString(R.string.see_more);
            }
        }

        String trimmed = "";
        int length = description == null ? 0 : description.length();
        // A limit at or above the length keeps the whole text. A negative limit makes substring
        // throw for any non-empty description.
        if (length > limit) {
            if (description != null) {
                trimmed = description.substring(0, limit);
                n.x.d.m_2.d(trimmed, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            }
        } else {
            trimmed = description == null ? "" : description;
        }
        String formatted = trimmed + "... " + seeMoreLabel;
        SpannableString spannableString = new SpannableString(formatted);
        // Styling is skipped when there is no context or no label string.
        if (seeMoreLabel != null) {
            int start = n.e0.o_2.U(formatted, seeMoreLabel, 0, false, 6, null);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.TextStyleSeeMore), start, start + seeMoreLabel.length(), 34);
            SeeMoreSpanStyler.INSTANCE.styleSeeMore(spannableString, start, seeMoreLabel);
        }
        return spannableString;
    }

    public static final Drawable createSolidDrawable(
            String colorHexString, int cornerRadius, int borderSizePx
    ) {
        n.x.d.m_2.e(colorHexString, "colorHexString");

        DebugLogKt.logDebug("PARSED_COLOR", String.valueOf(colorHexString));
        t.a.a.b backgroundShape = new t.a.a.b();
        backgroundShape.B();
        backgroundShape.D();
        backgroundShape.I(Color.parseColor(colorHexString));
        backgroundShape.k(borderSizePx);
        backgroundShape.O(cornerRadius);
        backgroundShape.P(cornerRadius);
        backgroundShape.d(cornerRadius);
        backgroundShape.e(cornerRadius);
        return backgroundShape.f();
    }

    public static final Drawable createStrokedDrawable(
            String solidColorHexString, int cornerRadius, int solidSizePx, int borderWidthPx, String strokeColorHexString
    ) {
        n.x.d.m_2.e(solidColorHexString, "solidColorHexString");
        n.x.d.m_2.e(strokeColorHexString, "strokeColorHexString");

        t.a.a.b tabShape = new t.a.a.b();
        tabShape.B();
        tabShape.D();
        tabShape.I(Color.parseColor(solidColorHexString));
        tabShape.k(solidSizePx);
        tabShape.O(cornerRadius);
        tabShape.P(cornerRadius);
        tabShape.d(cornerRadius);
        tabShape.e(cornerRadius);
        tabShape.M(borderWidthPx);
        tabShape.L(Color.parseColor(strokeColorHexString));
        return tabShape.f();
    }

    public static final Drawable createRoundedDrawable(
            String colorHexString, int cornerRadius, int borderWidthPx, String strokeColorHexString
    ) {
        n.x.d.m_2.e(colorHexString, "colorHexString");
        n.x.d.m_2.e(strokeColorHexString, "strokeColorHexString");

        DebugLogKt.logDebug("PARSED_COLOR", String.valueOf(colorHexString));
        t.a.a.b shape = new t.a.a.b();
        shape.A();
        shape.D();
        shape.I(Color.parseColor(colorHexString));
        shape.T(cornerRadius);
        shape.t(cornerRadius);
        shape.M(borderWidthPx);
        shape.L(Color.parseColor(strokeColorHexString));
        return shape.f();
    }

    public static final Drawable createSolidCircle(String solidColorHexString) {
        n.x.d.m_2.e(solidColorHexString, "solidColorHexString");
        t.a.a.b circleShape = new t.a.a.b();
        circleShape.B();
        circleShape.D();
        circleShape.H(35, 35);
        circleShape.I(Color.parseColor(solidColorHexString));
        circleShape.O(35);
        circleShape.P(35);
        return circleShape.f();
    }

    public static final Drawable createLayeredSelector(String colorBg, String colorSelectedItem) {
        n.x.d.m_2.e(colorBg, "colorBg");
        n.x.d.m_2.e(colorSelectedItem, "colorSelectedItem");

        t.a.a.b selectedShape = new t.a.a.b();
        selectedShape.F(0);
        selectedShape.I(Color.parseColor(colorSelectedItem));
        Drawable selectedDrawable = selectedShape.f();

        t.a.a.b squareShape = new t.a.a.b();
        squareShape.F(0);
        squareShape.I(Color.parseColor(colorBg));
        Drawable bgDrawable = squareShape.f();

        // Array order is draw order: the selected color is the bottom layer and the background
        // sits on top.
        Drawable[] layerDrawables = {selectedDrawable, bgDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layerDrawables);
        // Insetting the background layer 15 px from the left leaves a 15 px strip of
        // colorSelectedItem visible along the left edge.
        layerDrawable.setLayerInset(1, 15, 0, 0, 0); // in pixel

        t.a.a.b bgShape2 = new t.a.a.b();
        bgShape2.F(0);
        Drawable bgResource = bgShape2.f();
        t.a.a.i_2 rippleDrawable = new t.a.a.i_2();
        rippleDrawable.c(bgResource);
        rippleDrawable.e(layerDrawable);

        return rippleDrawable.a();
    }

    public static final Drawable createPaddedDrawable(
            String colorHexString, int top, int bottom, int start, int end
    ) {
        n.x.d.m_2.e(colorHexString, "colorHexString");

        DebugLogKt.logDebug("PARSED_COLOR", String.valueOf(colorHexString));
        t.a.a.b shape = new t.a.a.b();
        shape.B();
        shape.D();
        shape.I(Color.parseColor(colorHexString));
        shape.k(0);
        shape.O(top);
        shape.P(bottom);
        shape.d(start);
        shape.e(end);
        return shape.f();
    }

    /**
     * Every state maps to the same color, so the result shows one color whatever the state.
     */
    public static final ColorStateList buildStateColors(String colorHexString) {
        n.x.d.m_2.e(colorHexString, "colorHexString");
        // States: normal, disabled, unchecked, pressed
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // normal
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[]{
                android.graphics.Color.parseColor(colorHexString), // normal
                android.graphics.Color.parseColor(colorHexString), // disabled
                android.graphics.Color.parseColor(colorHexString), // unchecked
                android.graphics.Color.parseColor(colorHexString) // pressed
        };

        return new ColorStateList(states, colors);
    }

    /**
     * States match top-down and the first match wins. The empty set matches anything, so it must
     * stay last. Disabled views get colorSelected, not colorNormal.
     */
    public static final ColorStateList buildSelectedColors(String colorNormal, String colorSelected) {
        n.x.d.m_2.e(colorNormal, "colorHexStringNormal");
        n.x.d.m_2.e(colorSelected, "colorHexStringSelected");

        // States: disabled, selected, normal
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_checked}, // selected
                new int[]{} // normal
        };

        int[] colors = new int[]{
                Color.parseColor(colorSelected), // disabled
                Color.parseColor(colorSelected), // selected
                Color.parseColor(colorNormal), // normal
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Checked views get colorSelected; everything else falls through to the empty catch-all, which
     * must remain last.
     */
    public static final ColorStateList buildCheckedColors(String colorNormal, String colorSelected) {
        n.x.d.m_2.e(colorNormal, "colorHexStringNormal");
        n.x.d.m_2.e(colorSelected, "colorHexStringSelected");

        // States: selected, normal
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // selected
                new int[]{}, // normal
        };

        int[] colors = new int[]{
                Color.parseColor(colorSelected), // selected
                Color.parseColor(colorNormal), // normal
        };

        return new ColorStateList(states, colors);
    }

    /**
     * First match wins: disabled views get colorNormal and enabled views get colorSelected,
     * whatever their checked or pressed state.
     */
    public static final ColorStateList buildToggleColorsAlt(String colorNormal, String colorSelected) {
        n.x.d.m_2.e(colorNormal, "colorHexStringNormal");
        n.x.d.m_2.e(colorSelected, "colorHexStringSelected");
        // States: disabled, enabled, unchecked, pressed
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[]{
                android.graphics.Color.parseColor(colorNormal), // disabled
                android.graphics.Color.parseColor(colorSelected), // enabled
                android.graphics.Color.parseColor(colorNormal), // unchecked
                android.graphics.Color.parseColor(colorNormal) // pressed
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Same table as buildToggleColorsAlt: disabled gives colorNormal and enabled gives
     * colorSelected, regardless of checked or pressed.
     */
    public static final ColorStateList buildToggleColors(String colorNormal, String colorSelected) {
        n.x.d.m_2.e(colorNormal, "colorHexStringNormal");
        n.x.d.m_2.e(colorSelected, "colorHexStringSelected");
        // States: disabled, enabled, unchecked, pressed
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[]{
                android.graphics.Color.parseColor(colorNormal), // disabled
                android.graphics.Color.parseColor(colorSelected), // enabled
                android.graphics.Color.parseColor(colorNormal), // unchecked
                android.graphics.Color.parseColor(colorNormal) // pressed
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Tints only index 0 of the left, top, right, bottom array; a missing drawable is skipped.
     */
    public static final void tintStartDrawable(TextView textView, String color) {
        n.x.d.m_2.e(textView, "<this>");
        n.x.d.m_2.e(color, "colorHexString");
        Drawable drawable = textView.getCompoundDrawables()[0];
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * drawableIndex must be 0 to 3 (left, top, right, bottom); other values throw
     * ArrayIndexOutOfBoundsException. A null slot is skipped.
     */
    public static final void tintCompoundDrawable(TextView textView, int drawableIndex, String color) {
        n.x.d.m_2.e(textView, "<this>");
        n.x.d.m_2.e(color, "colorHexString");
        Drawable drawable = textView.getCompoundDrawables()[drawableIndex];
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
        }
    }

    public static final Drawable createGradientDrawableWithRadius(int radius, String from, String to, int strokeSize) {
        n.x.d.m_2.e(from, "startColorHexString");
        n.x.d.m_2.e(to, "endColorHexString");

        t.a.a.b shape = new t.a.a.b();
        t.a.a.b.p(shape, false, 1, null);
        shape.c(radius);
        shape.w();
        shape.K(Color.parseColor(from));
        shape.l(Color.parseColor(to));
        shape.k(strokeSize);
        return shape.f();
    }
    public static final Drawable createGradientDrawable(String from, String to) {
        n.x.d.m_2.e(from, "startColorHexString");
        n.x.d.m_2.e(to, "endColorHexString");

        t.a.a.b shape = new t.a.a.b();
        shape.C();
        shape.N(1);
        shape.u(2.5f);
        t.a.a.b.S(shape, false, 1, null);
        t.a.a.b.p(shape, false, 1, null);
        shape.c(0);
        shape.K(Color.parseColor(from));
        shape.l(Color.parseColor(to));
        shape.q(2);
        shape.Q(false);
        return shape.f();
    }

    /**
     * Navigates only when the current destination defines the action and graph.findNode finds its
     * target. The graph is the destination itself if it is a graph, otherwise its parent. In every
     * other case the method returns without navigating. Navigation goes by action id, so arguments
     * come from args, not from directions.
     */
    public static final void navigateIfActionExists(NavController navController, NavDirections directions, Bundle args) {
        n.x.d.m_2.e(navController, "<this>");
        n.x.d.m_2.e(directions, "navDirections");

        // 0 means no target was found and blocks navigation below.
        int targetDestinationId = 0;
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null) {
            NavAction navAction = currentDestination.getAction(directions.getActionId());
            if (navAction != null) {
                targetDestinationId = navAction.getDestinationId();
            }
        }

        // Read again; if the destination is null here, nothing happens.
        NavDestination currentDestination2 = navController.getCurrentDestination();
        if (currentDestination2 != null) {
            NavGraph graph;
            if (currentDestination2 instanceof NavGraph) {
                graph = (NavGraph) currentDestination2;
            } else {
                graph = currentDestination2.getParent();
            }

            if (targetDestinationId != 0 && graph != null && graph.findNode(targetDestinationId) != null) {
                navController.navigate(directions.getActionId(), args);
            }
        }
    }

    /**
     * Default-argument form: bit value 2 in mask means args was left out, and null is passed.
     */
    public static void navigateIfActionExists$default(NavController navController, NavDirections navDirections, Bundle bundle, int mask, Object obj) {
        if ((mask & 2) != 0) {
            bundle = null;
        }
        navigateIfActionExists(navController, navDirections, bundle);
    }

    /**
     * Accepts #RGB, #RRGGBB and #AARRGGBB in either letter case. Null, empty or a missing leading
     * '#' give false. Example: "#1a2B3c" is true, "1a2b3c" is false.
     */
    public static final boolean isValidHexColor(String hexColor) {
        if (hexColor == null || hexColor.length() == 0) return false;
        Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
        n.x.d.m_2.d(pattern, "compile(HEX_PATTERN)");
        Matcher matcher = pattern.matcher(hexColor);
        return matcher != null ? matcher.matches() : false;
    }

    /**
     * Inserts transparencyInHex after the first character. Example: ("80", "#FF0000") gives
     * "#80FF0000". An empty colorHexString makes substring throw, and no format check is made.
     */
    public static final String applyTransparency(String transparencyInHex, String colorHexString) {
        n.x.d.m_2.e(transparencyInHex, "transparencyInHex");
        n.x.d.m_2.e(colorHexString, "colorHexString");

        String firstPart = colorHexString.substring(0, 1);
        n.x.d.m_2.d(firstPart, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        String lastPart = colorHexString.substring(1, colorHexString.length());
        n.x.d.m_2.d(lastPart, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        return firstPart + transparencyInHex + lastPart;
    }
}
