/*
 * Binds a search layout rooted in a RelativeLayout to a nested SearchBarBinding, a RecyclerView
 * and a TextView. inflate hands its result to bind. bind checks five children in a fixed order,
 * wraps the two included layouts in their own bindings, and throws a NullPointerException naming
 * the first missing id. favLayout and the error layout must be present for binding to succeed,
 * though the constructor keeps fields only for actionbar, recyclerView and tvTitle.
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

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SearchBarBinding actionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  public SearchActivityBinding(@NonNull RelativeLayout rootView, @NonNull SearchBarBinding actionbar,
      @NonNull LinearLayout favLayout, @NonNull ErrorLayoutBinding layoutError,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root that bind expects. A true flag
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      SearchBarBinding binding_actionbar = SearchBarBinding.bind(actionbar);

      // A missing favLayout ends binding just as any other missing child does, so removing this id
      // from the layout makes bind throw.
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
      // ErrorLayoutBinding.bind runs before recyclerView and tvTitle are looked up, so any failure
      // inside it comes before a later missing id.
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

      return new SearchActivityBinding((RelativeLayout) rootView, binding_actionbar, favLayout,
          binding_layoutError, recyclerView, tvTitle);
    }
    // id holds the id of the lookup that broke out of the block. For example, a layout without
    // tvTitle yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
