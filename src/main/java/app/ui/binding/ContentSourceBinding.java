/*
 * Inflates or binds a content source screen: a list, a no-results text and a nested search bar
 * binding, all under a LinearLayout root. inflate loads the layout without attaching it, adds it
 * to the parent on request, and hands the root to bind. bind looks up each child in order and
 * throws with the missing id's resource name if one is absent. inflateWithParent forwards its
 * arguments to inflate unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class ContentSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final SearchBarBinding2 searchBox;

  /**
   * Same SearchBarBinding2 object as searchBox, since both are set from one constructor argument.
   */
  @NonNull
  public final SearchBarBinding2 viewSearchBoxDiscover;

  public ContentSourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView noResultsText,
      @NonNull SearchBarBinding2 searchBox) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.noResultsText = noResultsText;
    this.searchBox = searchBox;
    this.viewSearchBoxDiscover = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a non-null parent still supplies
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_content_source, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSourceBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static ContentSourceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    // Order is list, no-results text, then search box; a layout lacking only tvNoResults throws
    // with that id even though the search box exists.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView noResultsText = (TextView) rootView.findViewById(id);
      if (noResultsText == null) {
        break missingId;
      }

      id = R.id.viewSearchBoxDiscover;
      View viewSearchBoxDiscover = rootView.findViewById(id);
      if (viewSearchBoxDiscover == null) {
        break missingId;
      }
      // The nested binding is created only after the search box view is found, and its own bind
      // checks the views inside it.
      SearchBarBinding2 binding_viewSearchBoxDiscover = SearchBarBinding2.bind(viewSearchBoxDiscover);

      return new ContentSourceBinding((LinearLayout) rootView, recyclerView, noResultsText,
          binding_viewSearchBoxDiscover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
