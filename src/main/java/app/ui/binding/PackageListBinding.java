/*
 * Binds a package-list screen rooted in a NestedScrollView. inflate builds the layout and hands
 * its root to bind. bind checks five children by id in a fixed order and turns the two included
 * sub-layouts into their own binding objects. The finished object keeps the scroll root, the
 * RecyclerView and those two nested bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class PackageListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CouponRedeemBinding viewRedeemCode;

  @NonNull
  public final HeaderBinding viewSubsHeader1;

  public PackageListBinding(@NonNull NestedScrollView rootView, @NonNull TextView excludeLabel,
      @NonNull LinearLayout layoutRoot, @NonNull RecyclerView recyclerView,
      @NonNull CouponRedeemBinding viewRedeemCode, @NonNull HeaderBinding viewSubsHeader1) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewRedeemCode = viewRedeemCode;
    this.viewSubsHeader1 = viewSubsHeader1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so root is always the inflated
    // layout itself, which bind needs. When a parent is given, it still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_package_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageListBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.exclude_label;
      // exclude_label is checked first, so when several children are absent its id is the one
      // reported.
      TextView excludeLabel = rootView.findViewById(id);
      if (excludeLabel == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewRedeemCode;
      View viewRedeemCode = rootView.findViewById(id);
      if (viewRedeemCode == null) {
        break missingId;
      }
      // The included layout is found as a plain View and given to CouponRedeemBinding.bind. The
      // field then holds that binding, not the View.
      CouponRedeemBinding binding_viewRedeemCode = CouponRedeemBinding.bind(viewRedeemCode);

      id = R.id.view_subs_header_1;
      View viewSubsHeader1 = rootView.findViewById(id);
      if (viewSubsHeader1 == null) {
        break missingId;
      }
      HeaderBinding binding_viewSubsHeader1 = HeaderBinding.bind(viewSubsHeader1);

      // Only now is the root cast. A root that is not a NestedScrollView throws ClassCastException
      // instead of the missing-id error.
      return new PackageListBinding((NestedScrollView) rootView, excludeLabel, layoutRoot,
          recyclerView, binding_viewRedeemCode, binding_viewSubsHeader1);
    }
    // id still holds the id assigned just before the break. If the layout has exclude_label and
    // layoutRoot but lacks recyclerView, the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
