/*
 * Holds typed references to the views of a chip filter row so callers can use them without
 * repeated id lookups. The static bind finds each child by id under a given root. It stops at the
 * first child that is absent and reports it by resource name; otherwise it builds the binding with
 * the root cast to LinearLayout. All fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipFilterBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipArtist;

  @NonNull
  public final Chip chipLabel;

  @NonNull
  public final Chip chipTvChannel;

  /**
   * Set from the same constructor argument as chipTvChannel, so both fields point at one Chip, the
   * view found under R.id.chipTVChannel.
   */
  @NonNull
  public final Chip chipTVChannel;


  public ChipFilterBinding(
      @NonNull LinearLayout rootView,
      @NonNull Chip chipAll,
      @NonNull Chip chipArtist,
      @NonNull ChipGroup chipGroup,
      @NonNull Chip chipLabel,
      @NonNull Chip chipTvChannel) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipArtist = chipArtist;
    this.chipLabel = chipLabel;
    this.chipTvChannel = chipTvChannel;
    this.chipTVChannel = chipTvChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed. Lookups run in the order written, so if chipArtist and chipLabel
    // are both absent, chipArtist is the one reported.
    missingId: {
      id = R.id.chipAll;
      Chip chipAll = rootView.findViewById(id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipArtist;
      Chip chipArtist = rootView.findViewById(id);
      if (chipArtist == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipLabel;
      Chip chipLabel = rootView.findViewById(id);
      if (chipLabel == null) {
        break missingId;
      }

      id = R.id.chipTVChannel;
      Chip chipTvChannel = rootView.findViewById(id);
      if (chipTvChannel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // every child was found.
      return new ChipFilterBinding((LinearLayout) rootView, chipAll, chipArtist, chipGroup,
          chipLabel, chipTvChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
