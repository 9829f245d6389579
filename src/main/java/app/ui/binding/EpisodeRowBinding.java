/*
 * Typed views for one episode list row: a thumbnail image, a download status button, a download
 * progress bar, an episode name text and a time text. inflate builds the view from
 * row_episode_list and calls bind. bind checks seven ids in a fixed order, including the card
 * around the thumbnail and a guideline, and throws on the first one missing. The five exposed
 * views each appear under two field names that reference the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewBold;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

public final class EpisodeRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibDownloadStatus;

  @NonNull
  public final ImageView ivPreviewThumb;

  @NonNull
  public final ProgressBar progressEpiDownload;

  @NonNull
  public final CustomTextViewBold tvEpisodeName;

  @NonNull
  public final CustomTextViewRegular tvEpisodeTime;

  /**
   * downloadStatusButton, episodeNameText, episodeTimeText, previewImage and progressBar are the
   * same objects as ibDownloadStatus, tvEpisodeName, tvEpisodeTime, ivPreviewThumb and
   * progressEpiDownload. Setting a view's state through either name affects the one view.
   */
  @NonNull
  public final ImageButton downloadStatusButton;

  @NonNull
  public final CustomTextViewBold episodeNameText;

  @NonNull
  public final CustomTextViewRegular episodeTimeText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ProgressBar progressBar;

  public EpisodeRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvPreviewThumb,
      @NonNull Guideline guideLine, @NonNull ImageButton ibDownloadStatus,
      @NonNull ImageView ivPreviewThumb, @NonNull ProgressBar progressEpiDownload,
      @NonNull CustomTextViewBold tvEpisodeName, @NonNull CustomTextViewRegular tvEpisodeTime) {
    this.rootView = rootView;
    this.ibDownloadStatus = ibDownloadStatus;
    this.ivPreviewThumb = ivPreviewThumb;
    this.progressEpiDownload = progressEpiDownload;
    this.tvEpisodeName = tvEpisodeName;
    this.tvEpisodeTime = tvEpisodeTime;
    this.downloadStatusButton = ibDownloadStatus;
    this.episodeNameText = tvEpisodeName;
    this.episodeTimeText = tvEpisodeTime;
    this.previewImage = ivPreviewThumb;
    this.progressBar = progressEpiDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout parameters. It is added
    // by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeRowBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If progressEpiDownload is absent, the four lookups before
    // it succeed, the break leaves id at R.id.progressEpiDownload, and the exception names that
    // id.
    int id;
    missingId: {
      // cvPreviewThumb and guideLine are looked up and required even though no field exposes them.
      // The row layout must still contain both ids, or bind throws before reaching the visible
      // views.
      id = R.id.cvPreviewThumb;
      CardView cvPreviewThumb = rootView.findViewById(id);
      if (cvPreviewThumb == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ibDownloadStatus;
      ImageButton ibDownloadStatus = rootView.findViewById(id);
      if (ibDownloadStatus == null) {
        break missingId;
      }

      id = R.id.ivPreviewThumb;
      ImageView ivPreviewThumb = rootView.findViewById(id);
      if (ivPreviewThumb == null) {
        break missingId;
      }

      id = R.id.progressEpiDownload;
      ProgressBar progressEpiDownload = rootView.findViewById(id);
      if (progressEpiDownload == null) {
        break missingId;
      }

      id = R.id.tvEpisodeName;
      CustomTextViewBold tvEpisodeName = rootView.findViewById(id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTime;
      CustomTextViewRegular tvEpisodeTime = rootView.findViewById(id);
      if (tvEpisodeTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a row layout with another root type fails with
      // ClassCastException here.
      return new EpisodeRowBinding((ConstraintLayout) rootView, cvPreviewThumb, guideLine,
          ibDownloadStatus, ivPreviewThumb, progressEpiDownload, tvEpisodeName, tvEpisodeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
