/*
 * Holds the app's theme palette as mutable static hex strings with built-in defaults, and replaces
 * them from configuration. loadConfig reads the configurations.json asset, parses it with Gson,
 * hands any colors to applyColors, then passes the parsed configuration to the callback and
 * returns it. applyColors writes each palette field through the Companion setters, which reject
 * null and delegate to the static setters that assign the fields. Readers see whatever the last
 * applyColors call left, so the defaults hold only until a configuration with colors is applied.
 */
package app.abtesting;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import app.config.model.AppConfig;
import app.config.model.AppGlobalConfigRes;
import app.config.model.Colors;
import app.session.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeColors {

    /**
     * Default until applyColors replaces it from primaryColor, or else from the global colors.
     */
    public static String brandColor = "#DA0B2A";

    /**
     * Replaced from secondaryColor, with the same validation and fallback as brandColor.
     */
    public static String accentColor = "#FF1639";

    /**
     * Replaced from bgPrimaryColor without validation or global fallback.
     */
    public static String backgroundColor = "#222224";

    /**
     * Replaced from bgSecondaryColor without validation or global fallback.
     */
    public static String surfaceColor = "#3A3A3A";

    public static String textColor = "#E2E2E2";

    public static String hintColor = "#A6A6A6";

    /**
     * Replaced from statusBarColor.
     */
    public static String dangerColor = "#AC051E";

    /**
     * Replaced from navigationBarColor.
     */
    public static String cardColor = "#2D2E31";

    /**
     * Replaced from primeBadgeColor.
     */
    public static String alertColor = "#D21E28";

    /**
     * applyColors always resets this to the same literal, whatever the configuration holds.
     */
    public static String mutedColor = "#5E5D5D";

    /**
     * Fed from secondaryColor like accentColor, so after applyColors the two hold the same value.
     */
    public static String highlightColor = "#FF1639";

    /**
     * applyColors copies mutedColor into this field.
     */
    public static String dividerColor = "#5E5D5D";

    /**
     * Replaced from bottomTabBgColor.
     */
    public static String iconColor = "212121";

    /**
     * Replaced from bottomTabItemColor.
     */
    public static String labelColor = "E2E2E2";

    /**
     * Constant true, and isEnabled only reports it.
     */
    public static final boolean enabled = true;

    /**
     * Each getter reads a static field directly. Each setter checks its argument before calling
     * the matching static setter, so a null never reaches a field through this path.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Used to build the Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isEnabled() {
            return ThemeColors.enabled;
        }

        public final String getAlertColor() {
            return ThemeColors.alertColor;
        }

        public final void setAlertColor(String str) {
            // Throws on null before any write, leaving the field unchanged.
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setAlertColor(str);
        }

        public final String getDangerColor() {
            return ThemeColors.dangerColor;
        }

        public final void setDangerColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setDangerColor(str);
        }

        public final String getBackgroundColor() {
            return ThemeColors.backgroundColor;
        }

        public final void setBackgroundColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setBackgroundColor(str);
        }

        public final String getSurfaceColor() {
            return ThemeColors.surfaceColor;
        }

        public final void setSurfaceColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setSurfaceColor(str);
        }

        public final String getIconColor() {
            return ThemeColors.iconColor;
        }

        public final void setIconColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setIconColor(str);
        }

        public final String getLabelColor() {
            return ThemeColors.labelColor;
        }

        public final void setLabelColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setLabelColor(str);
        }

        public final String getDividerColor() {
            return ThemeColors.dividerColor;
        }

        public final void setDividerColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setDividerColor(str);
        }

        public final String getHighlightColor() {
            return ThemeColors.highlightColor;
        }

        public final void setHighlightColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setHighlightColor(str);
        }

        public final String getMutedColor() {
            return ThemeColors.mutedColor;
        }

        public final void setMutedColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setMutedColor(str);
        }

        public final String getBrandColor() {
            return ThemeColors.brandColor;
        }

        public final void setBrandColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setBrandColor(str);
        }

        public final String getAccentColor() {
            return ThemeColors.accentColor;
        }

        public final void setAccentColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setAccentColor(str);
        }

        public final String getTextColor() {
            return ThemeColors.textColor;
        }

        public final void setTextColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setTextColor(str);
        }

        public final String getHintColor() {
            return ThemeColors.hintColor;
        }

        public final void setHintColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setHintColor(str);
        }

        public final String getCardColor() {
            return ThemeColors.cardColor;
        }

        public final void setCardColor(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            ThemeColors.setCardColor(str);
        }

        /**
         * On success, applies the file's colors when present, invokes the callback with the
         * configuration, and returns it. Any exception returns AppConfig.Companion.createDefault()
         * instead. That covers a missing asset, malformed JSON, a null parse result that fails at
         * getConfigurations, or an exception from the callback itself. If the failure comes before
         * the callback, the callback is never called and the palette is untouched.
         */
        public final AppConfig loadConfig(Context context, Function1<? super AppConfig, Unit> callback) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(callback, "callback");
            try {
                AssetManager assets = context.getAssets();
                Intrinsics.checkNotNullExpressionValue(assets, "context.assets");
                String configJson = UiUtilsKt.readAssetText(assets, "configurations.json");
                Gson gson = new Gson();
                AppGlobalConfigRes parsed = gson.fromJson(configJson, AppGlobalConfigRes.class);
                // May be null. The color step is then skipped, but the callback still receives
                // null and null is returned.
                AppConfig safeConfig = parsed.getConfigurations();

                Colors cols = safeConfig != null ? safeConfig.getColors() : null;
                if (cols != null) {
                    ThemeColors.Companion.applyColors(context, cols);
                }

                // Runs after the palette has been updated, so the callback can read the new
                // colors.
                callback.invoke(parsed.getConfigurations());
                return parsed.getConfigurations();
            } catch (Exception e) {
                return AppConfig.Companion.createDefault();
            }
        }

        /**
         * Copies a Colors object into the palette. For most fields, a supplied value that passes
         * isValidHexColor wins. Otherwise the same field from AppState.playbackInfo's colors is used,
         * and failing that the empty string. Example: if primaryColor "#123456" passes the check,
         * brandColor becomes "#123456". If it fails and the global colors hold "#ABCDEF",
         * brandColor becomes "#ABCDEF". With no global config, it becomes "".
         */
        public final void applyColors(Context context, Colors _colors) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(_colors, "colors");

            // Each setter commits at once. An exception partway through leaves the earlier fields
            // updated and the later ones at their prior values, so the palette can end up mixed.
            try {
                ThemeColors.Companion.isEnabled();

                // The global fallback source is read once. If it is null, every fallback below
                // resolves to "".
                AppConfig global = AppState.playbackInfo;
                Colors globalColors = global != null ? global.getColors() : null;
                // If isValidHexColor accepts a null, the inner null test still routes to the
                // global value. So a null never reaches the setter, which would throw and abort
                // the remaining assignments.
                ThemeColors.Companion.setBrandColor(UiUtilsKt.isValidHexColor(_colors.getPrimaryColor()) ? _colors.getPrimaryColor() == null ? (globalColors != null ? (globalColors.getPrimaryColor() == null ? "" : globalColors.getPrimaryColor()) : "") : _colors.getPrimaryColor() : (globalColors != null ? (globalColors.getPrimaryColor() == null ? "" : globalColors.getPrimaryColor()) : ""));
                ThemeColors.Companion.setAccentColor(UiUtilsKt.isValidHexColor(_colors.getSecondaryColor()) ? _colors.getSecondaryColor() == null ? (globalColors != null ? (globalColors.getSecondaryColor() == null ? "" : globalColors.getSecondaryColor()) : "") : _colors.getSecondaryColor() : (globalColors != null ? (globalColors.getSecondaryColor() == null ? "" : globalColors.getSecondaryColor()) : ""));
                // Background and surface skip validation and the global fallback. A bgPrimaryColor
                // of "xyz" becomes backgroundColor "xyz", and null becomes "".
                ThemeColors.Companion.setBackgroundColor(_colors.getBgPrimaryColor() == null ? "" : _colors.getBgPrimaryColor());
                ThemeColors.Companion.setSurfaceColor(_colors.getBgSecondaryColor() == null ? "" : _colors.getBgSecondaryColor());
                ThemeColors.Companion.setTextColor(UiUtilsKt.isValidHexColor(_colors.getTextPrimaryColor()) ? _colors.getTextPrimaryColor() == null ? (globalColors != null ? (globalColors.getTextPrimaryColor() == null ? "" : globalColors.getTextPrimaryColor()) : "") : _colors.getTextPrimaryColor() : (globalColors != null ? (globalColors.getTextPrimaryColor() == null ? "" : globalColors.getTextPrimaryColor()) : ""));
                ThemeColors.Companion.setHintColor(UiUtilsKt.isValidHexColor(_colors.getTextSecondaryColor()) ? _colors.getTextSecondaryColor() == null ? (globalColors != null ? (globalColors.getTextSecondaryColor() == null ? "" : globalColors.getTextSecondaryColor()) : "") : _colors.getTextSecondaryColor() : (globalColors != null ? (globalColors.getTextSecondaryColor() == null ? "" : globalColors.getTextSecondaryColor()) : ""));
                ThemeColors.Companion.setDangerColor(UiUtilsKt.isValidHexColor(_colors.getStatusBarColor()) ? _colors.getStatusBarColor() == null ? (globalColors != null ? (globalColors.getStatusBarColor() == null ? "" : globalColors.getStatusBarColor()) : "") : _colors.getStatusBarColor() : (globalColors != null ? (globalColors.getStatusBarColor() == null ? "" : globalColors.getStatusBarColor()) : ""));
                ThemeColors.Companion.setCardColor(UiUtilsKt.isValidHexColor(_colors.getNavigationBarColor()) ? _colors.getNavigationBarColor() == null ? (globalColors != null ? (globalColors.getNavigationBarColor() == null ? "" : globalColors.getNavigationBarColor()) : "") : _colors.getNavigationBarColor() : (globalColors != null ? (globalColors.getNavigationBarColor() == null ? "" : globalColors.getNavigationBarColor()) : ""));
                ThemeColors.Companion.setAlertColor(UiUtilsKt.isValidHexColor(_colors.getPrimeBadgeColor()) ? _colors.getPrimeBadgeColor() == null ? (globalColors != null ? (globalColors.getPrimeBadgeColor() == null ? "" : globalColors.getPrimeBadgeColor()) : "") : _colors.getPrimeBadgeColor() : (globalColors != null ? (globalColors.getPrimeBadgeColor() == null ? "" : globalColors.getPrimeBadgeColor()) : ""));
                ThemeColors.Companion.setIconColor(UiUtilsKt.isValidHexColor(_colors.getBottomTabBgColor()) ? _colors.getBottomTabBgColor() == null ? (globalColors != null ? (globalColors.getBottomTabBgColor() == null ? "" : globalColors.getBottomTabBgColor()) : "") : _colors.getBottomTabBgColor() : (globalColors != null ? (globalColors.getBottomTabBgColor() == null ? "" : globalColors.getBottomTabBgColor()) : ""));
                ThemeColors.Companion.setLabelColor(UiUtilsKt.isValidHexColor(_colors.getBottomTabItemColor()) ? _colors.getBottomTabItemColor() == null ? (globalColors != null ? (globalColors.getBottomTabItemColor() == null ? "" : globalColors.getBottomTabItemColor()) : "") : _colors.getBottomTabItemColor() : (globalColors != null ? (globalColors.getBottomTabItemColor() == null ? "" : globalColors.getBottomTabItemColor()) : ""));
                ThemeColors.Companion.setMutedColor("#5E5D5D");
                // Uses the same rule and source as the accent color above.
                ThemeColors.Companion.setHighlightColor(UiUtilsKt.isValidHexColor(_colors.getSecondaryColor()) ? _colors.getSecondaryColor() == null ? (globalColors != null ? (globalColors.getSecondaryColor() == null ? "" : globalColors.getSecondaryColor()) : "") : _colors.getSecondaryColor() : (globalColors != null ? (globalColors.getSecondaryColor() == null ? "" : globalColors.getSecondaryColor()) : ""));
                // Must follow the mutedColor assignment, since it reads mutedColor. Placed
                // earlier, it would copy the previous muted value.
                ThemeColors.Companion.setDividerColor(ThemeColors.Companion.getMutedColor());
            } catch (Exception ex) {
                // Colors that cannot be applied keep their previous values
            }
        }
    }

    /**
     * Static entry point that forwards to the Companion instance, which is assigned during class
     * initialization.
     */
    public static final void applyColors(Context context, Colors colors) {
        Companion.applyColors(context, colors);
    }

    /**
     * These static setters assign without a null check. Calling them directly bypasses the check
     * the Companion setters perform.
     */
    public static final void setAlertColor(String str) {
        alertColor = str;
    }

    public static final void setDangerColor(String str) {
        dangerColor = str;
    }

    public static final void setBackgroundColor(String str) {
        backgroundColor = str;
    }

    public static final void setSurfaceColor(String str) {
        surfaceColor = str;
    }

    public static final void setIconColor(String str) {
        iconColor = str;
    }

    public static final void setLabelColor(String str) {
        labelColor = str;
    }

    public static final void setDividerColor(String str) {
        dividerColor = str;
    }

    public static final void setHighlightColor(String str) {
        highlightColor = str;
    }

    public static final void setMutedColor(String str) {
        mutedColor = str;
    }

    public static final void setBrandColor(String str) {
        brandColor = str;
    }

    public static final void setAccentColor(String str) {
        accentColor = str;
    }

    public static final void setTextColor(String str) {
        textColor = str;
    }

    public static final void setHintColor(String str) {
        hintColor = str;
    }

    public static final void setCardColor(String str) {
        cardColor = str;
    }

    /**
     * The only Companion instance, used by the static applyColors and by loadConfig. It is
     * declared last, so it is assigned after the color defaults during class initialization.
     */
    public static final Companion Companion = new Companion(null);
}
