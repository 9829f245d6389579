/*
 * Binds a spinner row: a LinearLayout root with one required TextView. inflate creates the row
 * layout, and bind either returns a binding or throws a NullPointerException naming tvSpinner when
 * that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView spinnerText;

  public SpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the parent with attachToParent false to get layout params without adding the row. With
    // attachToParent true the row is added here, and parent must not be null.
    View root = inflater.inflate(R.layout.spinner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // There is only one lookup, so the id is used inline and no labelled block is needed to track
    // which one failed.
    TextView spinnerText = (TextView) rootView.findViewById(R.id.tvSpinner);
    if (spinnerText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvSpinner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the text view is found; a root that is not a LinearLayout then
    // fails with a ClassCastException.
    return new SpinnerItemBinding((LinearLayout)rootView, spinnerText);
  }
}
