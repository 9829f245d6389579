package app.shared.main.mvvm.injection;

import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;

/**
 * Implemented by the activity component. Hilt_VideoDetailsActivity2.inject casts its generated
 * component to this.
 */
public interface VideoDetailsActivity2_GeneratedInjector {
    void inject(VideoDetailsActivity2 activity);
}
