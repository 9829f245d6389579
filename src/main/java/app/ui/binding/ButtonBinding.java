package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Holds the views of the error screen: the error block with its texts and retry button, and the
 * included no-network block with its action button. container is the root itself.
 */
public final class ButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView highlightText;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final MyDownloadErrorBinding layoutNoNetwork;

  public ButtonBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutError,
      @NonNull TextView titleText, @NonNull TextView highlightText,
      @NonNull TextView tvErrorMessage, @NonNull Button btnRetry,
      @NonNull MyDownloadErrorBinding layoutNoNetwork) {
    this.rootView = rootView;
    this.container = rootView;
    this.layoutError = layoutError;
    this.titleText = titleText;
    this.highlightText = highlightText;
    this.tvErrorMessage = tvErrorMessage;
    this.descriptionText = tvErrorMessage;
    this.btnRetry = btnRetry;
    this.layoutNoNetwork = layoutNoNetwork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only when asked.
    View root = inflater.inflate(R.layout.button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.layoutError;
      LinearLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.highlightText;
      TextView highlightText = rootView.findViewById(id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layoutNoNetwork;
      View layoutNoNetwork = rootView.findViewById(id);
      if (layoutNoNetwork == null) {
        break missingId;
      }
      MyDownloadErrorBinding binding_layoutNoNetwork = MyDownloadErrorBinding.bind(layoutNoNetwork);

      return new ButtonBinding((FrameLayout) rootView, layoutError, titleText, highlightText,
          tvErrorMessage, btnRetry, binding_layoutNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
