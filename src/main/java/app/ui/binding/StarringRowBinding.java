/*
 * Binds the row_starring layout: an image and a name text inside a ConstraintLayout. inflate
 * builds the row and passes its root to bind. bind looks up both children by ID and throws a
 * NullPointerException naming the first one missing. personName is a second reference to
 * ctvPersonName.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class StarringRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView civStarPerson;

  @NonNull
  public final CustomTextViewRegular ctvPersonName;

  /**
   * Same view as ctvPersonName; text set through either name shows in one place.
   */
  @NonNull
  public final CustomTextViewRegular personName;

  public StarringRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView civStarPerson, @NonNull CustomTextViewRegular ctvPersonName) {
    this.rootView = rootView;
    this.civStarPerson = civStarPerson;
    this.ctvPersonName = ctvPersonName;
    this.personName = ctvPersonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarringRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a caller pass the parent for layout params without
    // adding the row. attachToParent true adds it at once and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_starring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarringRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // civStarPerson is checked first, so if both children are missing, the message names
      // civStarPerson.
      id = R.id.civStarPerson;
      AppCompatImageView civStarPerson = rootView.findViewById(id);
      if (civStarPerson == null) {
        break missingId;
      }

      id = R.id.ctvPersonName;
      CustomTextViewRegular ctvPersonName = rootView.findViewById(id);
      if (ctvPersonName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than a missing-ID error.
      return new StarringRowBinding((ConstraintLayout) rootView, civStarPerson, ctvPersonName);
    }
    // For example, with civStarPerson present but ctvPersonName absent, id still holds
    // R.id.ctvPersonName and the message ends in id/ctvPersonName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
