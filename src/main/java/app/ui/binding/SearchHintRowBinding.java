/*
 * Binds one search-hint row rooted in a ConstraintLayout. inflate builds the row and passes its
 * root to bind, which requires two images and a title text. The constructor keeps the root and the
 * title, the title under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class SearchHintRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView titleText;

  public SearchHintRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGo,
      @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    // titleText is the same TextView object as tvTitle, so text set through one shows through the
    // other.
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHintRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so bind always receives
    // the row's own root and never the parent.
    View root = inflater.inflate(R.layout.row_search_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHintRowBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checks run in the order ivGo, ivIcon, tvTitle. With both images absent, the error names
      // ivGo.
      id = R.id.ivGo;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SearchHintRowBinding((ConstraintLayout) rootView, ivGo, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
