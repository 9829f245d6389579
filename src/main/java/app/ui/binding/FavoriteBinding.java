/*
 * Inflates the favorite activity layout with a RelativeLayout root and binds an action bar, an
 * error section, a RecyclerView and a title text. The action bar and error views are found by ID
 * and wrapped through ActionBarBinding.bind and ErrorLayoutBinding.bind. Callers reach their
 * children through the actionbar and layoutError fields. Lookups run in a fixed order, and the
 * first missing ID ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class FavoriteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ActionBarBinding actionbar;

  @NonNull
  public final ErrorLayoutBinding layoutError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives ready bindings for the nested layouts rather than raw views, so those bindings must
   * already have passed their own checks.
   */
  public FavoriteBinding(@NonNull RelativeLayout rootView, @NonNull ActionBarBinding actionbar,
      @NonNull LinearLayout favLayout, @NonNull ErrorLayoutBinding layoutError,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.layoutError = layoutError;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout root, which bind needs for its
    // RelativeLayout cast. Attachment, when requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. An ID missing inside the action bar is
      // therefore reported before favLayout and the later IDs here are checked.
      ActionBarBinding binding_actionbar = ActionBarBinding.bind(actionbar);

      id = R.id.favLayout;
      LinearLayout favLayout = rootView.findViewById(id);
      if (favLayout == null) {
        break missingId;
      }

      id = R.id.layoutError;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      // The same pattern applies here: errors inside the error layout surface before recyclerView
      // and tvTitle are looked up.
      ErrorLayoutBinding binding_layoutError = ErrorLayoutBinding.bind(layoutError);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FavoriteBinding((RelativeLayout) rootView, binding_actionbar, favLayout,
          binding_layoutError, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
