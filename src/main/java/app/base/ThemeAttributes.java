package app.base;

/**
 * The position of each id in attributeIds is its index when reading styled values.
 */
public final class ThemeAttributes {
  /** Attribute ids of a styleable declaration. */
  public static final int[] attributeIds = {
      com.veltevia.waztv.R.attr.colorSecondary,
      com.veltevia.waztv.R.attr.primaryTextColor,
      com.veltevia.waztv.R.attr.secondaryTextColor
  };
}
