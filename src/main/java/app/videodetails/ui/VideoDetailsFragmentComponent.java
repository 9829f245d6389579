package app.videodetails.ui;

import com.veltevia.ottandroidbuildvariant.mvvm.fragments.VideoDetailsFragment;

/**
 * BaseVideoDetailsFragment.inject casts its generated component to this.
 */
public interface VideoDetailsFragmentComponent {
    void inject(VideoDetailsFragment fragment);
}
