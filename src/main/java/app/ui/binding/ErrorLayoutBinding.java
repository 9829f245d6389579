/*
 * Wraps an error layout whose root is its only referenced view: bind checks the root for null,
 * casts it to FrameLayout and stores it as both rootView and rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ErrorLayoutBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  public ErrorLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a FrameLayout throws ClassCastException here.
    return new ErrorLayoutBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
