/*
 * Gives typed access to the views of a bottom sheet layout rooted in a RelativeLayout, which holds
 * two Buttons, an ImageButton and two TextViews. A caller can inflate through either inflate
 * method, or pass an already inflated view to bind. Both inflate methods end in bind, which looks
 * up the five child views by id and hands them to the constructor. Binding stops with a
 * NullPointerException that names the first required id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class DataSaverBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final TextView subTxtMessage;

  @NonNull
  public final TextView txtMessage;

  /**
   * cancelButton, noButton, yesButton, textMessage and subTextMessage are second names for the
   * same objects held in ibCancel, btnNo, btnYes, txtMessage and subTxtMessage. The constructor
   * fills each pair from one argument, so a change made through either name shows in both.
   */
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView subTextMessage;

  public DataSaverBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ImageButton ibCancel, @NonNull TextView subTxtMessage,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ibCancel = ibCancel;
    this.subTxtMessage = subTxtMessage;
    this.txtMessage = txtMessage;
    this.cancelButton = ibCancel;
    this.noButton = btnNo;
    this.yesButton = btnYes;
    this.textMessage = txtMessage;
    this.subTextMessage = subTxtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSaverBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSaverBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the returned View is the layout root,
    // not the parent, while parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null, because it is added by hand below.
    View root = inflater.inflate(R.layout.layout_bottomsheet_data_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSaverBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break from this block leaves id holding
    // the first view that findViewById returned null for. The lookups run in a fixed order, and
    // none runs after the first failure.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ibCancel;
      ImageButton ibCancel = rootView.findViewById(id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.subTxtMessage;
      TextView subTxtMessage = rootView.findViewById(id);
      if (subTxtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast, so bind throws ClassCastException if the root is not a RelativeLayout.
      return new DataSaverBottomSheetBinding((RelativeLayout) rootView, btnNo, btnYes, ibCancel,
          subTxtMessage, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
