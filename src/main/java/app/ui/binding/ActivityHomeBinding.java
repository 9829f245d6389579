/*
 * Wraps the inflated home layout, whose root must be a DrawerLayout, in a holder of typed views
 * and nested bindings. inflate inflates the layout unattached, optionally adds it to a parent,
 * then hands the root to bind. bind looks up each required id in a fixed order and either builds
 * the holder or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MainFrameBinding contentHome;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavDrawerBinding navigation;

  @NonNull
  public final SubsCardBinding viewSubsCard;

  /**
   * Assigned from the same argument as viewSubsCard, so both names refer to one SubsCardBinding.
   */
  @NonNull
  public final SubsCardBinding subsCard;

  public ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull MainFrameBinding contentHome,
      @NonNull DrawerLayout drawer, @NonNull NavigationView navView,
      @NonNull NavDrawerBinding navigation, @NonNull SubsCardBinding viewSubsCard) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentHome = contentHome;
    this.drawer = drawer;
    this.navigation = navigation;
    this.viewSubsCard = viewSubsCard;
    this.subsCard = viewSubsCard;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root as the returned view. When a parent is given it
    // still supplies layout params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break from any check below skips the return and reaches the throw, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.contentHome;
      View contentHome = rootView.findViewById(id);
      if (contentHome == null) {
        break missingId;
      }
      MainFrameBinding binding_contentHome = MainFrameBinding.bind(contentHome);

      // The drawer is the root itself, so it needs no lookup; a root of any other type throws
      // ClassCastException here.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      View viewNavigation = rootView.findViewById(id);
      if (viewNavigation == null) {
        break missingId;
      }
      NavDrawerBinding binding_viewNavigation = NavDrawerBinding.bind(viewNavigation);

      id = R.id.view_subs_card;
      View viewSubsCard = rootView.findViewById(id);
      if (viewSubsCard == null) {
        break missingId;
      }
      SubsCardBinding binding_viewSubsCard = SubsCardBinding.bind(viewSubsCard);

      return new ActivityHomeBinding((DrawerLayout) rootView, bottomNavigation,
          binding_contentHome, drawer, navView, binding_viewNavigation, binding_viewSubsCard);
    }
    // Example: if only the contentHome lookup returns null, id stays R.id.contentHome and the
    // message ends with a name of the form package:id/contentHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
