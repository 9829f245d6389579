package app.base;

import app.base.fragment.ActivityInjection;
import app.navigation2.SettingsInjector;
import app.ui.settings.nav.AppSettingsActivityInjector;
import ui.callbacks.NavHostListener;
import ui.callbacks.VideoDetailsListener;

/** Aggregates screen-level injector entry points. */
public abstract class BaseScreen implements SettingsInjector, NavHostListener, VideoDetailsListener, ActivityInjection, AppSettingsActivityInjector, i.a.b.b.a_2, i.a.b.c.c.a_2.a_3, i.a.b.c.d.f_2.a_2, i.a.c.a_2 {
}
