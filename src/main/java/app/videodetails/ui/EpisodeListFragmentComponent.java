package app.videodetails.ui;

import com.veltevia.ottandroidbuildvariant.mvvm.fragments.EpisodeListFragment;

/**
 * BaseEpisodeListFragment.inject casts its generated component to this to inject
 * EpisodeListFragment.
 */
public interface EpisodeListFragmentComponent {
    void inject(EpisodeListFragment fragment);
}
