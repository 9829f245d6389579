/*
 * Wraps a RelativeLayout root that has no looked-up children; every view field points at that one
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyRelativeLayout;

  @NonNull
  public final RelativeLayout tagTitle;

  @NonNull
  public final RelativeLayout tagView;

  @NonNull
  public final RelativeLayout primeTag;

  public EmptyRelativeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyRelativeLayout) {
    this.rootView = rootView;
    this.emptyRelativeLayout = emptyRelativeLayout;
    // tagTitle, tagView and primeTag receive the same object as emptyRelativeLayout, which is the
    // root.
    this.tagTitle = emptyRelativeLayout;
    this.tagView = emptyRelativeLayout;
    this.primeTag = emptyRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRelativeBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this is the only check; a null root is rejected with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout emptyRelativeLayout = (RelativeLayout) rootView;

    return new EmptyRelativeBinding((RelativeLayout) rootView, emptyRelativeLayout);
  }
}
