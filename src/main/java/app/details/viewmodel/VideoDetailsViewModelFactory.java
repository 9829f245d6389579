/*
 * Builds a new VideoDetailsViewModel from a context and a repository on every call. Nothing is
 * cached, so each call yields a separate instance.
 */
package app.details.viewmodel;

import android.content.Context;

import app.repository.VideoDetailsRepository;

import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel;

public final class VideoDetailsViewModelFactory {
    public static VideoDetailsViewModel create(Context context, VideoDetailsRepository repository) {
        return new VideoDetailsViewModel(context, repository);
    }
}
