/*
 * Builds a single-choice list of video heights from the mapped tracks of one video renderer, then
 * lets the user pick one. init must run before the dialog is shown. It seeds per-renderer state
 * from the selector's parameters, builds the rows as three parallel lists and marks the row that
 * matches that state; onCreateDialog only turns those lists into labels. Each row click goes
 * through onOptionSelected, which rewrites the video renderer's entry in rendererDisabled and
 * rendererOverrides. Every other renderer keeps the value it had after init.
 */
package com.mirevio.bongoplayerlib.custom_view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mirevio.bongoplayerlib.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks the video quality: "Auto" (adaptive, no override) or one height such as "720p". The choice
 * is kept per renderer as a disabled flag and a list of selection overrides, which the caller reads
 * back with {@link #getIsDisabled(int)} and {@link #getOverrides(int)} and applies to its track
 * selector or download helper. Each pick is reported by name ("auto" or "720p") to the
 * {@link TrackSelectionChangeListener}. The download variants add a positive button that calls
 * the given click listener.
 */
public class TrackSelectionDialog extends DialogFragment {

    /**
     * Told the name of each quality the user picks: "auto" or a height such as "720p".
     */
    public interface TrackSelectionChangeListener {
        /**
         * Called after the new state is stored, so the listener can read getOverrides and
         * getIsDisabled at once.
         */
        void onTrackChanged(String selectedQualityName);
    }

    /**
     * Name of the Auto row. For rows with no label, onCreateDialog also uses it to choose between
     * the auto and none label strings.
     */
    public static final String QUALITY_AUTO = "auto";

    /**
     * Set by init. A dialog created without init has these null or false and has no rows.
     */
    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public String title;
    public boolean allowAdaptiveSelections;
    public boolean allowDisable;
    public boolean showPositiveButton;
    @Nullable public DialogInterface.OnClickListener onClickListener;
    @Nullable public TrackSelectionChangeListener trackSelectionChangeListener;
    @Nullable public DialogInterface.OnDismissListener onDismissListener;

    /**
     * Keyed by renderer index. SparseBooleanArray.get returns false for a key that was never put.
     */
    public final SparseBooleanArray rendererDisabled = new SparseBooleanArray();
    /**
     * Each list holds at most one override, because init and onOptionSelected add either zero or
     * one.
     */
    public final SparseArray<List<DefaultTrackSelector.SelectionOverride>> rendererOverrides = new SparseArray<>();

    /** The video renderer whose tracks are listed, or C.INDEX_UNSET. */
    public int videoRendererIndex = C.INDEX_UNSET;
    /** Row labels and names, in the order shown. Rows without an override are "Auto" and "None". */
    public final List<String> optionLabels = new ArrayList<>();
    /**
     * The same index in all three lists describes one row, and a null override marks Auto or None.
     */
    public final List<String> optionNames = new ArrayList<>();
    public final List<DefaultTrackSelector.SelectionOverride> optionOverrides = new ArrayList<>();
    /**
     * Index into the row lists; -1 leaves every row unchecked in the single-choice list.
     */
    public int checkedOption = -1;

    /**
     * True when the selector has mapped tracks that include at least one playable video height.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        // A null selector, or one that has not mapped tracks yet, yields false.
        if (trackSelector == null) return false;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo);
    }

    public static boolean willHaveContent(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        // Uses the same test init uses to find its renderer, so true means init will build at
        // least one height row.
        return findVideoRenderer(mappedTrackInfo) != C.INDEX_UNSET;
    }

    public static TrackSelectionDialog createForTrackSelector(
            DefaultTrackSelector trackSelector,
            TrackSelectionChangeListener trackSelectionChangeListener,
            DialogInterface.OnDismissListener onDismissListener) {
        // Playback use: an Auto row, no None row, and no OK or Cancel buttons.
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.init(null, trackSelector.getCurrentMappedTrackInfo(), trackSelector.getParameters(),
                true, false, false, null, trackSelectionChangeListener, onDismissListener);
        return dialog;
    }

    public static TrackSelectionDialog createForTrackSelectorDownload(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            DefaultTrackSelector.Parameters parameters,
            TrackSelectionChangeListener trackSelectionChangeListener,
            DialogInterface.OnClickListener onClickListener,
            DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        // Same rows as playback plus OK and Cancel; OK calls onClickListener.
        dialog.init(null, mappedTrackInfo, parameters, true, false, true,
                onClickListener, trackSelectionChangeListener, onDismissListener);
        return dialog;
    }

    /**
     * The title shows the content being downloaded.
     */
    public static TrackSelectionDialog createForBioscopeOfflineDownload(
            String title,
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            DefaultTrackSelector.Parameters parameters,
            boolean allowAdaptiveSelections,
            boolean allowDisable,
            boolean showPositiveButton,
            DialogInterface.OnClickListener onClickListener,
            TrackSelectionChangeListener trackSelectionChangeListener,
            DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.init(title, mappedTrackInfo, parameters, allowAdaptiveSelections, allowDisable,
                showPositiveButton, onClickListener, trackSelectionChangeListener, onDismissListener);
        return dialog;
    }

    /**
     * Scans renderers in index order and returns the first video renderer that has a handled track
     * reporting a height, so later video renderers are never listed. Returns C.INDEX_UNSET when
     * none qualifies.
     */
    public static int findVideoRenderer(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getRendererType(i) != C.TRACK_TYPE_VIDEO) continue;
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            for (int j = 0; j < trackGroups.length; j++) {
                TrackGroup group = trackGroups.get(j);
                for (int k = 0; k < group.length; k++) {
                    if (mappedTrackInfo.getTrackSupport(i, j, k) == C.FORMAT_HANDLED
                            && group.getFormat(k).height != Format.NO_VALUE) {
                        return i;
                    }
                }
            }
        }
        return C.INDEX_UNSET;
    }

    public final void init(
            @Nullable String title,
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            DefaultTrackSelector.Parameters parameters,
            boolean allowAdaptiveSelections,
            boolean allowDisable,
            boolean showPositiveButton,
            @Nullable DialogInterface.OnClickListener onClickListener,
            @Nullable TrackSelectionChangeListener trackSelectionChangeListener,
            @Nullable DialogInterface.OnDismissListener onDismissListener) {
        this.title = title;
        this.mappedTrackInfo = mappedTrackInfo;
        this.allowAdaptiveSelections = allowAdaptiveSelections;
        this.allowDisable = allowDisable;
        this.showPositiveButton = showPositiveButton;
        this.onClickListener = onClickListener;
        this.trackSelectionChangeListener = trackSelectionChangeListener;
        this.onDismissListener = onDismissListener;

        // Start from the selector's current state for every renderer.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            rendererDisabled.put(i, parameters.getRendererDisabled(i));
            // Null when the parameters hold no override for this renderer and these groups, which
            // leaves an empty list.
            DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, trackGroups);
            List<DefaultTrackSelector.SelectionOverride> overrides = new ArrayList<>();
            if (override != null) overrides.add(override);
            rendererOverrides.put(i, overrides);
        }

        videoRendererIndex = findVideoRenderer(mappedTrackInfo);
        // With no usable video renderer, the row lists stay empty and checkedOption stays -1.
        if (videoRendererIndex == C.INDEX_UNSET) return;
        if (allowAdaptiveSelections) {
            // The label is null here; onCreateDialog fills it from a string resource.
            addOption(null, QUALITY_AUTO, null);
        }
        if (allowDisable) {
            addOption(null, "none", null);
        }
        // One row per distinct playable height, highest first.
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(videoRendererIndex);
        // Entries are {group index, track index, height}.
        List<int[]> tracks = new ArrayList<>();
        for (int j = 0; j < trackGroups.length; j++) {
            TrackGroup group = trackGroups.get(j);
            for (int k = 0; k < group.length; k++) {
                int height = group.getFormat(k).height;
                // Tracks without a height, or that the renderer does not handle, get no row.
                if (height == Format.NO_VALUE
                        || mappedTrackInfo.getTrackSupport(videoRendererIndex, j, k) != C.FORMAT_HANDLED) {
                    continue;
                }
                // Keeps only the first track found for each height. For example, 720 in group 0
                // track 2 and in group 1 track 0 gives one 720p row bound to group 0, track 2.
                boolean seen = false;
                for (int[] track : tracks) {
                    if (track[2] == height) {
                        seen = true;
                        break;
                    }
                }
                if (!seen) tracks.add(new int[]{j, k, height});
            }
        }
        // Tallest first: heights 480, 1080 and 720 become rows 1080p, 720p and 480p, after any
        // Auto and None rows.
        Collections.sort(tracks, (a, b) -> Integer.compare(b[2], a[2]));
        for (int[] track : tracks) {
            String name = track[2] + "p";
            // The override pins exactly one track, so a height row turns adaptive switching off.
            addOption(name, name, new DefaultTrackSelector.SelectionOverride(track[0], track[1]));
        }

        // Mark the row that matches the current state.
        List<DefaultTrackSelector.SelectionOverride> current = rendererOverrides.get(videoRendererIndex);
        // The current list is never null, because init put one for every renderer index.
        boolean disabled = rendererDisabled.get(videoRendererIndex);
        // Rows are tried in display order and the first match wins. A height row matches when the
        // renderer is enabled and its one override is in the same group and includes the row's
        // track. With an adaptive override over group 0 tracks 0 to 2, the first height row bound
        // to any of those tracks is checked.
        for (int i = 0; i < optionNames.size(); i++) {
            DefaultTrackSelector.SelectionOverride option = optionOverrides.get(i);
            if (option == null) {
                boolean isNone = "none".equals(optionNames.get(i));
                // Auto matches when the renderer is enabled with no override; None matches when it
                // is disabled with no override.
                if (isNone == disabled && current.isEmpty()) {
                    checkedOption = i;
                    break;
                }
            } else if (!disabled && !current.isEmpty() && current.get(0).groupIndex == option.groupIndex
                    && current.get(0).containsTrack(option.tracks[0])) {
                checkedOption = i;
                break;
            }
        }
    }

    private void addOption(@Nullable String label, String name, @Nullable DefaultTrackSelector.SelectionOverride override) {
        optionLabels.add(label);
        optionNames.add(name);
        optionOverrides.add(override);
    }

    /**
     * False for a renderer index init never saw.
     */
    public boolean getIsDisabled(int rendererIndex) {
        return rendererDisabled.get(rendererIndex);
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        List<DefaultTrackSelector.SelectionOverride> overrides = rendererOverrides.get(rendererIndex);
        // Returns an empty list instead of null for an unknown renderer index.
        return overrides == null ? Collections.emptyList() : overrides;
    }

    /**
     * Applies the picked row to the video renderer and reports its name.
     */
    public final void onOptionSelected(int option) {
        // Only the video renderer changes; the empty list built for Auto or None clears its
        // override.
        checkedOption = option;
        DefaultTrackSelector.SelectionOverride override = optionOverrides.get(option);
        List<DefaultTrackSelector.SelectionOverride> overrides = new ArrayList<>();
        if (override != null) overrides.add(override);
        rendererOverrides.put(videoRendererIndex, overrides);
        // Disabled only for the None row; Auto and height rows enable the renderer.
        rendererDisabled.put(videoRendererIndex, override == null && "none".equals(optionNames.get(option)));
        if (trackSelectionChangeListener != null) {
            // Reports the row name, for example "auto", "none" or "1080p".
            trackSelectionChangeListener.onTrackChanged(optionNames.get(option));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        CharSequence[] labels = new CharSequence[optionNames.size()];
        for (int i = 0; i < labels.length; i++) {
            String label = optionLabels.get(i);
            if (label == null) {
                // Rows with no label are Auto or None. Any name other than auto gets the none
                // string, and here only the None row can have it.
                label = getString(QUALITY_AUTO.equals(optionNames.get(i))
                        ? R.string.exo_track_selection_auto : R.string.exo_track_selection_none);
            }
            labels[i] = label;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title != null ? title : getString(R.string.exo_track_selection_title_video))
                .setSingleChoiceItems(labels, checkedOption, (dialogInterface, which) -> onOptionSelected(which));
        if (showPositiveButton) {
            // OK only calls onClickListener, since the pick was stored on click. Cancel dismisses
            // without undoing picks already made.
            builder.setPositiveButton(android.R.string.ok, onClickListener);
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs the base dismissal first, then the caller's listener with the same dialog.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Shows the dialog with a commit that is allowed after the host saved its state, as download
     * preparation can finish while the screen is in the background.
     */
    public void showStateLoss(TrackSelectionDialog dialog, FragmentManager fragmentManager, @Nullable String tag) {
        // commitAllowingStateLoss schedules the add and does not throw if the host already saved
        // its state. The fragment added is the one passed in, not this one.
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }
}
