/*
 * Binds the fragment_payment_history layout: a titled list with an error view and a progress bar.
 * inflate creates the tree and hands its root to bind. bind requires four children by ID,
 * including the error include bound through ErrorLayoutBinding. It throws a NullPointerException
 * naming the first missing ID. Only the root, the list and the title are kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class PaymentHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextViewRegular tvTitle;

  // the error layout and progress bar are required but not kept
  public PaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorLayoutBinding layoutError, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextViewRegular tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, so the catch path after the block can report whichever lookup
      // broke out.
      id = R.id.layoutError;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      // The nested binding is built here, before progress_bar is checked, so this work is done
      // even when a later lookup fails.
      ErrorLayoutBinding binding_layoutError = ErrorLayoutBinding.bind(layoutError);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewRegular tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeded. A root of the
      // wrong type therefore raises ClassCastException only once all four IDs are found.
      return new PaymentHistoryBinding((LinearLayout) rootView, binding_layoutError, progressBar,
          recyclerView, tvTitle);
    }
    // For example, a layout without tvTitle passes the first three checks and fails with a message
    // ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
