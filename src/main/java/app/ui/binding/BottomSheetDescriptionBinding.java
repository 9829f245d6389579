/*
 * Holds typed references to the views of the bottom_sheet_description layout. inflate creates the
 * layout and hands it to bind, which looks up each required view by id and builds the binding, or
 * throws a NullPointerException naming the first view that is missing. The included header is
 * wrapped in its own SheetHeaderBinding and exposed under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class BottomSheetDescriptionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Same object as rootView, since bind uses the root itself as the bottom sheet.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final SheetHeaderBinding inHeaderBottom;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final RecyclerView rvDirectors;

  @NonNull
  public final RecyclerView rvStarring;

  @NonNull
  public final CustomTextViewBold tvDirectorLabel;

  @NonNull
  public final CustomTextViewRegular tvGenres;

  @NonNull
  public final CustomTextViewBold tvGenresLabel;

  @NonNull
  public final CustomTextViewBold tvStarringLabel;

  @NonNull
  public final CustomTextViewRegular tvVideoDescription;

  /**
   * Second name for inHeaderBottom; both fields point at the same header binding.
   */
  @NonNull
  public final SheetHeaderBinding headerBinding;

  public BottomSheetDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheet, @NonNull SheetHeaderBinding inHeaderBottom,
      @NonNull LinearLayout llBottomSheet, @NonNull RecyclerView rvDirectors,
      @NonNull RecyclerView rvStarring, @NonNull CustomTextViewBold tvDirectorLabel,
      @NonNull CustomTextViewRegular tvGenres, @NonNull CustomTextViewBold tvGenresLabel,
      @NonNull CustomTextViewBold tvStarringLabel,
      @NonNull CustomTextViewRegular tvVideoDescription) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.inHeaderBottom = inHeaderBottom;
    this.llBottomSheet = llBottomSheet;
    this.rvDirectors = rvDirectors;
    this.rvStarring = rvStarring;
    this.tvDirectorLabel = tvDirectorLabel;
    this.tvGenres = tvGenres;
    this.tvGenresLabel = tvGenresLabel;
    this.tvStarringLabel = tvStarringLabel;
    this.tvVideoDescription = tvVideoDescription;
    this.headerBinding = inHeaderBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root while parent still supplies
    // layout params. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDescriptionBinding bind(@NonNull View rootView) {
    // Cast without a check: a root that is not a CoordinatorLayout throws ClassCastException
    // before any lookup runs.
    CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;

    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out of
    // the block, id names that view for the message below. Lookups run in a fixed order and stop
    // at the first missing view.
    missingId: {
      id = R.id.inHeaderBottom;
      View inHeaderBottom = rootView.findViewById(id);
      if (inHeaderBottom == null) {
        break missingId;
      }
      // The included header is wrapped in its own binding as soon as its view is found.
      SheetHeaderBinding binding_inHeaderBottom = SheetHeaderBinding.bind(inHeaderBottom);

      id = R.id.llBottomSheet;
      LinearLayout llBottomSheet = rootView.findViewById(id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.rvDirectors;
      RecyclerView rvDirectors = rootView.findViewById(id);
      if (rvDirectors == null) {
        break missingId;
      }

      id = R.id.rvStarring;
      RecyclerView rvStarring = rootView.findViewById(id);
      if (rvStarring == null) {
        break missingId;
      }

      id = R.id.tvDirectorLabel;
      CustomTextViewBold tvDirectorLabel = rootView.findViewById(id);
      if (tvDirectorLabel == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      CustomTextViewRegular tvGenres = rootView.findViewById(id);
      if (tvGenres == null) {
        break missingId;
      }

      id = R.id.tvGenresLabel;
      CustomTextViewBold tvGenresLabel = rootView.findViewById(id);
      if (tvGenresLabel == null) {
        break missingId;
      }

      id = R.id.tvStarringLabel;
      CustomTextViewBold tvStarringLabel = rootView.findViewById(id);
      if (tvStarringLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoDescription;
      CustomTextViewRegular tvVideoDescription = rootView.findViewById(id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      return new BottomSheetDescriptionBinding((CoordinatorLayout) rootView, bottomSheet,
          binding_inHeaderBottom, llBottomSheet, rvDirectors, rvStarring, tvDirectorLabel, tvGenres,
          tvGenresLabel, tvStarringLabel, tvVideoDescription);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
