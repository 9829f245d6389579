package app.shared.main.mvvm.injection;

import com.veltevia.ottandroidbuildvariant.mvvm.activities.NavHostBaseActivity;

/**
 * Implemented by the activity component. Hilt_NavHostBaseActivity.inject casts its generated
 * component to this.
 */
public interface NavHostBaseActivity_GeneratedInjector {
    void inject(NavHostBaseActivity activity);
}
