/*
 * Holds typed references to the views of an action bar layout whose root is an AppBarLayout, and
 * fills them through the static bind method. bind looks up each required child by resource ID in a
 * fixed order. At the first lookup that returns null it leaves the labelled block and throws with
 * that ID's resource name; otherwise it casts the root and calls the constructor. The object only
 * stores references, so it stays meaningful only while the caller keeps using the same inflated
 * view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.waztv.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActionbarToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final ImageView ivActionbarLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActionbarStep;

  @NonNull
  public final CustomTextViewBold tvActionbarTitle;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final View divider;

  /**
   * Takes views already found by bind. stepText is set to the same TextView as tvActionbarStep,
   * and toolbarContainer to the same AppBarLayout as rootView, so each pair of names reaches one
   * object.
   */
  public ActionbarToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView ivActionbarLogo, @NonNull ImageView ivSearchBtn,
      @NonNull Toolbar toolbar, @NonNull TextView tvActionbarStep,
      @NonNull CustomTextViewBold tvActionbarTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.ivActionbarLogo = ivActionbarLogo;
    this.toolbar = toolbar;
    this.tvActionbarStep = tvActionbarStep;
    this.tvActionbarTitle = tvActionbarTitle;
    this.stepText = tvActionbarStep;
    this.toolbarContainer = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before calling findViewById. When a break leaves this block, the
    // message after it therefore names exactly the view that was absent.
    missingId: {
      id = R.id.ivActionbarLogo;
      ImageView ivActionbarLogo = rootView.findViewById(id);
      if (ivActionbarLogo == null) {
        break missingId;
      }

      id = R.id.ivSearchBtn;
      ImageView ivSearchBtn = rootView.findViewById(id);
      if (ivSearchBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActionbarStep;
      TextView tvActionbarStep = rootView.findViewById(id);
      if (tvActionbarStep == null) {
        break missingId;
      }

      id = R.id.tvActionbarTitle;
      CustomTextViewBold tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }


      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      // The cast to AppBarLayout runs only after every child was found. A root of any other type
      // throws ClassCastException here instead of the NullPointerException below.
      return new ActionbarToolbarBinding((AppBarLayout) rootView, ivActionbarLogo, ivSearchBtn,
          toolbar, tvActionbarStep, tvActionbarTitle, divider);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
