/*
 * Binds a layout whose root is a LinearLayout to typed fields for its child LinearLayouts, a
 * RecyclerView, a TabLayout, four CustomTextViewMedium views and a TextView. bind is the only
 * factory. It looks up eleven children by id in a fixed order, uses the root itself as the wrapper
 * container, and builds the binding once every lookup succeeds. Otherwise it throws a
 * NullPointerException with the missing id's resource name. Many fields are second names for the
 * same views, so the class exposes twenty fields over twelve distinct view objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.waztv.R;
import com.google.android.material.tabs.TabLayout;

public final class ProgramGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearEpgCustomTabWrapper;

  @NonNull
  public final LinearLayout linearHeaderWrapper;

  /**
   * wrapper is the root LinearLayout itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout wrapper;

  @NonNull
  public final RecyclerView rvProgramGuide;

  @NonNull
  public final TabLayout tabLayoutEpg;

  @NonNull
  public final CustomTextViewMedium tvNowWatching;

  @NonNull
  public final CustomTextViewMedium tvProgram;

  @NonNull
  public final CustomTextViewMedium tvProgramGuide;

  @NonNull
  public final CustomTextViewMedium tvTimeWatching;

  /**
   * recyclerView and tabLayout are second names for the objects in rvProgramGuide and
   * tabLayoutEpg.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * nowWatchingText, programGuideText, title and time are second names for tvNowWatching,
   * tvProgramGuide, tvProgram and tvTimeWatching. title pairs with tvProgram and time pairs with
   * tvTimeWatching.
   */
  @NonNull
  public final CustomTextViewMedium nowWatchingText;

  @NonNull
  public final CustomTextViewMedium programGuideText;

  @NonNull
  public final CustomTextViewMedium title;

  @NonNull
  public final CustomTextViewMedium time;

  /**
   * scheduleContainer is set from wrapper, so it too is the root view, the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final LinearLayout verticalLayout;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final TextView nextProgramText;

  /**
   * Several arguments share a type: six are LinearLayouts and four are CustomTextViewMedium, and
   * only their position tells them apart. Swapping two of them still compiles but binds the wrong
   * views.
   */
  public ProgramGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearEpgCustomTabWrapper, @NonNull LinearLayout linearHeaderWrapper,
      @NonNull LinearLayout wrapper, @NonNull RecyclerView rvProgramGuide,
      @NonNull TabLayout tabLayoutEpg, @NonNull CustomTextViewMedium tvNowWatching,
      @NonNull CustomTextViewMedium tvProgram, @NonNull CustomTextViewMedium tvProgramGuide,
      @NonNull CustomTextViewMedium tvTimeWatching, @NonNull LinearLayout verticalLayout,
      @NonNull LinearLayout horizontalLayout, @NonNull TextView nextProgramText) {
    this.rootView = rootView;
    this.linearEpgCustomTabWrapper = linearEpgCustomTabWrapper;
    this.linearHeaderWrapper = linearHeaderWrapper;
    this.wrapper = wrapper;
    this.rvProgramGuide = rvProgramGuide;
    this.tabLayoutEpg = tabLayoutEpg;
    this.tvNowWatching = tvNowWatching;
    this.tvProgram = tvProgram;
    this.tvProgramGuide = tvProgramGuide;
    this.tvTimeWatching = tvTimeWatching;
    // The alias fields are set from the same arguments as their originals, so each alias always
    // points at the same object as its source.
    this.recyclerView = rvProgramGuide;
    this.tabLayout = tabLayoutEpg;
    this.nowWatchingText = tvNowWatching;
    this.programGuideText = tvProgramGuide;
    this.title = tvProgram;
    this.time = tvTimeWatching;
    this.scheduleContainer = wrapper;
    this.verticalLayout = verticalLayout;
    this.horizontalLayout = horizontalLayout;
    this.nextProgramText = nextProgramText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearEpgCustomTabWrapper;
      LinearLayout linearEpgCustomTabWrapper = rootView.findViewById(id);
      if (linearEpgCustomTabWrapper == null) {
        break missingId;
      }

      id = R.id.linearHeaderWrapper;
      LinearLayout linearHeaderWrapper = rootView.findViewById(id);
      if (linearHeaderWrapper == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so this step cannot break out of the block. A
      // root that is not a LinearLayout throws ClassCastException before the remaining lookups
      // run.
      LinearLayout wrapper = (LinearLayout) rootView;

      id = R.id.rvProgramGuide;
      RecyclerView rvProgramGuide = rootView.findViewById(id);
      if (rvProgramGuide == null) {
        break missingId;
      }

      id = R.id.tabLayoutEpg;
      // TabLayout is the Material Components class, so the view under this id must be that class
      // or a subclass, or the assignment cast fails.
      TabLayout tabLayoutEpg = rootView.findViewById(id);
      if (tabLayoutEpg == null) {
        break missingId;
      }

      id = R.id.tvNowWatching;
      CustomTextViewMedium tvNowWatching = rootView.findViewById(id);
      if (tvNowWatching == null) {
        break missingId;
      }

      id = R.id.tvProgram;
      CustomTextViewMedium tvProgram = rootView.findViewById(id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tvProgramGuide;
      CustomTextViewMedium tvProgramGuide = rootView.findViewById(id);
      if (tvProgramGuide == null) {
        break missingId;
      }

      id = R.id.tvTimeWatching;
      CustomTextViewMedium tvTimeWatching = rootView.findViewById(id);
      if (tvTimeWatching == null) {
        break missingId;
      }

      id = R.id.verticalLayout;
      LinearLayout verticalLayout = rootView.findViewById(id);
      if (verticalLayout == null) {
        break missingId;
      }

      id = R.id.horizontalLayout;
      LinearLayout horizontalLayout = rootView.findViewById(id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.nextProgramText;
      TextView nextProgramText = rootView.findViewById(id);
      if (nextProgramText == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView argument. It and wrapper end up as the
      // same object.
      return new ProgramGuideBinding((LinearLayout) rootView, linearEpgCustomTabWrapper,
          linearHeaderWrapper, wrapper, rvProgramGuide, tabLayoutEpg, tvNowWatching, tvProgram,
          tvProgramGuide, tvTimeWatching, verticalLayout, horizontalLayout, nextProgramText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
