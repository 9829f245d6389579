package com.mirevio.bongoplayerlib.custom_overlay.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The double-tap feedback drawn over the player: the tapped half of the view is filled with the
 * background colour, bounded by an arc towards the centre, and a circle grows from the tap point.
 * {@link #getCircleAnimator()} runs for the visibility time; the circle reaches full size after
 * the animation duration. When the animator ends, the performAtEnd action runs.
 */
public class CircleClipTapView extends View {

    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path shapePath = new Path();
    private final ValueAnimator circleAnimator;

    public float circleX;
    public float circleY;
    public float currentRadius;
    public float minRadius;
    public float maxRadius;
    public boolean isLeft = true;
    private float arcSize;
    private long animationDuration = 650;
    public Runnable performAtEnd;

    public CircleClipTapView(Context context) {
        this(context, null);
    }

    public CircleClipTapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.FILL);
        circlePaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 30f * density;
        maxRadius = 400f * density;
        arcSize = 80f * density;

        circleAnimator = ValueAnimator.ofFloat(0f, 1f);
        circleAnimator.setDuration(800);
        circleAnimator.addUpdateListener(animation -> {
            long elapsed = animation.getCurrentPlayTime();
            float fraction = animationDuration <= 0 ? 1f : Math.min(1f, elapsed / (float) animationDuration);
            currentRadius = minRadius + (maxRadius - minRadius) * fraction;
            invalidate();
        });
        circleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (performAtEnd != null) {
                    performAtEnd.run();
                }
            }
        });
    }

    public ValueAnimator getCircleAnimator() {
        return circleAnimator;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public float getArcSize() {
        return arcSize;
    }

    public void setArcSize(float arcSize) {
        this.arcSize = arcSize;
        updatePathShape();
    }

    public int getCircleColor() {
        return circlePaint.getColor();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
    }

    public int getCircleBackgroundColor() {
        return backgroundPaint.getColor();
    }

    public void setCircleBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setPerformAtEnd(Runnable performAtEnd) {
        this.performAtEnd = performAtEnd;
    }

    /**
     * Moves the circle to the tap point. A tap on the left half fills the left side, otherwise the
     * right side.
     */
    public void updatePosition(float x, float y) {
        circleX = x;
        circleY = y;
        boolean left = x <= getWidth() / 2f;
        if (left != isLeft) {
            isLeft = left;
            updatePathShape();
        }
        invalidate();
    }

    /**
     * Stops the running animation without its end action, runs body (typically a position
     * update) and starts the animation again from the smallest circle.
     */
    public void resetAnimation(Runnable body) {
        Runnable endAction = performAtEnd;
        performAtEnd = null;
        circleAnimator.end();
        performAtEnd = endAction;
        body.run();
        currentRadius = minRadius;
        circleAnimator.start();
    }

    public final void updatePathShape() {
        float width = getWidth();
        float height = getHeight();
        float halfWidth = width * 0.5f;
        shapePath.reset();
        if (isLeft) {
            shapePath.moveTo(0f, 0f);
            shapePath.lineTo(halfWidth - arcSize, 0f);
            shapePath.quadTo(halfWidth + arcSize, height / 2f, halfWidth - arcSize, height);
            shapePath.lineTo(0f, height);
        } else {
            shapePath.moveTo(width, 0f);
            shapePath.lineTo(halfWidth + arcSize, 0f);
            shapePath.quadTo(halfWidth - arcSize, height / 2f, halfWidth + arcSize, height);
            shapePath.lineTo(width, height);
        }
        shapePath.close();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePathShape();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.clipPath(shapePath);
        canvas.drawPath(shapePath, backgroundPaint);
        canvas.drawCircle(circleX, circleY, currentRadius, circlePaint);
        canvas.restore();
    }
}
