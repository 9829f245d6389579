/*
 * Inflates a sort options sheet with a LinearLayout root, a cancel button, a title and three radio
 * buttons, and exposes them through one binding. inflate builds the tree, and bind checks
 * btCancel, radioGroup, rbNameAZ, rbNameZA, rbPopularity and tvDialogTitle in that order, throwing
 * with the resource name of the first one absent. The cancel button and each radio button are
 * published under two field names that hold the same object, and the root appears as both rootView
 * and rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class SortDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btCancel;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RadioButton rbNameAZ;

  @NonNull
  public final RadioButton rbNameZA;

  @NonNull
  public final RadioButton rbPopularity;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RadioButton nameAzRadio;

  @NonNull
  public final RadioButton nameZaRadio;

  @NonNull
  public final RadioButton popularityRadio;

  /**
   * rootView and rootLayout receive the same view from bind. btCancel also fills closeButton, and
   * each rb button also fills its matching Radio field.
   */
  public SortDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btCancel,
      @NonNull LinearLayout rootLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNameAZ, @NonNull RadioButton rbNameZA,
      @NonNull RadioButton rbPopularity, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.rootLayout = rootLayout;
    this.rbNameAZ = rbNameAZ;
    this.rbNameZA = rbNameZA;
    this.rbPopularity = rbPopularity;
    this.tvDialogTitle = tvDialogTitle;
    this.closeButton = btCancel;
    this.nameAzRadio = rbNameAZ;
    this.nameZaRadio = rbNameZA;
    this.popularityRadio = rbPopularity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the sheet's root, which is what bind must
    // receive; attaching afterwards keeps that result.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btCancel;
      ImageButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      // The cast comes after the btCancel lookup, so a missing btCancel is reported by the null
      // check even if the root is the wrong type. With btCancel present, a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbNameAZ;
      RadioButton rbNameAZ = rootView.findViewById(id);
      if (rbNameAZ == null) {
        break missingId;
      }

      id = R.id.rbNameZA;
      RadioButton rbNameZA = rootView.findViewById(id);
      if (rbNameZA == null) {
        break missingId;
      }

      id = R.id.rbPopularity;
      RadioButton rbPopularity = rootView.findViewById(id);
      if (rbPopularity == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new SortDialogBinding(rootLayout, btCancel, rootLayout, radioGroup, rbNameAZ,
          rbNameZA, rbPopularity, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
