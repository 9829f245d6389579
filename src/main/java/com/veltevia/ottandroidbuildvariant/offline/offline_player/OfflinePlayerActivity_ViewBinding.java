/*
 * Wires OfflinePlayerActivity's back button to onBackButtonClick and undoes that wiring on unbind.
 * The constructor finds ivBack in the source view and sets a listener only if the view exists.
 * unbind clears the listener and both references and works only once: a second call finds target
 * null and throws.
 */
package com.veltevia.ottandroidbuildvariant.offline.offline_player;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevia.waztv.R;

public class OfflinePlayerActivity_ViewBinding implements Unbinder {
    public OfflinePlayerActivity target;
    public View backButton;

    @UiThread
    public OfflinePlayerActivity_ViewBinding(OfflinePlayerActivity target, View source) {
        this.target = target;

        backButton = source.findViewById(R.id.ivBack);
        if (backButton != null) {
            ((View) backButton).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View view) {
                    target.onBackButtonClick(view);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflinePlayerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            if (backButton != null) {
                ((View) backButton).setOnClickListener(null);
                backButton = null;
            }
        }
    }
}
