/*
 * Gives typed access to a content section under a RelativeLayout root: a title, a see-all text, a
 * RecyclerView of contents and a view below them. bind looks up five ids in a fixed order and
 * fails on the first absent one with a NullPointerException naming that id. It builds the binding
 * only when all five resolve.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.waztv.R;

public final class ContentSectionBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contents;

  @NonNull
  public final CustomTextViewBold seeAll;

  @NonNull
  public final CustomTextViewBold title;

  @NonNull
  public final View viewBelow;

  public ContentSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentSelectorTitleWrapper,
      @NonNull RecyclerView contents,
      @NonNull CustomTextViewBold seeAll,
      @NonNull CustomTextViewBold title,
      @NonNull View viewBelow) {
    this.rootView = rootView;
    this.contents = contents;
    this.seeAll = seeAll;
    this.title = title;
    this.viewBelow = viewBelow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so after a break id names exactly the view
    // that was not found. The wrapper is checked first, so it is reported ahead of any other
    // absent view.
    missingId: {
      id = R.id.contentSelectorTitleWrapper;
      LinearLayout contentSelectorTitleWrapper = rootView.findViewById(id);
      if (contentSelectorTitleWrapper == null) {
        break missingId;
      }

      id = R.id.rvContents;
      RecyclerView contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextViewBold seeAll = rootView.findViewById(id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewBold title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewBelow;
      View viewBelow = rootView.findViewById(id);
      if (viewBelow == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout; any other type fails here with
      // ClassCastException, after all lookups have passed.
      return new ContentSectionBinding((RelativeLayout) rootView, contentSelectorTitleWrapper,
          contents, seeAll, title, viewBelow);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
