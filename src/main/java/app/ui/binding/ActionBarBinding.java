/*
 * Holds typed references to the views of an app bar whose root is an AppBarLayout. The static bind
 * method builds it from a view that is already inflated. bind looks up each required child by id
 * in a fixed order, then either constructs the binding or throws with the first id it could not
 * find. Several public fields are second names for the same view object, so a change made through
 * one is seen through the others.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.waztv.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final ImageView toolbarIcon;

  /**
   * The same AppBarLayout arrives twice because bind uses it both as the binding root and as the
   * appBarLayout field. ivSearchBtn fills three fields and ivActionbarLogo fills two.
   */
  public ActionBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivActionbarLogo, @NonNull ImageView ivSearchBtn, @NonNull Toolbar toolbar,
      @NonNull CustomTextViewBold tvActionbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivSearchBtn = ivSearchBtn;
    this.toolbar = toolbar;
    this.searchButton = ivSearchBtn;
    this.btnSearch = ivSearchBtn;
    this.toolbarLogo = ivActionbarLogo;
    this.toolbarIcon = ivActionbarLogo;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not an AppBarLayout fails with
    // ClassCastException even if every child id exists.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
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

      id = R.id.tvActionbarTitle;
      CustomTextViewBold tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ActionBarBinding(appBarLayout, appBarLayout, ivActionbarLogo, ivSearchBtn,
          toolbar, tvActionbarTitle);
    }
    // This is reached only by a break, when id holds the first id, in lookup order, for which
    // findViewById returned null. getResourceName turns it into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
