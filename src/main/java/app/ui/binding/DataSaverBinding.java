/*
 * Binds an already inflated data-saver layout, whose root must be a LinearLayout, into a holder of
 * typed child views. Only bind is offered, so the caller inflates or includes the layout and
 * passes its root. bind looks up six child ids in order, then divider, and throws naming the first
 * id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class DataSaverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDataSaver;

  @NonNull
  public final ImageView ivIconDataSaver;

  @NonNull
  public final CustomTextViewMedium layoutDataSaverTitle;

  @NonNull
  public final SwitchCompat swDataSaver;

  @NonNull
  public final CustomTextViewRegular tvSubtitleDataSaver;

  @NonNull
  public final CustomTextViewBold tvTitleDataSaver;

  /**
   * Not a child: bind fills this from the root itself, so viewDataSaver and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout viewDataSaver;

  /**
   * Typed as a plain View, so a view of any class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public DataSaverBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDataSaver, @NonNull ImageView ivIconDataSaver,
      @NonNull CustomTextViewMedium layoutDataSaverTitle, @NonNull SwitchCompat swDataSaver,
      @NonNull CustomTextViewRegular tvSubtitleDataSaver,
      @NonNull CustomTextViewBold tvTitleDataSaver, @NonNull LinearLayout viewDataSaver,
      @NonNull View divider) {
    this.rootView = rootView;
    this.clDataSaver = clDataSaver;
    this.ivIconDataSaver = ivIconDataSaver;
    this.layoutDataSaverTitle = layoutDataSaverTitle;
    this.swDataSaver = swDataSaver;
    this.tvSubtitleDataSaver = tvSubtitleDataSaver;
    this.tvTitleDataSaver = tvTitleDataSaver;
    this.viewDataSaver = viewDataSaver;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSaverBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this block to the throw below, skipping the return.
    missingId: {
      id = R.id.clDataSaver;
      ConstraintLayout clDataSaver = rootView.findViewById(id);
      if (clDataSaver == null) {
        break missingId;
      }

      id = R.id.ivIconDataSaver;
      ImageView ivIconDataSaver = rootView.findViewById(id);
      if (ivIconDataSaver == null) {
        break missingId;
      }

      id = R.id.layoutDataSaverTitle;
      CustomTextViewMedium layoutDataSaverTitle = rootView.findViewById(id);
      if (layoutDataSaverTitle == null) {
        break missingId;
      }

      id = R.id.swDataSaver;
      SwitchCompat swDataSaver = rootView.findViewById(id);
      if (swDataSaver == null) {
        break missingId;
      }

      id = R.id.tvSubtitleDataSaver;
      CustomTextViewRegular tvSubtitleDataSaver = rootView.findViewById(id);
      if (tvSubtitleDataSaver == null) {
        break missingId;
      }

      id = R.id.tvTitleDataSaver;
      CustomTextViewBold tvTitleDataSaver = rootView.findViewById(id);
      if (tvTitleDataSaver == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException
      // before divider is checked, instead of the missing-view exception.
      LinearLayout viewDataSaver = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for viewDataSaver, and both arguments
      // are the same object.
      return new DataSaverBinding((LinearLayout) rootView, clDataSaver, ivIconDataSaver,
          layoutDataSaverTitle, swDataSaver, tvSubtitleDataSaver, tvTitleDataSaver,
          viewDataSaver, divider);
    }
    // Example: if swDataSaver is absent, the three earlier lookups pass, id is left at
    // R.id.swDataSaver, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
