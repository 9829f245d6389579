/* Stand-in for DrawableToolbox (top.defaults:drawabletoolbox), which no registry here serves.
 * Only what the app calls. build() makes a GradientDrawable from the shape, corners, size, gradient or
 * solid color and stroke that were set (ring settings apply from Android 10, where GradientDrawable has them). */
package top.defaults.drawabletoolbox;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

/** Collects the settings of a shape drawable. Every setter returns this builder. */
public class DrawableBuilder {

    private int shape = GradientDrawable.RECTANGLE;
    private float innerRadiusRatio = -1f;
    private int thickness = -1;

    private int cornerRadius;
    private int topLeftRadius = -1;
    private int topRightRadius = -1;
    private int bottomRightRadius = -1;
    private int bottomLeftRadius = -1;

    private boolean useGradient;
    private int gradientType = GradientDrawable.LINEAR_GRADIENT;
    private int angle;
    private int startColor;
    private int endColor;
    private boolean useLevelForGradient;

    private int width = -1;
    private int height = -1;

    private int solidColor;
    private int strokeWidth;
    private int strokeColor;

    public DrawableBuilder() {
    }

    public DrawableBuilder shape(int shape) {
        this.shape = shape;
        return this;
    }

    public DrawableBuilder rectangle() {
        return shape(GradientDrawable.RECTANGLE);
    }

    public DrawableBuilder oval() {
        return shape(GradientDrawable.OVAL);
    }

    public DrawableBuilder ring() {
        return shape(GradientDrawable.RING);
    }

    public DrawableBuilder innerRadiusRatio(float innerRadiusRatio) {
        this.innerRadiusRatio = innerRadiusRatio;
        return this;
    }

    public DrawableBuilder thickness(int thickness) {
        this.thickness = thickness;
        return this;
    }

    /** Has no effect: GradientDrawable has no public setter for it, so a ring is always drawn whole. */
    public DrawableBuilder useLevelForRing() {
        return this;
    }

    public DrawableBuilder cornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public DrawableBuilder topLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        return this;
    }

    public DrawableBuilder topRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
        return this;
    }

    public DrawableBuilder bottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        return this;
    }

    public DrawableBuilder bottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        return this;
    }

    /** Corners as round as the shape allows. */
    public DrawableBuilder rounded() {
        return cornerRadius(Integer.MAX_VALUE);
    }

    public DrawableBuilder gradient() {
        useGradient = true;
        return this;
    }

    public DrawableBuilder gradientType(int gradientType) {
        this.gradientType = gradientType;
        return this;
    }

    public DrawableBuilder linearGradient() {
        return gradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /** Direction of a linear gradient in degrees, counter-clockwise from left-to-right, in steps of 45. */
    public DrawableBuilder angle(int angle) {
        this.angle = angle;
        return this;
    }

    public DrawableBuilder startColor(int startColor) {
        this.startColor = startColor;
        return this;
    }

    public DrawableBuilder endColor(int endColor) {
        this.endColor = endColor;
        return this;
    }

    public DrawableBuilder useLevelForGradient(boolean use) {
        useLevelForGradient = use;
        return this;
    }

    public DrawableBuilder width(int width) {
        this.width = width;
        return this;
    }

    public DrawableBuilder height(int height) {
        this.height = height;
        return this;
    }

    public DrawableBuilder size(int width, int height) {
        return width(width).height(height);
    }

    public DrawableBuilder solidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public DrawableBuilder strokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public DrawableBuilder strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (shape == GradientDrawable.RING && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (innerRadiusRatio > 0) {
                drawable.setInnerRadiusRatio(innerRadiusRatio);
            }
            if (thickness >= 0) {
                drawable.setThickness(thickness);
            }
        }
        drawable.setCornerRadii(new float[]{
                corner(topLeftRadius), corner(topLeftRadius),
                corner(topRightRadius), corner(topRightRadius),
                corner(bottomRightRadius), corner(bottomRightRadius),
                corner(bottomLeftRadius), corner(bottomLeftRadius)});
        if (useGradient) {
            drawable.setGradientType(gradientType);
            drawable.setOrientation(orientation(angle));
            drawable.setColors(new int[]{startColor, endColor});
            drawable.setUseLevel(useLevelForGradient);
        } else {
            drawable.setColor(solidColor);
        }
        drawable.setSize(width, height);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    private float corner(int radius) {
        return radius >= 0 ? radius : cornerRadius;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360 + 360) % 360) / 45) {
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
