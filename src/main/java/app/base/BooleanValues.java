package app.base;

public final class BooleanValues {
    public static final Boolean FALSE_VALUE = false;
    public static final Boolean TRUE_VALUE = true;
    /**
     * DEFAULT_VALUE aliases FALSE_VALUE, so both refer to the same object.
     */
    public static final Boolean DEFAULT_VALUE = FALSE_VALUE;
    /**
     * Whether the navigation drawer's toggle shows its indicator icon in the toolbar.
     */
    public static final Boolean showDrawerIndicator = TRUE_VALUE;
}
