/*
 * Binds an already inflated expandable episode section, rooted at a LinearLayout, to typed fields.
 * The fields cover an expand button area, its arrow image, an inner container, the episode
 * RecyclerView and a watch label. The class only binds, so the caller supplies the view. bind
 * looks the views up in declaration order and returns a binding only when all five are found;
 * otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.waztv.R;

public final class EpisodeExpandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout expandableButtonEpisode;

  @NonNull
  public final ImageView ivExpandEpisode;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final RecyclerView rvEpisod;

  @NonNull
  public final CustomTextViewMedium tvWatch;

  public EpisodeExpandBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout expandableButtonEpisode, @NonNull ImageView ivExpandEpisode,
      @NonNull LinearLayout llEpisode, @NonNull RecyclerView rvEpisod,
      @NonNull CustomTextViewMedium tvWatch) {
    this.rootView = rootView;
    this.expandableButtonEpisode = expandableButtonEpisode;
    this.ivExpandEpisode = ivExpandEpisode;
    this.llEpisode = llEpisode;
    this.rvEpisod = rvEpisod;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeExpandBinding bind(@NonNull View rootView) {
    // The labeled block acts as the single failure exit. Each missing view breaks out with id
    // still set to that view's id, and getResourceName turns it into a readable name of the form
    // package:id/rvEpisod for the exception message.
    int id;
    missingId: {
      id = R.id.expandableButtonEpisode;
      RelativeLayout expandableButtonEpisode = rootView.findViewById(id);
      if (expandableButtonEpisode == null) {
        break missingId;
      }

      id = R.id.ivExpandEpisode;
      ImageView ivExpandEpisode = rootView.findViewById(id);
      if (ivExpandEpisode == null) {
        break missingId;
      }

      id = R.id.llEpisode;
      LinearLayout llEpisode = rootView.findViewById(id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R.id.rvEpisod;
      RecyclerView rvEpisod = rootView.findViewById(id);
      if (rvEpisod == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      CustomTextViewMedium tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind succeeds only for a root of that type; any other
      // root raises ClassCastException.
      return new EpisodeExpandBinding((LinearLayout) rootView, expandableButtonEpisode,
          ivExpandEpisode, llEpisode, rvEpisod, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
