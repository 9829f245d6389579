/*
 * Shared UI helpers: toast wrappers, UTF-8 asset reading, "see more" text truncation, Drawable and
 * ColorStateList builders from hex color strings, compound-drawable tinting, guarded navigation,
 * and hex color validation and alpha insertion. Most helpers first reject null arguments through
 * Kotlin intrinsics and then work only from their own arguments, so they share no state. Every
 * color helper goes through Color.parseColor, so each hex string must be one that method accepts,
 * or it throws IllegalArgumentException. isValidHexColor and applyTransparency can be used to
 * check or adjust a string before it is passed to these builders.
 */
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
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;

public final class UiUtilsKt {

    /**
     * Runs the given function right away on the calling thread and drops its Unit result. The
     * toast helpers use it to run their local Function0 classes.
     */
    public static final void runCaller(Function0<kotlin.Unit> caller) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(caller, "caller");
        caller.invoke();
    }

    /**
     * Shows a long-duration toast at once. Toast.makeText needs a Looper thread, so call this from
     * the main thread.
     */
    public static final void showLongToast(
            final Context context, final String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");

        // Captures context and message from the enclosing call. invoke() shows the toast and
        // returns Unit, as the Function0 contract that runCaller expects requires.
        final class ShowLongToast extends kotlin.jvm.internal.Lambda implements Function0 {

            public ShowLongToast() {
                super(0);
            }

            @Override
            public Object invoke() {
                showToast();
                return kotlin.Unit.INSTANCE;
            }

            private final void showToast() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }

        runCaller(new ShowLongToast());
    }

    /**
     * Same flow as showLongToast, with Toast.LENGTH_SHORT.
     */
    public static final void showShortToast(
            final Context context, final String message) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");

        final class ShowShortToast extends kotlin.jvm.internal.Lambda implements Function0 {

            public ShowShortToast() {
                super(0);
            }

            @Override
            public Object invoke() {
                showToast();
                return kotlin.Unit.INSTANCE;
            }

            private final void showToast() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

        runCaller(new ShowShortToast());
    }

    /**
     * Reads a whole asset into one string. assetManager.open throws IOException if the asset is
     * missing, and that error propagates to the caller.
     */
    public static final String readAssetText(AssetManager assetManager, String fileName) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assetManager, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");

        InputStream inputStream = assetManager.open(fileName);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputStream, "open(fileName)");
        // Decodes the bytes as UTF-8 through an 8192-character buffer, whatever the platform's
        // default charset is.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);

        String text;
        try {
            text = kotlin.io.TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            kotlin.io.CloseableKt.closeFinally(bufferedReader, e);
            throw e;
        }
        // On success the reader is closed before the text is returned, so the asset stream is
        // released on both paths.
        kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
        return text;
    }

    /**
     * Builds "<text>... <label>", where text is description cut to at most limit characters and
     * label is the see_more string resource. For example, description "Hello world" with limit 5
     * gives "Hello... " plus the label. A null description counts as empty. limit must not be
     * negative when description is longer than it, because substring would throw.
     */
    public static final SpannableString ellipsizeWithSeeMore(String description, int limit, Context context) {
        String seeMoreLabel = null;
        // The label is looked up only when a context with resources is available, so seeMoreLabel
        // can stay null.
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                seeMoreLabel = resources.getString(R.string.see_more);
            }
        }

        String trimmed = "";
        int length = description == null ? 0 : description.length();
        // Only text longer than limit is cut. With limit 20, "Hello world" (11 characters) is kept
        // whole.
        if (length > limit) {
            if (description != null) {
                trimmed = description.substring(0, limit);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trimmed, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            }
        } else {
            trimmed = description == null ? "" : description;
        }
        // The "... " separator is added whether or not the description was cut.
        String formatted = trimmed + "... " + seeMoreLabel;
        SpannableString spannableString = new SpannableString(formatted);
        // Styling runs only when the label resolved. It applies the TextStyleSeeMore appearance
        // and then SeeMoreSpanStyler, both over the range of the label found by indexOf.
        if (seeMoreLabel != null) {
            int start = kotlin.text.StringsKt.indexOf(formatted, seeMoreLabel, 0, false);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.TextStyleSeeMore), start, start + seeMoreLabel.length(), 34);
            SeeMoreSpanStyler.INSTANCE.styleSeeMore(spannableString, start, seeMoreLabel);
        }
        return spannableString;
    }

    /**
     * Builds a rounded, filled rectangle from one hex color. borderSizePx goes to the builder's
     * uniform cornerRadius, and cornerRadius goes to each of the four per-corner radii.
     */
    public static final Drawable createSolidDrawable(
            String colorHexString, int cornerRadius, int borderSizePx
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorHexString, "colorHexString");

        DebugLogKt.logDebug("PARSED_COLOR", String.valueOf(colorHexString));
        top.defaults.drawabletoolbox.DrawableBuilder backgroundShape = new top.defaults.drawabletoolbox.DrawableBuilder();
        backgroundShape.rectangle();
        backgroundShape.rounded();
        // parseColor throws IllegalArgumentException for a string it cannot parse. The logDebug
        // call above produces no output.
        backgroundShape.solidColor(Color.parseColor(colorHexString));
        backgroundShape.cornerRadius(borderSizePx);
        backgroundShape.topLeftRadius(cornerRadius);
        backgroundShape.topRightRadius(cornerRadius);
        backgroundShape.bottomLeftRadius(cornerRadius);
        backgroundShape.bottomRightRadius(cornerRadius);
        return backgroundShape.build();
    }

    /**
     * Same filled rounded rectangle as createSolidDrawable, plus a stroke of borderWidthPx in the
     * second color. solidSizePx is the uniform radius, and cornerRadius sets the per-corner radii.
     */
    public static final Drawable createStrokedDrawable(
            String solidColorHexString, int cornerRadius, int solidSizePx, int borderWidthPx, String strokeColorHexString
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(solidColorHexString, "solidColorHexString");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strokeColorHexString, "strokeColorHexString");

        top.defaults.drawabletoolbox.DrawableBuilder tabShape = new top.defaults.drawabletoolbox.DrawableBuilder();
        tabShape.rectangle();
        tabShape.rounded();
        tabShape.solidColor(Color.parseColor(solidColorHexString));
        tabShape.cornerRadius(solidSizePx);
        tabShape.topLeftRadius(cornerRadius);
        tabShape.topRightRadius(cornerRadius);
        tabShape.bottomLeftRadius(cornerRadius);
        tabShape.bottomRightRadius(cornerRadius);
        tabShape.strokeWidth(borderWidthPx);
        tabShape.strokeColor(Color.parseColor(strokeColorHexString));
        return tabShape.build();
    }

    /**
     * Builds an oval with a fill and a stroke. The cornerRadius argument is its size, not a
     * radius.
     */
    public static final Drawable createRoundedDrawable(
            String colorHexString, int cornerRadius, int borderWidthPx, String strokeColorHexString
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorHexString, "colorHexString");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strokeColorHexString, "strokeColorHexString");

        DebugLogKt.logDebug("PARSED_COLOR", String.valueOf(colorHexString));
        top.defaults.drawabletoolbox.DrawableBuilder shape = new top.defaults.drawabletoolbox.DrawableBuilder();
        shape.oval();
        shape.rounded();
        shape.solidColor(Color.parseColor(colorHexString));
        // Width and height both take cornerRadius, so the oval is a circle with that diameter in
        // pixels. For example, 40 gives a 40×40 circle.
        shape.width(cornerRadius);
        shape.height(cornerRadius);
        shape.strokeWidth(borderWidthPx);
        shape.strokeColor(Color.parseColor(strokeColorHexString));
        return shape.build();
    }

    /**
     * Builds a fixed 35×35 filled rectangle whose top-left and top-right radii are 35. The bottom
     * corners get no per-corner radius here.
     */
    public static final Drawable createSolidCircle(String solidColorHexString) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(solidColorHexString, "solidColorHexString");
        top.defaults.drawabletoolbox.DrawableBuilder circleShape = new top.defaults.drawabletoolbox.DrawableBuilder();
        circleShape.rectangle();
        circleShape.rounded();
        circleShape.size(35, 35);
        circleShape.solidColor(Color.parseColor(solidColorHexString));
        circleShape.topLeftRadius(35);
        circleShape.topRightRadius(35);
        return circleShape.build();
    }

    /**
     * Builds a state-list drawable. Its selected state shows a two-layer drawable, and its normal
     * state shows a plain builder shape with no color set.
     */
    public static final Drawable createLayeredSelector(String colorBg, String colorSelectedItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorBg, "colorBg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorSelectedItem, "colorSelectedItem");

        top.defaults.drawabletoolbox.DrawableBuilder selectedShape = new top.defaults.drawabletoolbox.DrawableBuilder();
        selectedShape.shape(0);
        selectedShape.solidColor(Color.parseColor(colorSelectedItem));
        Drawable selectedDrawable = selectedShape.build();

        top.defaults.drawabletoolbox.DrawableBuilder squareShape = new top.defaults.drawabletoolbox.DrawableBuilder();
        squareShape.shape(0);
        squareShape.solidColor(Color.parseColor(colorBg));
        Drawable bgDrawable = squareShape.build();

        // Layer 0 is drawn first and layer 1 over it. Layer 1 is inset 15 px from the left, so a
        // 15 px strip of colorSelectedItem shows along the left edge, with colorBg covering the
        // rest.
        Drawable[] layerDrawables = {selectedDrawable, bgDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layerDrawables);
        layerDrawable.setLayerInset(1, 15, 0, 0, 0); // in pixel

        top.defaults.drawabletoolbox.DrawableBuilder bgShape2 = new top.defaults.drawabletoolbox.DrawableBuilder();
        bgShape2.shape(0);
        Drawable bgResource = bgShape2.build();
        // Only the normal and selected states are registered. Any other state combination falls
        // back as StateListDrawable's matching rules decide.
        top.defaults.drawabletoolbox.StateListDrawableBuilder rippleDrawable = new top.defaults.drawabletoolbox.StateListDrawableBuilder();
        rippleDrawable.normal(bgResource);
        rippleDrawable.selected(layerDrawable);

        return rippleDrawable.build();
    }

    /**
     * Builds a filled rounded rectangle whose four corner radii come from the parameters. top sets
     * top-left, bottom sets top-right, start sets bottom-left, and end sets bottom-right. The
     * uniform radius is 0.
     */
    public static final Drawable createPaddedDrawable(
            String colorHexString, int top, int bottom, int start, int end
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorHexString, "colorHexString");

        DebugLogKt.logDebug("PARSED_COLOR", String.valueOf(colorHexString));
        top.defaults.drawabletoolbox.DrawableBuilder shape = new top.defaults.drawabletoolbox.DrawableBuilder();
        shape.rectangle();
        shape.rounded();
        shape.solidColor(Color.parseColor(colorHexString));
        shape.cornerRadius(0);
        shape.topLeftRadius(top);
        shape.topRightRadius(bottom);
        shape.bottomLeftRadius(start);
        shape.bottomRightRadius(end);
        return shape.build();
    }

    /**
     * ColorStateList uses the first spec that matches. Every state set either has state_enabled or
     * lacks it, so the first two entries decide the result. All four entries hold the same parsed
     * color, so the list gives that color in every state.
     */
    public static final ColorStateList buildStateColors(String colorHexString) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorHexString, "colorHexString");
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
     * The disabled spec is checked first, so a disabled view gets colorSelected even when it is
     * not checked. An enabled, checked view also gets colorSelected. The empty spec matches
     * everything else, which gives colorNormal.
     */
    public static final ColorStateList buildSelectedColors(String colorNormal, String colorSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorNormal, "colorHexStringNormal");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorSelected, "colorHexStringSelected");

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
     * The result is colorSelected when state_checked is set and colorNormal otherwise. The empty
     * spec catches all remaining states.
     */
    public static final ColorStateList buildCheckedColors(String colorNormal, String colorSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorNormal, "colorHexStringNormal");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorSelected, "colorHexStringSelected");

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
     * The first two specs cover every state set, so disabled views get colorNormal and enabled
     * views get colorSelected, whether checked or pressed.
     */
    public static final ColorStateList buildToggleColorsAlt(String colorNormal, String colorSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorNormal, "colorHexStringNormal");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorSelected, "colorHexStringSelected");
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
     * Matching works as in buildToggleColorsAlt: a disabled view gets colorNormal and an enabled
     * view gets colorSelected.
     */
    public static final ColorStateList buildToggleColors(String colorNormal, String colorSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorNormal, "colorHexStringNormal");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorSelected, "colorHexStringSelected");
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
     * getCompoundDrawables returns left, top, right, bottom, so index 0 is the left drawable. If
     * none is set, nothing happens.
     */
    public static final void tintStartDrawable(TextView textView, String color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "colorHexString");
        Drawable drawable = textView.getCompoundDrawables()[0];
        if (drawable != null) {
            // SRC_IN keeps the drawable's alpha shape and replaces its color. The filter is set on
            // the drawable instance itself.
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * drawableIndex must be 0 to 3, ordered left, top, right, bottom. Any other value throws
     * ArrayIndexOutOfBoundsException. A null slot is skipped.
     */
    public static final void tintCompoundDrawable(TextView textView, int drawableIndex, String color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "colorHexString");
        Drawable drawable = textView.getCompoundDrawables()[drawableIndex];
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Builds a linear gradient from the from color to the to color. The radius parameter is the
     * gradient angle, and strokeSize is the corner radius.
     */
    public static final Drawable createGradientDrawableWithRadius(int radius, String from, String to, int strokeSize) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "startColorHexString");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(to, "endColorHexString");

        top.defaults.drawabletoolbox.DrawableBuilder shape = new top.defaults.drawabletoolbox.DrawableBuilder();
        shape.gradient();
        shape.angle(radius);
        shape.linearGradient();
        shape.startColor(Color.parseColor(from));
        shape.endColor(Color.parseColor(to));
        shape.cornerRadius(strokeSize);
        return shape.build();
    }
    /**
     * Builds a ring with thickness 1 and inner radius ratio 2.5, filled with a gradient from the
     * from color to the to color. useLevelForRing ties the drawn ring to the drawable's level.
     */
    public static final Drawable createGradientDrawable(String from, String to) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "startColorHexString");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(to, "endColorHexString");

        top.defaults.drawabletoolbox.DrawableBuilder shape = new top.defaults.drawabletoolbox.DrawableBuilder();
        shape.ring();
        shape.thickness(1);
        shape.innerRadiusRatio(2.5f);
        shape.useLevelForRing();
        shape.gradient();
        shape.angle(0);
        shape.startColor(Color.parseColor(from));
        shape.endColor(Color.parseColor(to));
        shape.gradientType(2);
        shape.useLevelForGradient(false);
        return shape.build();
    }

    /**
     * Navigates with the action only when the current destination defines that action id and its
     * target destination can be found in the relevant graph. Otherwise the call does nothing. With
     * no current destination it also does nothing.
     */
    public static final void navigateIfActionExists(NavController navController, NavDirections directions, Bundle args) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directions, "navDirections");

        // 0 means "no target found", and the check below rejects it.
        int targetDestinationId = 0;
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null) {
            NavAction navAction = currentDestination.getAction(directions.getActionId());
            if (navAction != null) {
                targetDestinationId = navAction.getDestinationId();
            }
        }

        // The graph searched is the current destination itself when it is a NavGraph, and
        // otherwise its parent.
        NavDestination currentDestination2 = navController.getCurrentDestination();
        if (currentDestination2 != null) {
            NavGraph graph;
            if (currentDestination2 instanceof NavGraph) {
                graph = (NavGraph) currentDestination2;
            } else {
                graph = currentDestination2.getParent();
            }

            if (targetDestinationId != 0 && graph != null && graph.findNode(targetDestinationId) != null) {
                // It navigates by action id, not by the resolved destination id, so the action's
                // own options and arguments apply along with args.
                navController.navigate(directions.getActionId(), args);
            }
        }
    }

    /**
     * Default-argument entry point. When the mask has bit value 2 set, args is replaced with null
     * before delegating. obj is not read.
     */
    public static void navigateIfActionExists$default(NavController navController, NavDirections navDirections, Bundle bundle, int mask, Object obj) {
        if ((mask & 2) != 0) {
            bundle = null;
        }
        navigateIfActionExists(navController, navDirections, bundle);
    }

    /**
     * Returns false for null or empty input. Otherwise the whole string must be "#" followed by
     * exactly 8, 6 or 3 hex digits, in either case. For example, "#1a2B3c" passes, while "#12345"
     * and "123456" fail.
     */
    public static final boolean isValidHexColor(String hexColor) {
        if (hexColor == null || hexColor.length() == 0) return false;
        // The pattern is compiled again on each call.
        Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(HEX_PATTERN)");
        Matcher matcher = pattern.matcher(hexColor);
        return matcher != null ? matcher.matches() : false;
    }

    /**
     * Inserts transparencyInHex right after the first character. For example, ("80", "#FF0000")
     * gives "#80FF0000". colorHexString must not be empty, or substring(0, 1) throws. No
     * validation is done, so any input shape passes through.
     */
    public static final String applyTransparency(String transparencyInHex, String colorHexString) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transparencyInHex, "transparencyInHex");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorHexString, "colorHexString");

        String firstPart = colorHexString.substring(0, 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firstPart, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        String lastPart = colorHexString.substring(1, colorHexString.length());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lastPart, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        return firstPart + transparencyInHex + lastPart;
    }
}
