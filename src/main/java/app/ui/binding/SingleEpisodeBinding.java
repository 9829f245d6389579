/*
 * Binds a single episode row: a LinearLayout root with an image and two custom text views for the
 * episode name and duration. inflate creates the row layout and bind looks up three ids in order,
 * reporting the first missing one in a NullPointerException. The root view goes to the constructor
 * twice, as rootView and as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class SingleEpisodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final CustomTextViewRegular durationText;

  @NonNull
  public final CustomTextViewMedium nameText;

  public SingleEpisodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbImage,
      @NonNull LinearLayout root, @NonNull CustomTextViewRegular durationText,
      @NonNull CustomTextViewMedium nameText) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.durationText = durationText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent for layout params but not attached by the inflater.
    // Only attachToParent true adds it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.single_episod_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEpisodeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The image comes from the ivPlayV2 id and is stored in the thumbImage field.
      id = R.id.ivPlayV2;
      ImageView thumbImage = (ImageView) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      // This cast happens before the text lookups, so a root of another type fails with a
      // ClassCastException before any missing text view can be reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvEpisodeDuration;
      CustomTextViewRegular durationText = (CustomTextViewRegular) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvEpisodeName;
      CustomTextViewMedium nameText = (CustomTextViewMedium) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // rootView and root refer to the same view, cast from the same argument.
      return new SingleEpisodeBinding((LinearLayout) rootView, thumbImage, root, durationText,
          nameText);
    }
    // id holds ivPlayV2, tvEpisodeDuration or tvEpisodeName, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
