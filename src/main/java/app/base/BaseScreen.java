package app.base;

import app.base.fragment.ActivityInjection;
import app.navigation2.SettingsInjector;
import app.ui.settings.nav.AppSettingsActivityInjector;
import ui.callbacks.NavHostListener;
import ui.callbacks.VideoDetailsListener;

/** Aggregates screen-level injector entry points. */
public abstract class BaseScreen implements SettingsInjector, NavHostListener, VideoDetailsListener, ActivityInjection, AppSettingsActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
