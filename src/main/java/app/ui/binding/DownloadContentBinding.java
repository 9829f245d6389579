/*
 * Wraps an already inflated download_content root, used as an included layout, and fetches its
 * five children by id. bind looks up button, icon, label, secondaryIcon and progressBar in that
 * order, and the first one absent ends the lookup with its resource name in a
 * NullPointerException. No inflate method exists here, so the root must come from a parent layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Holds the views of the included download_content layout: the download button with its icon,
 * label, secondary icon and progress bar. container is the root itself.
 */
public final class DownloadContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * A LinearLayout inside the root, distinct from container, which is the root itself.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ProgressBar progressBar;

  public DownloadContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull ImageView secondaryIcon,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = rootView;
    this.button = button;
    this.icon = icon;
    this.label = label;
    this.secondaryIcon = secondaryIcon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id on the missing view.
    missingId: {
      id = R.id.button;
      LinearLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.secondaryIcon;
      ImageView secondaryIcon = rootView.findViewById(id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DownloadContentBinding((LinearLayout) rootView, button, icon, label,
          secondaryIcon, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
