/*
 * Shared animation interpolators built as cubic Bezier curves from (0,0) to (1,1), each with two
 * given control points.
 */
package cast.internal.media;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class MotionInterpolators {
    /**
     * Starts fast and eases out slowly toward the end.
     */
    public static final Interpolator DECELERATE = PathInterpolatorCompat.create(0.0F, 0.0F, 0.2F, 1.0F);
    /**
     * Starts slowly and speeds up into the end.
     */
    public static final Interpolator ACCELERATE = PathInterpolatorCompat.create(0.4F, 0.0F, 1.0F, 1.0F);
    /**
     * Eases in at the start and eases out at the end.
     */
    public static final Interpolator STANDARD = PathInterpolatorCompat.create(0.4F, 0.0F, 0.2F, 1.0F);

    public static Interpolator getDecelerate() {
        return MotionInterpolators.DECELERATE;
    }

    public static Interpolator getAccelerate() {
        return MotionInterpolators.ACCELERATE;
    }

    public static Interpolator getStandard() {
        return MotionInterpolators.STANDARD;
    }
}
