/*
 * Binds a small tag layout whose LinearLayout root is exposed under several field names and whose
 * single child image is found by id. bind does one lookup and throws a NullPointerException naming
 * ivTvodTag if that view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class TvodTagBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout tvodTag;

  @NonNull
  public final LinearLayout llTvodTag;

  @NonNull
  public final LinearLayout tvodTagLayout;

  @NonNull
  public final ImageView ivTvodTag;

  public TvodTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tag,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    // tvodTag, llTvodTag and tvodTagLayout all take rootView, so they are the same object as
    // rootView and rootLayout.
    this.tvodTag = rootView;
    this.llTvodTag = rootView;
    this.tvodTagLayout = rootView;
    this.ivTvodTag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvodTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivTvodTag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // The root is cast twice. A root that is not a LinearLayout throws ClassCastException here
      // after the image was found.
      return new TvodTagBinding((LinearLayout) rootView, tag, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
