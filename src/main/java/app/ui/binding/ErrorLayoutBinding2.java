/*
 * Binds an error layout rooted at a LinearLayout. It exposes a try-again text view, an error
 * message text, an inner llError container, and an included section wrapped as a
 * MyDownloadErrorBinding. bind looks the ids up in order. It requires an icon view it does not
 * expose, and it throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class ErrorLayoutBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btTryAgain;

  @NonNull
  public final LinearLayout llError;

  /**
   * llNoInternet holds the nested binding created by MyDownloadErrorBinding.bind, not the included
   * view itself.
   */
  @NonNull
  public final MyDownloadErrorBinding llNoInternet;

  @NonNull
  public final TextView tvErrorMsg;

  public ErrorLayoutBinding2(@NonNull LinearLayout rootView, @NonNull TextView btTryAgain,
      @NonNull ImageView ivIconError, @NonNull LinearLayout llError,
      @NonNull LinearLayout llNoInternet, @NonNull MyDownloadErrorBinding llNoInternet1,
      @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.btTryAgain = btTryAgain;
    this.llError = llError;
    this.llNoInternet = llNoInternet1;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btTryAgain;
      TextView btTryAgain = rootView.findViewById(id);
      if (btTryAgain == null) {
        break missingId;
      }

      id = R.id.ivIconError;
      ImageView ivIconError = rootView.findViewById(id);
      if (ivIconError == null) {
        break missingId;
      }

      // The root is cast after the button and icon checks but before the remaining lookups. A root
      // that is not a LinearLayout therefore fails with ClassCastException here, ahead of any
      // missing-id check for llError, llNoInternet or tvErrorMsg.
      LinearLayout llErrorLayout = (LinearLayout) rootView;

      id = R.id.llError;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llNoInternet;
      View llNoInternet = rootView.findViewById(id);
      if (llNoInternet == null) {
        break missingId;
      }
      // The nested bind runs before tvErrorMsg is checked, so any exception thrown inside it
      // propagates out of this method first.
      MyDownloadErrorBinding binding_llNoInternet = MyDownloadErrorBinding.bind(llNoInternet);

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new ErrorLayoutBinding2((LinearLayout) rootView, btTryAgain, ivIconError,
          llError, llErrorLayout, binding_llNoInternet, tvErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
