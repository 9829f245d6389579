/*
 * Holds typed references to the views of a row_watch_history list row: divider, thumbnail, title
 * and two tag views, each tag wrapped in its own binding. bind checks every required id in turn,
 * including a foreground card, and throws a NullPointerException naming the first missing one;
 * inflate inflates the row and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class RowWatchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TagItemBinding viewPrimeTag;

  @NonNull
  public final TvodTagBinding viewTvodTag;

  /**
   * primeTagBinding and tvodTagBinding are second names for viewPrimeTag and viewTvodTag and refer
   * to the same objects.
   */
  @NonNull
  public final TagItemBinding primeTagBinding;

  @NonNull
  public final TvodTagBinding tvodTagBinding;

  public RowWatchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivThumb, @NonNull ConstraintLayout main, @NonNull TextView tvTitle,
      @NonNull CardView viewForeground, @NonNull TagItemBinding viewPrimeTag,
      @NonNull TvodTagBinding viewTvodTag) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivThumb = ivThumb;
    this.tvTitle = tvTitle;
    this.viewPrimeTag = viewPrimeTag;
    this.viewTvodTag = viewTvodTag;
    this.primeTagBinding = viewPrimeTag;
    this.tvodTagBinding = viewTvodTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the row is added to it separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWatchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the error below can name the view that was not found.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a root of another type throws
      // ClassCastException at this point, after the divider and thumbnail were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The foreground card must be present for bind to succeed.
      id = R.id.viewForeground;
      CardView viewForeground = rootView.findViewById(id);
      if (viewForeground == null) {
        break missingId;
      }

      id = R.id.view_prime_tag;
      View viewPrimeTag = rootView.findViewById(id);
      if (viewPrimeTag == null) {
        break missingId;
      }
      TagItemBinding binding_viewPrimeTag = TagItemBinding.bind(viewPrimeTag);

      id = R.id.view_tvod_tag;
      View viewTvodTag = rootView.findViewById(id);
      if (viewTvodTag == null) {
        break missingId;
      }
      TvodTagBinding binding_viewTvodTag = TvodTagBinding.bind(viewTvodTag);

      return new RowWatchHistoryBinding((ConstraintLayout) rootView, divider, ivThumb, main, tvTitle,
          viewForeground, binding_viewPrimeTag, binding_viewTvodTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
