/*
 * Binds the subscription screen from activity_subscription_new, rooted at a LinearLayout. It
 * exposes an included toolbar section wrapped as an ActionbarToolbarBinding and a FrameLayout
 * named frame. bind checks actionbarWrapper, frame and ivBack in that order and throws naming the
 * first one missing. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class SubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionbarToolbarBinding actionbarWrapper;

  @NonNull
  public final FrameLayout frame;

  /**
   * actionBarWrapperBinding and actionbarWrapper hold the same nested binding instance.
   */
  @NonNull
  public final ActionbarToolbarBinding actionBarWrapperBinding;

  public SubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarToolbarBinding actionbarWrapper, @NonNull FrameLayout frame,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.actionbarWrapper = actionbarWrapper;
    this.frame = frame;
    this.actionBarWrapperBinding = actionbarWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbarWrapper;
      View actionbarWrapper = rootView.findViewById(id);
      if (actionbarWrapper == null) {
        break missingId;
      }
      ActionbarToolbarBinding binding_actionbarWrapper = ActionbarToolbarBinding.bind(actionbarWrapper);

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      // ivBack must be found for bind to succeed. findViewById searches the whole tree under the
      // root, so a view with that id anywhere below it, including inside the included toolbar,
      // satisfies the check.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type raises ClassCastException here.
      return new SubscriptionBinding((LinearLayout) rootView, binding_actionbarWrapper, frame, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
