package app.base;

import app.base.fragment.ActivityInjection;
import app.navigation2.SettingsInjector;
import app.ui.settings.nav.AppSettingsActivityInjector;
import app.shared.main.mvvm.injection.NavHostBaseActivity_GeneratedInjector;
import app.shared.main.mvvm.injection.VideoDetailsActivity2_GeneratedInjector;

/** Aggregates screen-level injector entry points. */
public abstract class BaseScreen implements SettingsInjector, NavHostBaseActivity_GeneratedInjector, VideoDetailsActivity2_GeneratedInjector, ActivityInjection, AppSettingsActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
