package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.veltevia.waztv.R;

/**
 * Holds the views of a package card: price, period and action button. frame is the root itself;
 * title, subtitle and button are the same objects as priceText, periodText and actionButton.
 */
public final class CardFrameBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView frame;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton button;

  public CardFrameBinding(@NonNull CardView rootView, @NonNull TextView priceText,
      @NonNull TextView periodText, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.frame = rootView;
    this.priceText = priceText;
    this.title = priceText;
    this.periodText = periodText;
    this.subtitle = periodText;
    this.actionButton = actionButton;
    this.button = actionButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only when asked.
    View root = inflater.inflate(R.layout.card_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFrameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.periodText;
      TextView periodText = rootView.findViewById(id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      return new CardFrameBinding((CardView) rootView, priceText, periodText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
