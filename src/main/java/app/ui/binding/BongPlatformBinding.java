/*
 * Binds a LinearLayout root after confirming that a view with ID bongPlatform can be found from
 * it, and exposes only the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class BongPlatformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BongPlatformBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bongPlatform) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BongPlatformBinding bind(@NonNull View rootView) {
    int id;
    // findViewById also checks the root itself, so a root carrying this ID satisfies the lookup. A
    // null result leaves the block, and the exception below reports the ID's resource name.
    missingId: {
      id = R.id.bongPlatform;
      LinearLayout bongPlatform = rootView.findViewById(id);
      if (bongPlatform == null) {
        break missingId;
      }

      return new BongPlatformBinding((LinearLayout) rootView, bongPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
