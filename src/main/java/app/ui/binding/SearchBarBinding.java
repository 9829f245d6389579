/*
 * Holds typed references to a search app bar: a text input, a clear icon, a microphone icon and a
 * toolbar under an AppBarLayout root. bind casts the root, then finds etSearch, ivCross, ivMic and
 * toolbar in that order, and throws with the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;
import com.google.android.material.appbar.AppBarLayout;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order differs from the field order: the input comes before the two icons, and the
   * same AppBarLayout is passed as both root and appBarLayout.
   */
  public SearchBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull EditText searchInput, @NonNull ImageView clearButton, @NonNull ImageView micButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.micButton = micButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before any id is
    // checked.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView micButton = rootView.findViewById(id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchBarBinding(appBarLayout, appBarLayout, searchInput, clearButton, micButton,
          toolbar);
    }
    // id is the last id looked up, which is the one that returned null, since every successful
    // lookup is followed by the next assignment or by the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
