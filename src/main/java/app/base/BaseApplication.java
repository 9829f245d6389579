/*
 * Application base that builds the app-wide dependency graph and injects the app before startup.
 * componentHolder wraps a supplier that creates an AppComponent whose context module holds this
 * application; as with Hilt's ApplicationComponentManager, generatedComponent creates that graph
 * on first call and reuses it afterwards. onCreate fetches the graph, uses it as an AppInjector,
 * injects the app, and only then runs the platform onCreate.
 */
package app.base;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.veltevia.ottandroidbuildvariant.MainApplication;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentHolder = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      AppComponent.AppComponentBuilder builder = AppComponent.builder();
      builder.setApplicationModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this));
      return builder.build();
    }
  });

  @CallSuper
  @Override
  public void onCreate() {
    AppInjector injector = (AppInjector) generatedComponent();
    dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
    // The cast requires the running instance to be a MainApplication, and injection must finish
    // before super.onCreate.
    injector.inject((MainApplication) this);
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentHolder().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentHolder() {
    return componentHolder;
  }
}
