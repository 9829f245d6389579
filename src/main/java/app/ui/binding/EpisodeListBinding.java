/*
 * Inflates or binds an episode list screen: a ConstraintLayout root with an episodes RecyclerView
 * and a season spinner. inflate creates the tree unattached, adds it to the parent on request, and
 * calls bind, which resolves both children by id and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

public final class EpisodeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final AppCompatSpinner seasonsSpinner;

  public EpisodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView episodeList, @NonNull AppCompatSpinner seasonsSpinner) {
    this.rootView = rootView;
    this.episodeList = episodeList;
    this.seasonsSpinner = seasonsSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent give layout params without attaching; a non-null parent is needed
    // when attachToParent is true, because addView runs on it.
    View root = inflater.inflate(R.layout.fragment_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id.
    int id;
    // The list is checked before the spinner, so a layout missing both views reports
    // rvEpisodeList.
    missingId: {
      id = R.id.rvEpisodeList;
      RecyclerView episodeList = (RecyclerView) rootView.findViewById(id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.seasons_spinner;
      AppCompatSpinner seasonsSpinner = (AppCompatSpinner) rootView.findViewById(id);
      if (seasonsSpinner == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after both children are found.
      return new EpisodeListBinding((ConstraintLayout) rootView, episodeList, seasonsSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
