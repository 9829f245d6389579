/*
 * Binds the profile screen built from activity_profile: a CoordinatorLayout holding an app bar,
 * toolbar, profile picture, edit button, user name and contact texts, a tab layout with a
 * ViewPager, and an embedded error layout. Both inflate overloads end in bind, which checks nine
 * ids in a fixed order and throws a NullPointerException naming the first one not found. The error
 * layout is wrapped in its own ErrorLayoutBinding, whose bind requires that child to be a
 * FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.veltevia.waztv.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button profileEdit;

  @NonNull
  public final CircularImageView profilePic;

  /**
   * Nested binding for the child under R.id.layoutError; its rootView and rootLayout are both that
   * FrameLayout.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView contactNo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager viewPager;

  public ProfileActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button profileEdit, @NonNull CircularImageView profilePic,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull CoordinatorLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView contactNo,
      @NonNull TextView userName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.profileEdit = profileEdit;
    this.profilePic = profilePic;
    this.errorLayout = errorLayout;
    this.tabLayout = tabLayout;
    this.contactNo = contactNo;
    this.userName = userName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without parent layout params and
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btProfileEdit;
      Button profileEdit = rootView.findViewById(id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircularImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.layoutError;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      // ErrorLayoutBinding.bind casts this child to FrameLayout, so a child of any other type
      // throws ClassCastException here instead of a missing-id error.
      ErrorLayoutBinding errorLayout = ErrorLayoutBinding.bind(layoutError);

      // This cast sits between lookups. A root that is not a CoordinatorLayout fails with
      // ClassCastException after the first four views were found and before the remaining ids are
      // checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactNo;
      TextView contactNo = rootView.findViewById(id);
      if (contactNo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already cast above, so this cast cannot
      // fail at this point.
      return new ProfileActivityBinding((CoordinatorLayout) rootView, appBar, profileEdit,
          profilePic, errorLayout, rootLayout, tabLayout, toolbar, contactNo, userName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
