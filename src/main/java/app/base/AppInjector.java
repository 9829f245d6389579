package app.base;

import com.veltevia.ottandroidbuildvariant.MainApplication;

/** Injects the application entry point. */
public interface AppInjector {
  /**
   * BaseApplication.onCreate calls this before super.onCreate runs.
   */
  void inject(MainApplication application);
}
