/*
 * Wraps the content selector screen's view tree. inflate builds the layout and passes the root to
 * bind, which finds a toolbar include, an error include, a RecyclerView and a TabLayout and stores
 * them in final fields. The two included layouts are wrapped in their own binding objects, so
 * callers reach their children through toolbar and errorLayout. A null lookup ends in a
 * NullPointerException naming the missing resource, so a binding that is returned has every field
 * set.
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

import com.google.android.material.tabs.TabLayout;
import com.veltevia.waztv.R;

public final class ContentSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TabLayout tabLayout;

  public ContentSelectorBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding toolbar,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull RecyclerView contentList,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.errorLayout = errorLayout;
    this.contentList = contentList;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached;
    // the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. Passing parent still
    // lets it build layout params for the root from that parent, and the addView below does the
    // attaching. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_content_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSelectorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break skips the remaining lookups and lands on the single throw after the block; only a
    // run where all four views are found reaches the return.
    missingId: {
      id = R.id.include3;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ActionBarBinding binding_toolbar = ActionBarBinding.bind(toolbar);

      id = R.id.layoutError;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_layoutError = ErrorLayoutBinding.bind(layoutError);

      id = R.id.rvContentSelector;
      RecyclerView contentList = (RecyclerView) rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails here with a
      // ClassCastException rather than the missing-view message.
      return new ContentSelectorBinding((LinearLayout) rootView, binding_toolbar,
          binding_layoutError, contentList, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
