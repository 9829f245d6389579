/*
 * Holds theme color strings read once from app.abtesting.ThemeColors.Companion when the class is
 * first initialized, so later changes in that source are not seen here. The white and icon colors
 * are fixed literals. Border comes from the config's card color and accent from its alert color.
 */
package app.ui.theme2;

public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();

    /**
     * The getters below are instance methods on INSTANCE that return these static fields.
     */
    public static final String primaryColor;
    public static final String whiteColor;
    public static final String backgroundColor;
    public static final String textColor;
    public static final String hintColor;
    public static final String borderColor;
    public static final String accentColor;
    public static final String iconColor;

    static {
        app.abtesting.ThemeColors.Companion config = app.abtesting.ThemeColors.Companion;

        // Each field keeps exactly what the config returns. If that is null, ColorApplier helpers
        // that check for null leave the color unchanged.
        primaryColor = config.getBrandColor();
        whiteColor = "#ffffff";
        // Return value is not used.
        config.getAccentColor();
        backgroundColor = config.getBackgroundColor();
        // Return values are not used.
        config.getTextColor();
        config.getSurfaceColor();
        config.getHintColor();
        textColor = config.getTextColor();
        hintColor = config.getHintColor();
        borderColor = config.getCardColor();
        accentColor = config.getAlertColor();
        iconColor = "#ffffff";
    }

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    public final String getWhiteColor() {
        return whiteColor;
    }

    public final String getIconColor() {
        return iconColor;
    }

    public final String getPrimaryColor() {
        return primaryColor;
    }

    public final String getAccentColor() {
        return accentColor;
    }

    public final String getTextColor() {
        return textColor;
    }

    public final String getHintColor() {
        return hintColor;
    }

    public final String getBorderColor() {
        return borderColor;
    }
}
