/*
 * Extends the player's time bar so it also acts as a PreviewBar. The constructor reads the preview
 * attributes and hooks a scrub listener, onLayout later finds the preview frame among the bar's
 * siblings, and each PreviewBar call is passed on to the one PreviewDelegate. The bar keeps its
 * own copy of position and duration. Both are set by the player's setPosition and setDuration
 * calls and by scrub callbacks, and both go to the delegate as ints so it can place the preview
 * over the thumb.
 */
package com.mirevio.bongoplayerlib.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mirevio.bongoplayerlib.R;
import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewDelegate;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.animator.PreviewAnimator;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

/**
 * The player's time bar with a thumbnail preview above it while the user scrubs. Scrub events of
 * the time bar drive a {@link PreviewDelegate}, which shows the preview frame (the view named by
 * the previewFrameLayout attribute) and asks the {@link PreviewLoader} for the image at the
 * scrubbed position. Positions are in milliseconds.
 */
public class PreviewTimeBar extends DefaultTimeBar implements PreviewBar {
    /**
     * Scrubber diameter in dp; getThumbOffset halves it and scales it to pixels.
     */
    public static final int DEFAULT_SCRUBBER_SIZE_DP = 12;

    /**
     * Holds preview visibility, animation, listeners and the loader. It is created before the
     * attributes are read because the lines below configure it.
     */
    public final PreviewDelegate delegate;
    /**
     * Stays View.NO_ID when there are no attributes or no previewFrameLayout, and then onLayout
     * never looks for a preview frame.
     */
    public int previewFrameLayoutId = View.NO_ID;
    /**
     * Opaque white until setScrubberColor runs. It is kept here because getScrubberColor returns
     * it, and it is the fallback colour for the tint attribute.
     */
    public int scrubberColor = 0xFFFFFFFF;
    /**
     * Millisecond copies read by getMax and getProgress. Both start at 0, so an updateProgress
     * sent before setDuration carries a max of 0.
     */
    public long duration;
    public long position;

    public PreviewTimeBar(Context context) {
        this(context, null);
    }

    public PreviewTimeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        delegate = new PreviewDelegate(this);
        // With the one-argument constructor the preview attributes are skipped and
        // previewFrameLayoutId stays NO_ID.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreviewSeekBar, 0, 0);
            previewFrameLayoutId = a.getResourceId(R.styleable.PreviewSeekBar_previewFrameLayout, View.NO_ID);
            delegate.setPreviewEnabled(a.getBoolean(R.styleable.PreviewSeekBar_previewEnabled, true));
            delegate.setAnimationEnabled(a.getBoolean(R.styleable.PreviewSeekBar_previewAnimationEnabled, true));
            delegate.setAutoHidePreview(a.getBoolean(R.styleable.PreviewSeekBar_previewAutoHide, true));
            // Tints only when the attribute is present, since setPreviewThumbTint also repaints
            // the played part of the bar.
            if (a.hasValue(R.styleable.PreviewSeekBar_previewThumbTint)) {
                setPreviewThumbTint(a.getColor(R.styleable.PreviewSeekBar_previewThumbTint, scrubberColor));
            }
            // Frees the TypedArray; no attribute may be read after this.
            a.recycle();
        }
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long scrubPosition) {
                // Each callback stores the position before telling the delegate, so getProgress
                // already returns the scrubbed value when the delegate acts.
                position = scrubPosition;
                delegate.onScrubStart();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long scrubPosition) {
                position = scrubPosition;
                // The int cast holds positions up to 2,147,483,647 ms, about 24.8 days.
                delegate.onScrubMove((int) scrubPosition, true);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long scrubPosition, boolean canceled) {
                position = scrubPosition;
                delegate.onScrubStop();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The preview frame is a sibling in the controller layout, so it can be found only once
        // this bar is attached and laid out.
        if (!delegate.isPreviewViewAttached() && previewFrameLayoutId != View.NO_ID && getParent() instanceof ViewGroup) {
            FrameLayout previewView = PreviewDelegate.findPreviewView((ViewGroup) getParent(), previewFrameLayoutId);
            // If the id is not found under the parent, the bar has no preview, and the search runs
            // again on the next layout.
            if (previewView != null) {
                delegate.attachPreviewView(previewView);
            }
        }
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        this.position = position;
        // Passes the stored duration, so setPosition and setDuration may come in either order;
        // each call sends the latest pair.
        delegate.updateProgress((int) position, (int) duration);
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = duration;
        delegate.updateProgress((int) position, (int) duration);
    }

    @Override
    public void setScrubberColor(int scrubberColor) {
        super.setScrubberColor(scrubberColor);
        this.scrubberColor = scrubberColor;
    }

    @Override
    public int getProgress() {
        return (int) position;
    }

    @Override
    public int getMax() {
        return (int) duration;
    }

    @Override
    public int getThumbOffset() {
        // Half the scrubber in pixels: at density 3.0, 12 * 3.0 / 2 = 18.
        return (int) (DEFAULT_SCRUBBER_SIZE_DP * getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public int getScrubberColor() {
        return scrubberColor;
    }

    @Override
    public boolean isShowingPreview() {
        return delegate.isShowingPreview();
    }

    @Override
    public boolean isPreviewEnabled() {
        return delegate.isPreviewEnabled();
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        delegate.setPreviewEnabled(enabled);
    }

    @Override
    public void showPreview() {
        delegate.show();
    }

    @Override
    public void hidePreview() {
        delegate.hide();
    }

    @Override
    public void setAutoHidePreview(boolean autoHide) {
        delegate.setAutoHidePreview(autoHide);
    }

    @Override
    public void setPreviewAnimator(PreviewAnimator animator) {
        delegate.setAnimator(animator);
    }

    @Override
    public void setPreviewAnimationEnabled(boolean enabled) {
        delegate.setAnimationEnabled(enabled);
    }

    @Override
    public void setPreviewLoader(PreviewLoader previewLoader) {
        delegate.setPreviewLoader(previewLoader);
    }

    @Override
    public void setPreviewThumbTint(int color) {
        // The tint repaints both the scrubber and the played part of the bar; setScrubberColor
        // also updates the stored scrubberColor.
        setScrubberColor(color);
        setPlayedColor(color);
    }

    @Override
    public void setPreviewThumbTintResource(int colorResource) {
        // Resolves the colour resource to a colour int before tinting.
        setPreviewThumbTint(ContextCompat.getColor(getContext(), colorResource));
    }

    @Override
    public void attachPreviewView(FrameLayout previewView) {
        delegate.attachPreviewView(previewView);
    }

    @Override
    public void addOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.addOnScrubListener(listener);
    }

    @Override
    public void removeOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.removeOnScrubListener(listener);
    }

    @Override
    public void addOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.addOnPreviewVisibilityListener(listener);
    }

    @Override
    public void removeOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.removeOnPreviewVisibilityListener(listener);
    }
}
