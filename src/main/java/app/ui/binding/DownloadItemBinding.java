/*
 * Binds a download setting row: a LinearLayout root containing a ConstraintLayout with a label, an
 * icon, a SwitchCompat, a plain View with id swDownloadFake, a subtitle and a title, plus a
 * divider. There is no inflate here, so the caller supplies an already inflated root. bind walks
 * eight ids in a fixed order, with one nested check per view. It throws a NullPointerException
 * naming the first id it cannot find; when all are present it builds the binding, whose container
 * field is the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class DownloadItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout downloadLayout;

    @NonNull
    public final CustomTextViewMedium downloadLabel;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final SwitchCompat downloadSwitch;

    /**
     * Typed only as View, so it exposes View methods only.
     */
    @NonNull
    public final View downloadSwitchFake;

    @NonNull
    public final CustomTextViewRegular subtitle;

    @NonNull
    public final CustomTextViewBold title;

    /**
     * Same LinearLayout as root, obtained by casting rootView in bind.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Found by R.id.divider, typed as a plain View.
     */
    @NonNull
    public final View divider;

    /**
     * Parameters arrive in the order bind finds them and are stored under shorter names, e.g.
     * swDownload becomes downloadSwitch and tvTitleDownload becomes title.
     */
    public DownloadItemBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clDownload, @NonNull CustomTextViewMedium downloadLabel,
            @NonNull ImageView ivIconDownload, @NonNull SwitchCompat swDownload,
            @NonNull View swDownloadFake, @NonNull CustomTextViewRegular tvSubtitleDownload,
            @NonNull CustomTextViewBold tvTitleDownload, @NonNull LinearLayout container,
            @NonNull View divider) {
        this.root = rootView;
        this.downloadLayout = clDownload;
        this.downloadLabel = downloadLabel;
        this.downloadIcon = ivIconDownload;
        this.downloadSwitch = swDownload;
        this.downloadSwitchFake = swDownloadFake;
        this.subtitle = tvSubtitleDownload;
        this.title = tvTitleDownload;
        this.container = container;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DownloadItemBinding bind(@NonNull View rootView) {
        // id always names the view being searched; if every view up to ivIconDownload is found but
        // swDownload is not, the message ends with id/swDownload and the later views are never
        // looked up.
        int id;
        missingId: {
            id = R.id.clDownload;
            ConstraintLayout clDownload = rootView.findViewById(R.id.clDownload);
            if (clDownload != null) {
                // The label id uses an underscore, R.id.download_label, unlike the camelCase ids
                // around it.
                id = R.id.download_label;
                CustomTextViewMedium downloadLabel = rootView.findViewById(R.id.download_label);
                if (downloadLabel != null) {
                    id = R.id.ivIconDownload;
                    ImageView ivIconDownload = rootView.findViewById(R.id.ivIconDownload);
                    if (ivIconDownload != null) {
                        id = R.id.swDownload;
                        SwitchCompat swDownload = rootView.findViewById(R.id.swDownload);
                        if (swDownload != null) {
                            id = R.id.swDownloadFake;
                            View swDownloadFake = rootView.findViewById(R.id.swDownloadFake);
                            if (swDownloadFake != null) {
                                id = R.id.tvSubtitleDownload;
                                CustomTextViewRegular tvSubtitleDownload = rootView.findViewById(
                                        R.id.tvSubtitleDownload);
                                if (tvSubtitleDownload != null) {
                                    id = R.id.tvTitleDownload;
                                    CustomTextViewBold tvTitleDownload = rootView.findViewById(
                                            R.id.tvTitleDownload);
                                    if (tvTitleDownload != null) {
                                        // The root cast happens only after all seven child lookups
                                        // succeed, so a wrong root type surfaces as
                                        // ClassCastException only when those children exist.
                                        LinearLayout container = (LinearLayout) rootView;

                                        // Unlike the nested checks above, the divider check breaks
                                        // out of the labeled block; id is still R.id.divider, so
                                        // the thrown message matches the nested style.
                                        id = R.id.divider;
                                        // Looks up the value just stored in id, which equals
                                        // R.id.divider.
                                        View divider = rootView.findViewById(id);
                                        if (divider == null) {
                                            break missingId;
                                        }

                                        // The root must be a LinearLayout, or this cast throws
                                        // ClassCastException.
                                        return new DownloadItemBinding((LinearLayout) rootView,
                                                clDownload, downloadLabel, ivIconDownload,
                                                swDownload, swDownloadFake, tvSubtitleDownload,
                                                tvTitleDownload, container, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for every lookup above, including the divider break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
