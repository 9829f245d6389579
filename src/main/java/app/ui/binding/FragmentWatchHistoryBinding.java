/*
 * Binds the watch-history fragment layout, rooted at a LinearLayout, exposing the root and its
 * RecyclerView. inflate inflates the layout unattached, optionally adds the root to a parent, and
 * calls bind.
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

public final class FragmentWatchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind passes the root itself as emptyView; only rootView and recyclerView are stored.
   */
  public FragmentWatchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchHistoryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before the one lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWatchHistoryBinding((LinearLayout) rootView, emptyView, recyclerView);
    }
    // Only the recyclerView lookup can break out of the block, so this message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
