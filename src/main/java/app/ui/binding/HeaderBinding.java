/*
 * Binds a header whose LinearLayout root holds a title and a subtitle text view, each exposed
 * under two field names. bind finds the subtitle and then the title by id, and throws naming the
 * first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * tvHeaderTitle is the same TextView as title, and tvHeaderSubtitle is the same as subtitle.
   */
  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvHeaderSubtitle;

  public HeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.tvHeaderTitle = title;
    this.tvHeaderSubtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    // The subtitle id is checked first, so a header missing both views reports tvHeaderSubtitle.
    missingId: {
      id = R.id.tvHeaderSubtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HeaderBinding((LinearLayout) rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
