package app.base;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.veltevia.ottandroidbuildvariant.MainApplication;

public abstract class BaseApplication extends Application implements i.a.c.c {
  public final i.a.b.c.d.d_2 componentHolder = new i.a.b.c.d.d_2(new i.a.b.c.d.e_2() {
    @Override
    public Object get() {
      AppComponent.AppComponentBuilder builder = AppComponent.builder();
      builder.setApplicationModule(new i.a.b.c.e.a_2(BaseApplication.this));
      return builder.build();
    }
  });

  @CallSuper
  @Override
  public void onCreate() {
    // The component comes from componentHolder, and injection runs before super.onCreate() so
    // injected members are set first.
    AppInjector injector = (AppInjector) V0();
    i.a.c.e_2.a(this);
    // This cast throws ClassCastException unless the application is a MainApplication.
    injector.inject((MainApplication) this);
    super.onCreate();
  }

  @Override
  public final Object V0() {
    return getComponentHolder().V0();
  }

  public final i.a.b.c.d.d_2 getComponentHolder() {
    return componentHolder;
  }
}
