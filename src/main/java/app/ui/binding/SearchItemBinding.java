/*
 * Inflates one row of a search list whose root is a RelativeLayout and exposes its history icon
 * and its text view. inflate and inflateWithParent both end in bind, which requires ivGo,
 * ivHistoryView and tvSearchText in that order and throws with the first absent id. historyView
 * and searchText are second names for ivHistoryView and tvSearchText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.waztv.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHistoryView;

  @NonNull
  public final CustomTextViewMedium tvSearchText;

  @NonNull
  public final ImageView historyView;

  @NonNull
  public final CustomTextViewMedium searchText;

  /**
   * Each of the two stored child views is kept under two names, so code may use either field
   * interchangeably.
   */
  public SearchItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGo,
      @NonNull ImageView ivHistoryView, @NonNull CustomTextViewMedium tvSearchText) {
    this.rootView = rootView;
    this.ivHistoryView = ivHistoryView;
    this.tvSearchText = tvSearchText;
    this.historyView = ivHistoryView;
    this.searchText = tvSearchText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so bind receives the row itself; attaching afterwards with
    // addView keeps the return value the same either way.
    View root = inflater.inflate(R.layout.search_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the same result as inflate with the same arguments and adds no behaviour of its own.
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivGo;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ivHistoryView;
      ImageView ivHistoryView = rootView.findViewById(id);
      if (ivHistoryView == null) {
        break missingId;
      }

      id = R.id.tvSearchText;
      CustomTextViewMedium tvSearchText = rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed.
      return new SearchItemBinding((RelativeLayout) rootView, ivGo, ivHistoryView, tvSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
