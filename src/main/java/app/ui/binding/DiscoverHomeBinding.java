/*
 * Inflates or binds a discover screen whose LinearLayout root holds two RecyclerViews, one for
 * contents and one for sources, and a nested chip filter binding. inflate builds the view tree
 * unattached, adds it to the parent on request, and passes the root to bind. bind finds each child
 * by id in a fixed order, wraps the chip view, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class DiscoverHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentsList;

  @NonNull
  public final RecyclerView sourceList;

  @NonNull
  public final ChipFilterBinding discoverChip;

  /**
   * viewDiscoverChip and discoverChip hold the same ChipFilterBinding object.
   */
  @NonNull
  public final ChipFilterBinding viewDiscoverChip;

  public DiscoverHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentsList, @NonNull RecyclerView sourceList,
      @NonNull ChipFilterBinding discoverChip) {
    this.rootView = rootView;
    this.contentsList = contentsList;
    this.sourceList = sourceList;
    this.discoverChip = discoverChip;
    this.viewDiscoverChip = discoverChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is what bind later casts to LinearLayout, so the layout's top element must
    // be one.
    View root = inflater.inflate(R.layout.fragment_discover_home, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    // rvContents is checked first, then rvSource, then the chip view. If both lists are missing,
    // only rvContents appears in the message.
    missingId: {
      id = R.id.rvContents;
      RecyclerView contentsList = (RecyclerView) rootView.findViewById(id);
      if (contentsList == null) {
        break missingId;
      }

      id = R.id.rvSource;
      RecyclerView sourceList = (RecyclerView) rootView.findViewById(id);
      if (sourceList == null) {
        break missingId;
      }

      id = R.id.view_discover_chip;
      View viewDiscoverChip = rootView.findViewById(id);
      if (viewDiscoverChip == null) {
        break missingId;
      }
      // Views missing inside the chip view are reported by ChipFilterBinding.bind, not by this
      // method.
      ChipFilterBinding binding_viewDiscoverChip = ChipFilterBinding.bind(viewDiscoverChip);

      return new DiscoverHomeBinding((LinearLayout) rootView, contentsList, sourceList,
          binding_viewDiscoverChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
