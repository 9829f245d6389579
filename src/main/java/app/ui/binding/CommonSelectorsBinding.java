/*
 * Binds a layout whose LinearLayout root holds one required RecyclerView of selectors. bind casts
 * the root, finds the list by id, and throws naming that id if it is absent. The root is also
 * exposed as container and header.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class CommonSelectorsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView selectorsList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout header;

  public CommonSelectorsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView selectorsList) {
    this.rootView = rootView;
    this.container = container;
    this.selectorsList = selectorsList;
    // recyclerView is the same RecyclerView as selectorsList, and header is the same LinearLayout
    // as container, which bind sets to the root.
    this.recyclerView = selectorsList;
    this.header = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectorsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // This is the only lookup that can break out, so the NullPointerException below can only
      // name rvCommonContentSelectors.
      id = R.id.rvCommonContentSelectors;
      RecyclerView selectorsList = (RecyclerView) rootView.findViewById(id);
      if (selectorsList == null) {
        break missingId;
      }

      return new CommonSelectorsBinding((LinearLayout) rootView, container, selectorsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
