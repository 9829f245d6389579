/*
 * Wires an Android app's object graph as a tree of components. The root holds app-wide objects,
 * each created on first request and then reused. Nested components for the retained activity
 * scope, view models, activities and fragments are made through builders that require their seed
 * object before build. Activities and fragments receive the root's shared objects through static
 * injector helpers, plus a PreferencesManager built for that one injection. View models are
 * reached through a map from class name to a provider whose integer id selects which one to build,
 * and each is assembled from new repositories wrapped around the root's memoized API services.
 */
package app.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.veltevia.mirevio.view.network.ApiServiceLegacy;
import com.veltevia.mirevio.view.network.ApiServiceSaas;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.home.view.SettingsActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.NavHostBaseActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.EpisodeListFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.VideoDetailsFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsFragment;
import com.veltevia.ottandroidbuildvariant.ui.settings.ConnectTvFragment;
import com.veltevia.ottandroidbuildvariant.ui.settings.LanguageChooserFragment;
import com.veltevia.ottandroidbuildvariant.ui.settings.TvAuthorizationModalFragment;
import com.veltevia.ottandroidbuildvariant.ui.settings.UpgradeToPremiumModalFragment;
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import app.di.providers.EventTrackerProvider;
import app.di.providers.JsonCacheProvider;
import app.di.providers.LocalStoreProvider;
import app.di.providers.HttpClientProvider;
import app.di.providers.NetworkModule;
import app.di.providers.SettingsStoreProvider;
import app.base.fragment.ActivityInjector;
import app.base.fragment.BottomSheetInjector;
import app.base.fragment.DialogFragmentInjector;
import app.base.fragment.FragmentFieldInjector;
import app.data.prefs.AppDataStore;
import ui.hilt.dialog.UserVoteDialogFragment;
import app.ui.sheet.CommentsBottomSheet;
import app.ui.sheet.FieldInjector;
import app.ui.sheet.VideoDescriptionBottomSheet;
import app.ui.home.widget.WidgetContentListFragment;
import app.ui.home.widget.WidgetFragment;
import app.video.details.GsonHolder;
import app.video.details.ToastHelper;
import app.details.viewmodel.CommentsSheetViewModelKey;
import app.details.viewmodel.UserVoteViewModelKey;
import app.details.viewmodel.VideoDetailsViewModelFactory;
import app.details.viewmodel.VideoDetailsModelBinder;
import app.details.viewmodel.VideoDetailsViewModelKey;
import offline.database.OfflineDatabaseManager;
import app.session.prefs.PreferencesInjector;
import app.session.prefs.PreferencesManager;
import app.session.prefs.PreferencesManagerFactory;
import app.session.prefs.PrefsHelper;
import app.settings.repo.AppSettingsRepo;
import app.settings.viewmodel.ViewModelClassResolver;
import app.repository.CommentsSheetRepository;
import app.repository.UserVoteRepository;
import app.repository.VideoDetailsRepository;
import app.di.module.CurlInterceptorProvider;
import app.di.module.GsonProvider;
import app.di.module.HeaderInterceptorProvider;
import app.di.module.LegacyApiServiceProvider;
import app.di.module.LoggingInterceptorProvider;
import app.di.module.OkHttpClientProvider;
import app.di.module.ProfilerInterceptorProvider;
import app.di.module.SaasApiServiceProvider;
import app.network.api.LegacyApiRepository;
import app.network.api.SaasApiRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root component. Its seven volatile slots each start as a distinct MemoizedSentinel, and each
 * slot is replaced once by the real instance. Because every sentinel is its own object, each
 * getter locks only its own slot, so building one object does not block callers of another unless
 * one getter calls another, as getPreferences does with getGson.
 */
public final class AppComponent extends BaseEventHandler {
  /**
   * Supplies the application Context and Application to the getters and child components that need
   * them; it is set once in the constructor.
   */
  public final ApplicationContextModule applicationModule;

  /**
   * Self-reference handed to child builders so every nested component reaches this same root.
   */
  public final AppComponent appComponentImpl = this;

  /**
   * Slot for the AppDataStore returned by getDataSource; it holds the sentinel until first use.
   * Each slot below is likewise paired with one getter.
   */
  public volatile Object dataSource = new MemoizedSentinel();

  /**
   * Slot for the ToastHelper that getRemoteRepository builds from SettingsStoreProvider.
   */
  public volatile Object remoteRepository = new MemoizedSentinel();

  public volatile Object gson = new MemoizedSentinel();

  /**
   * Slot for the GsonHolder that getPreferences builds.
   */
  public volatile Object preferences = new MemoizedSentinel();

  /**
   * Slot for the OfflineDatabaseManager that getStorage takes from EventTrackerProvider.
   */
  public volatile Object storage = new MemoizedSentinel();

  /**
   * Slots for the two API services; each service is built with its own call to createHttpClient.
   */
  public volatile Object apiService = new MemoizedSentinel();

  public volatile Object legacyApiService = new MemoizedSentinel();

  /**
   * Only stores the module; nothing is created here, so every shared object appears on its first
   * request.
   */
  public AppComponent(ApplicationContextModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;

  }

  // Double-checked lazy initialization; the sentinel marks a value not created yet.
  public final AppDataStore getDataSource() {
    // The field is read once into a local, so the common path, where the value already exists,
    // costs one volatile read and no lock.
    Object localInstance = dataSource;
    if (localInstance instanceof MemoizedSentinel) {
      // Locks on the sentinel itself, which belongs to this field alone. A thread that waited here
      // re-reads the field next, finds the real object and skips creation. If the provider throws,
      // the field keeps its sentinel and the next call tries again.
      synchronized (localInstance) {
        localInstance = dataSource;
        if (localInstance instanceof MemoizedSentinel) {
          // Creates the store from the application Context taken from the module.
          localInstance = LocalStoreProvider.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
          // Throws IllegalStateException if, while the provider ran, this field was set to a
          // different object; a nested call that stored the same object passes.
          DoubleCheck.reentrantCheck(dataSource, localInstance);
          dataSource = localInstance;
        }
      }
    }
    // Covers both paths: on the fast path the local already holds the object, on the slow path it
    // holds the one just stored.
    return (AppDataStore) localInstance;
  }

  /**
   * Same lazy pattern as getDataSource, filling the storage slot from a no-argument
   * EventTrackerProvider call.
   */
  public final OfflineDatabaseManager getStorage() {
    Object localInstance = storage;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = storage;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = EventTrackerProvider.get();
          DoubleCheck.reentrantCheck(storage, localInstance);
          storage = localInstance;
        }
      }
    }
    return (OfflineDatabaseManager) localInstance;
  }

  /**
   * Lazily creates the single Gson; getPreferences builds on it, so every caller shares the same
   * instance.
   */
  public final Gson getGson() {
    Object localInstance = gson;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = gson;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = GsonProvider.provide();
          DoubleCheck.reentrantCheck(gson, localInstance);
          gson = localInstance;
        }
      }
    }
    return (Gson) localInstance;
  }

  /**
   * Builds the GsonHolder on first use from the shared Gson.
   */
  public final GsonHolder getPreferences() {
    Object localInstance = preferences;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = preferences;
        if (localInstance instanceof MemoizedSentinel) {
          // getGson takes the Gson slot's lock while this one is held. getGson never takes this
          // lock, so the two locks are always acquired in the same order, and the Gson exists
          // before the holder is made.
          localInstance = JsonCacheProvider.get(getGson());
          DoubleCheck.reentrantCheck(preferences, localInstance);
          preferences = localInstance;
        }
      }
    }
    return (GsonHolder) localInstance;
  }

  /**
   * Returns whatever OkHttpClientProvider builds from the four interceptors, with no caching at
   * this level. Each API service getter makes its own call here, inside its own lock, and only on
   * its first use.
   */
  public final OkHttpClient createHttpClient() {
    return OkHttpClientProvider.provide(LoggingInterceptorProvider.provide(), CurlInterceptorProvider.provide(), ProfilerInterceptorProvider.provide(), HeaderInterceptorProvider.provide());
  }

  /**
   * Lazily builds the ToastHelper from SettingsStoreProvider and the application Context;
   * activities, fragments and VideoDetailsViewModel all receive this one instance.
   */
  public final ToastHelper getRemoteRepository() {
    Object localInstance = remoteRepository;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = remoteRepository;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SettingsStoreProvider.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
          DoubleCheck.reentrantCheck(remoteRepository, localInstance);
          remoteRepository = localInstance;
        }
      }
    }
    return (ToastHelper) localInstance;
  }

  /**
   * Builds the SaaS API service once from a client made by createHttpClient; SaasApiRepository
   * wraps it again each time a repository is requested.
   */
  public final ApiServiceSaas getApiService() {
    Object localInstance = apiService;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = apiService;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SaasApiServiceProvider.provide(createHttpClient());
          DoubleCheck.reentrantCheck(apiService, localInstance);
          apiService = localInstance;
        }
      }
    }
    return (ApiServiceSaas) localInstance;
  }

  /**
   * Same as getApiService but for the legacy service, reached in this component through
   * LegacyApiRepository, which feeds VideoDetailsRepository.
   */
  public final ApiServiceLegacy getLegacyApiService() {
    Object localInstance = legacyApiService;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = legacyApiService;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = LegacyApiServiceProvider.provide(createHttpClient());
          DoubleCheck.reentrantCheck(legacyApiService, localInstance);
          legacyApiService = localInstance;
        }
      }
    }
    return (ApiServiceLegacy) localInstance;
  }

  /**
   * Leaves the application untouched; no field of it is set here.
   */
  @Override
  public void inject(MainApplication application) {

  }

  /**
   * Each call returns a new builder over this root, so every retained component shares the root's
   * memoized objects.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(appComponentImpl);
  }

  /**
   * The caller must set the ApplicationContextModule before build, or build throws.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponent.AppComponentBuilder();
  }

  /**
   * Needs no input beyond the root, so build can be called at once, and each call makes a new
   * retained component.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponentImpl;

    public ActivityRetainedCBuilder(AppComponent appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BaseHelper build() {
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Sits between the root and the per-activity and per-view-model components. Its lifecycle object
   * is memoized per instance, not app-wide, so two retained components hold two lifecycles.
   */
  public static final class ActivityRetainedComponentImpl extends BaseHelper {
    public final AppComponent appComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Sentinel slot for the lifecycle object, filled by activityRetainedLifecycle().
     */
    public volatile Object activityRetainedLifecycle = new MemoizedSentinel();

    public ActivityRetainedComponentImpl(AppComponent appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Delegates to the memoizing method, so every caller on this component sees the same lifecycle
     * object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycle();
    }

    /**
     * Every activity builder made here shares this retained component as its parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * This uses the same double-checked pattern as the outer component's getters. It returns
     * Object, and getActivityRetainedLifecycle applies the cast.
     */
    public final Object activityRetainedLifecycle() {
      Object localInstance = activityRetainedLifecycle;
      if (localInstance instanceof MemoizedSentinel) {
        synchronized (localInstance) {
          localInstance = activityRetainedLifecycle;
          if (localInstance instanceof MemoizedSentinel) {
            // The lifecycle comes from a no-argument factory call, so it depends on nothing else
            // in the graph.
            localInstance = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(activityRetainedLifecycle, localInstance);
            activityRetainedLifecycle = localInstance;
          }
        }
      }
      return localInstance;
    }

    /**
     * Collects the SavedStateHandle for one view model component; build throws
     * IllegalStateException if savedStateHandle was never called.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
      public final AppComponent appComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      /**
       * Stays null until savedStateHandle is called; that call rejects null with a
       * NullPointerException, so a set value is never null.
       */
      public SavedStateHandle savedStateHandle;

      public ViewModelCBuilder(AppComponent appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public BaseListener build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle);
      }
    }

    /**
     * Creates the four view models listed in getHiltViewModelMap. Their providers are created on
     * first request and cached, while the view models and repositories behind them are new on
     * every get.
     */
    public static final class ViewModelComponentImpl extends BaseListener {
      /**
       * These provider slots start null and are filled without a lock. Two threads racing on a
       * first call can each create a SwitchingProvider and the later write stays; both behave the
       * same, since a provider holds only its id and this component.
       */
      public volatile Provider<AppSettingsViewModel> appSettingsViewModelProvider;

      public volatile Provider<CommentsSheetViewModel> commentsSheetViewModelProvider;

      public volatile Provider<UserVoteViewModel> userVoteViewModelProvider;

      public volatile Provider<VideoDetailsViewModel> videoDetailsViewModelProvider;

      public final ViewModelComponentImpl viewModelComponentImpl = this;

      public final AppComponent appComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public ViewModelComponentImpl(AppComponent appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          SavedStateHandle handle) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      }

      /**
       * Builds a new immutable map on each call, keyed by each view model's fully qualified class
       * name. Asking for the providers here caches them, but no view model is created until a
       * provider's get runs.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return ImmutableMap.<String, Provider<ViewModel>>of("com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel", ((Provider) getAppSettingsViewModelProvider()), "com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel", ((Provider) getCommentsSheetViewModelProvider()), "com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel", ((Provider) getUserVoteViewModelProvider()), "com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel", ((Provider) getVideoDetailsViewModelProvider()));
      }

      /**
       * Wraps the root's single legacy service in a new repository on each call.
       */
      public final LegacyApiRepository getLegacyApiRepository() {
        return new LegacyApiRepository(appComponentImpl.getLegacyApiService());
      }

      /**
       * New SaasApiRepository per call over the shared SaaS service; the settings, comments, vote
       * and details repositories each get their own.
       */
      public final SaasApiRepository getSaasApiRepository() {
        return new SaasApiRepository(appComponentImpl.getApiService());
      }

      public final AppSettingsRepo getAppSettingsRepo() {
        return new AppSettingsRepo(getSaasApiRepository());
      }

      /**
       * Chain for this view model: a new AppSettingsRepo over a new SaasApiRepository over the
       * shared service.
       */
      public final AppSettingsViewModel getAppSettingsViewModel() {
        return new AppSettingsViewModel(getAppSettingsRepo());
      }

      /**
       * Id 0 makes SwitchingProvider call getAppSettingsViewModel; the id passed here and the case
       * in get must stay in step.
       */
      public final Provider<AppSettingsViewModel> getAppSettingsViewModelProvider() {
        Provider<AppSettingsViewModel> provider = appSettingsViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
          appSettingsViewModelProvider = provider;
        }
        return provider;
      }

      public final CommentsSheetRepository getCommentsSheetRepository() {
        return new CommentsSheetRepository(getSaasApiRepository());
      }

      public final CommentsSheetViewModel getCommentsSheetViewModel() {
        return new CommentsSheetViewModel(getCommentsSheetRepository());
      }

      /**
       * Same lazy slot as the settings provider, with id 1 for the comments view model.
       */
      public final Provider<CommentsSheetViewModel> getCommentsSheetViewModelProvider() {
        Provider<CommentsSheetViewModel> provider = commentsSheetViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
          commentsSheetViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Sets the shared ToastHelper on an already built view model through VideoDetailsModelBinder
       * and returns that same object.
       */
      public final VideoDetailsViewModel injectVideoDetailsViewModel(VideoDetailsViewModel model) {
        VideoDetailsModelBinder.bind(model, appComponentImpl.getRemoteRepository());
        return model;
      }

      public final UserVoteRepository getUserVoteRepository() {
        return new UserVoteRepository(getSaasApiRepository());
      }

      public final UserVoteViewModel getUserVoteViewModel() {
        return new UserVoteViewModel(getUserVoteRepository());
      }

      /**
       * Same lazy slot pattern, with id 2 for the vote view model.
       */
      public final Provider<UserVoteViewModel> getUserVoteViewModelProvider() {
        Provider<UserVoteViewModel> provider = userVoteViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
          userVoteViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * The one repository here that takes both the SaaS and the legacy repositories, each newly
       * built over its shared service.
       */
      public final VideoDetailsRepository getVideoDetailsRepository() {
        return new VideoDetailsRepository(getSaasApiRepository(), getLegacyApiRepository());
      }

      public final VideoDetailsViewModel getVideoDetailsViewModel() {
        // Built with the application Context and the repository, then member-injected; the
        // injection has to follow construction because it writes into the new instance.
        VideoDetailsViewModel model = VideoDetailsViewModelFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule), getVideoDetailsRepository());
        injectVideoDetailsViewModel(model);
        return model;
      }

      /**
       * Same lazy slot pattern, with id 3 for the video details view model.
       */
      public final Provider<VideoDetailsViewModel> getVideoDetailsViewModelProvider() {
        Provider<VideoDetailsViewModel> provider = videoDetailsViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
          videoDetailsViewModelProvider = provider;
        }
        return provider;
      }

      // Creates the view model chosen by id on every call.
      public static final class SwitchingProvider<T> implements Provider<T> {
        public final ViewModelComponentImpl viewModelComponentImpl;

        /**
         * Selects the view model in get: 0 settings, 1 comments, 2 vote, 3 video details.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ViewModelComponentImpl viewModelComponentImpl, int id) {
          this.viewModelComponentImpl = viewModelComponentImpl;
          this.id = id;
        }

        @Override
        public T get() {
          // No caching: each get builds a fresh view model graph through the component's getter.
          // The unchecked cast holds because each provider slot is created with the id whose case
          // returns its type; for example, videoDetailsViewModelProvider uses 3, which returns
          // VideoDetailsViewModel.
          switch (id) {
            case 0:
              return (T) viewModelComponentImpl.getAppSettingsViewModel();
            case 1:
              return (T) viewModelComponentImpl.getCommentsSheetViewModel();
            case 2:
              return (T) viewModelComponentImpl.getUserVoteViewModel();
            case 3:
              return (T) viewModelComponentImpl.getVideoDetailsViewModel();
            // Any id outside 0 to 3 fails at once with an AssertionError that carries the id.
            default:
              throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * One per activity. It builds the view model factory, injects the activity types it handles,
     * and starts fragment components; a PreferencesManager and PrefsHelper are made on each
     * request rather than stored.
     */
    public static final class ActivityComponentImpl extends BaseScreen {
      public final ActivityComponentImpl activityComponentImpl = this;

      public final AppComponent appComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      /**
       * The module ActivityCBuilder created for this activity, passed to HttpClientProvider when a
       * PrefsHelper is built.
       */
      public final NetworkModule prefsModule;

      public ActivityComponentImpl(AppComponent appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, NetworkModule prefsModule,
          Activity activity) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.prefsModule = prefsModule;
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines the Application, the set of view model keys and a new ViewModelCBuilder.
        // Because each call brings a new builder, each view model component made through it
        // receives its own SavedStateHandle.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationModule), getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
      }

      /**
       * SettingsActivity and AppSettingsActivity receive nothing here, unlike the three activity
       * types below.
       */
      @Override
      public void inject(SettingsActivity activity) {
      }

      @Override
      public void inject(AppSettingsActivity activity) {
      }

      /**
       * These three overloads forward to member methods that set the same five values in the same
       * order.
       */
      @Override
      public void inject(BaseViewActivity activity) {
        injectBaseViewActivityMembers(activity);
      }

      @Override
      public void inject(VideoDetailsActivity2 activity) {
        injectVideoDetailsActivity2Members(activity);
      }

      @Override
      public void inject(NavHostBaseActivity activity) {
        injectNavHostBaseActivityMembers(activity);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
      }

      public Set<String> getViewModelKeys() {
        // Builds an immutable set from four key sources; ImmutableSet.of drops duplicates, so two
        // equal keys would leave fewer than four entries.
        return ImmutableSet.of(ViewModelClassResolver.resolve(), CommentsSheetViewModelKey.getKey(), UserVoteViewModelKey.getKey(), VideoDetailsViewModelKey.getKey());
      }

      /**
       * Sets the shared store, ToastHelper, GsonHolder and Gson, then a PreferencesManager built
       * for this activity alone.
       */
      public final BaseViewActivity injectBaseViewActivityMembers(BaseViewActivity activity) {
        ActivityInjector.injectDataStore(activity, appComponentImpl.getDataSource());
        ActivityInjector.injectToastHelper(activity, appComponentImpl.getRemoteRepository());
        ActivityInjector.injectGsonHolder(activity, appComponentImpl.getPreferences());
        ActivityInjector.injectGson(activity, appComponentImpl.getGson());
        ActivityInjector.injectPreferencesManager(activity, getPreferencesManager());
        return activity;
      }

      public final NavHostBaseActivity injectNavHostBaseActivityMembers(NavHostBaseActivity activity) {
        ActivityInjector.injectDataStore(activity, appComponentImpl.getDataSource());
        ActivityInjector.injectToastHelper(activity, appComponentImpl.getRemoteRepository());
        ActivityInjector.injectGsonHolder(activity, appComponentImpl.getPreferences());
        ActivityInjector.injectGson(activity, appComponentImpl.getGson());
        ActivityInjector.injectPreferencesManager(activity, getPreferencesManager());
        return activity;
      }

      /**
       * Completes a manager by setting its PrefsHelper, and returns the same manager.
       */
      public final PreferencesManager injectPreferencesManager(PreferencesManager manager) {
        PreferencesInjector.injectPrefs(manager, getPrefsHelper());
        return manager;
      }

      public final VideoDetailsActivity2 injectVideoDetailsActivity2Members(VideoDetailsActivity2 activity) {
        ActivityInjector.injectDataStore(activity, appComponentImpl.getDataSource());
        ActivityInjector.injectToastHelper(activity, appComponentImpl.getRemoteRepository());
        ActivityInjector.injectGsonHolder(activity, appComponentImpl.getPreferences());
        ActivityInjector.injectGson(activity, appComponentImpl.getGson());
        ActivityInjector.injectPreferencesManager(activity, getPreferencesManager());
        return activity;
      }

      public final PreferencesManager getPreferencesManager() {
        // Created by PreferencesManagerFactory.newInstance on each call and given its PrefsHelper
        // before it is returned, so callers never receive it without one.
        PreferencesManager manager = PreferencesManagerFactory.newInstance();
        injectPreferencesManager(manager);
        return manager;
      }

      /**
       * Asks HttpClientProvider for a PrefsHelper on each call, using this activity's module and
       * the application Context.
       */
      public final PrefsHelper getPrefsHelper() {
        return HttpClientProvider.get(prefsModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule));
      }

      /**
       * One per fragment. It reuses its activity component's view model factory and fills each
       * fragment type with the root's shared objects and a PreferencesManager from the activity
       * component.
       */
      public static final class FragmentComponentImpl extends BaseFeatureScreen {
        public final AppComponent appComponentImpl;

        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentImpl(AppComponent appComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ActivityComponentImpl activityComponentImpl, Fragment fragment) {
          this.appComponentImpl = appComponentImpl;
          this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Fragments have no view model keys of their own; they use the activity's factory, which
         * also brings a new ViewModelCBuilder on each call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(VideoDescriptionBottomSheet fragment) {
          injectVideoDescriptionBottomSheetMembers(fragment);
        }

        @Override
        public void injectView(WidgetFragment fragment) {
          injectWidgetFragmentMembers(fragment);
        }

        @Override
        public void inject(LanguageChooserFragment fragment) {
          injectLanguageChooserFragmentMembers(fragment);
        }

        @Override
        public void inject(WidgetContentListFragment fragment) {
          injectWidgetContentListFragmentMembers(fragment);
        }

        @Override
        public void inject(TvAuthorizationModalFragment fragment) {
          injectTvAuthorizationModalFragmentMembers(fragment);
        }

        @Override
        public void inject(AppSettingsFragment fragment) {
          injectAppSettingsFragmentMembers(fragment);
        }

        @Override
        public void inject(UpgradeToPremiumModalFragment fragment) {
          injectUpgradeToPremiumModalFragmentMembers(fragment);
        }

        @Override
        public void inject(ConnectTvFragment fragment) {
          injectConnectTvFragmentMembers(fragment);
        }

        @Override
        public void inject(UserVoteDialogFragment fragment) {
          injectUserVoteDialogFragmentMembers(fragment);
        }

        @Override
        public void inject(EpisodeListFragment fragment) {
          injectEpisodeListFragmentMembers(fragment);
        }

        @Override
        public void inject(VideoDetailsFragment fragment) {
          injectVideoDetailsFragmentMembers(fragment);
        }

        @Override
        public void inject(CommentsBottomSheet fragment) {
          injectCommentsBottomSheetMembers(fragment);
        }

        /**
         * Fragments filled through FragmentFieldInjector receive six values: the five that
         * activities get, plus the OfflineDatabaseManager.
         */
        public final AppSettingsFragment injectAppSettingsFragmentMembers(AppSettingsFragment fragment) {
          FragmentFieldInjector.injectDataStore(fragment, appComponentImpl.getDataSource());
          FragmentFieldInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          FragmentFieldInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          FragmentFieldInjector.injectGson(fragment, appComponentImpl.getGson());
          FragmentFieldInjector.injectPreferencesManager(fragment, activityComponentImpl.getPreferencesManager());
          FragmentFieldInjector.injectDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        /**
         * Bottom sheets go through FieldInjector and set Gson first; the order differs from
         * FragmentFieldInjector, but every value comes from the same getter.
         */
        public final CommentsBottomSheet injectCommentsBottomSheetMembers(CommentsBottomSheet fragment) {
          FieldInjector.injectGson(fragment, appComponentImpl.getGson());
          FieldInjector.injectAppDataStore(fragment, appComponentImpl.getDataSource());
          FieldInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          FieldInjector.injectPreferencesStore(fragment, activityComponentImpl.getPreferencesManager());
          FieldInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          FieldInjector.injectOfflineDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        public final ConnectTvFragment injectConnectTvFragmentMembers(ConnectTvFragment fragment) {
          FragmentFieldInjector.injectDataStore(fragment, appComponentImpl.getDataSource());
          FragmentFieldInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          FragmentFieldInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          FragmentFieldInjector.injectGson(fragment, appComponentImpl.getGson());
          FragmentFieldInjector.injectPreferencesManager(fragment, activityComponentImpl.getPreferencesManager());
          FragmentFieldInjector.injectDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        public final VideoDescriptionBottomSheet injectVideoDescriptionBottomSheetMembers(VideoDescriptionBottomSheet fragment) {
          FieldInjector.injectGson(fragment, appComponentImpl.getGson());
          FieldInjector.injectAppDataStore(fragment, appComponentImpl.getDataSource());
          FieldInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          FieldInjector.injectPreferencesStore(fragment, activityComponentImpl.getPreferencesManager());
          FieldInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          FieldInjector.injectOfflineDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        public final EpisodeListFragment injectEpisodeListFragmentMembers(EpisodeListFragment fragment) {
          FragmentFieldInjector.injectDataStore(fragment, appComponentImpl.getDataSource());
          FragmentFieldInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          FragmentFieldInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          FragmentFieldInjector.injectGson(fragment, appComponentImpl.getGson());
          FragmentFieldInjector.injectPreferencesManager(fragment, activityComponentImpl.getPreferencesManager());
          FragmentFieldInjector.injectDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        /**
         * BottomSheetInjector is used for the language chooser and the two modal fragments, with
         * the same six values as the other fragments.
         */
        public final LanguageChooserFragment injectLanguageChooserFragmentMembers(LanguageChooserFragment fragment) {
          BottomSheetInjector.injectGson(fragment, appComponentImpl.getGson());
          BottomSheetInjector.injectDataStore(fragment, appComponentImpl.getDataSource());
          BottomSheetInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          BottomSheetInjector.injectPreferencesManager(fragment, activityComponentImpl.getPreferencesManager());
          BottomSheetInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          BottomSheetInjector.injectDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        public final WidgetContentListFragment injectWidgetContentListFragmentMembers(WidgetContentListFragment fragment) {
          FragmentFieldInjector.injectDataStore(fragment, appComponentImpl.getDataSource());
          FragmentFieldInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          FragmentFieldInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          FragmentFieldInjector.injectGson(fragment, appComponentImpl.getGson());
          FragmentFieldInjector.injectPreferencesManager(fragment, activityComponentImpl.getPreferencesManager());
          FragmentFieldInjector.injectDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        public final TvAuthorizationModalFragment injectTvAuthorizationModalFragmentMembers(TvAuthorizationModalFragment fragment) {
          BottomSheetInjector.injectGson(fragment, appComponentImpl.getGson());
          BottomSheetInjector.injectDataStore(fragment, appComponentImpl.getDataSource());
          BottomSheetInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          BottomSheetInjector.injectPreferencesManager(fragment, activityComponentImpl.getPreferencesManager());
          BottomSheetInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          BottomSheetInjector.injectDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        public final UpgradeToPremiumModalFragment injectUpgradeToPremiumModalFragmentMembers(UpgradeToPremiumModalFragment fragment) {
          BottomSheetInjector.injectGson(fragment, appComponentImpl.getGson());
          BottomSheetInjector.injectDataStore(fragment, appComponentImpl.getDataSource());
          BottomSheetInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          BottomSheetInjector.injectPreferencesManager(fragment, activityComponentImpl.getPreferencesManager());
          BottomSheetInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          BottomSheetInjector.injectDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        /**
         * The vote dialog goes through DialogFragmentInjector, with the same six values in the
         * same order as the BottomSheetInjector methods.
         */
        public final UserVoteDialogFragment injectUserVoteDialogFragmentMembers(UserVoteDialogFragment fragment) {
          DialogFragmentInjector.injectGson(fragment, appComponentImpl.getGson());
          DialogFragmentInjector.injectDataStore(fragment, appComponentImpl.getDataSource());
          DialogFragmentInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          DialogFragmentInjector.injectPreferencesManager(fragment, activityComponentImpl.getPreferencesManager());
          DialogFragmentInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          DialogFragmentInjector.injectDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        /**
         * Same six values and order as injectAppSettingsFragmentMembers.
         */
        public final VideoDetailsFragment injectVideoDetailsFragmentMembers(VideoDetailsFragment fragment) {
          FragmentFieldInjector.injectDataStore(fragment, appComponentImpl.getDataSource());
          FragmentFieldInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          FragmentFieldInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          FragmentFieldInjector.injectGson(fragment, appComponentImpl.getGson());
          FragmentFieldInjector.injectPreferencesManager(fragment, activityComponentImpl.getPreferencesManager());
          FragmentFieldInjector.injectDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }

        public final WidgetFragment injectWidgetFragmentMembers(WidgetFragment fragment) {
          FragmentFieldInjector.injectDataStore(fragment, appComponentImpl.getDataSource());
          FragmentFieldInjector.injectToastHelper(fragment, appComponentImpl.getRemoteRepository());
          FragmentFieldInjector.injectGsonHolder(fragment, appComponentImpl.getPreferences());
          FragmentFieldInjector.injectGson(fragment, appComponentImpl.getGson());
          FragmentFieldInjector.injectPreferencesManager(fragment, activityComponentImpl.getPreferencesManager());
          FragmentFieldInjector.injectDatabaseManager(fragment, appComponentImpl.getStorage());
          return fragment;
        }
      }

      /**
       * Collects the fragment for one fragment component; build throws IllegalStateException when
       * fragment was never set.
       */
      public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public final AppComponent appComponentImpl;

        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public final ActivityComponentImpl activityComponentImpl;

        public FragmentCBuilder(AppComponent appComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ActivityComponentImpl activityComponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // Null is rejected with a NullPointerException, so a set fragment is never null.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public BaseFeatureScreen build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
      }
    }

    /**
     * Collects the activity and builds its component under the shared retained component.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
      public Activity activity;

      public final AppComponent appComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public ActivityCBuilder(AppComponent appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Rejects null with a NullPointerException; calling it again replaces the activity.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public BaseScreen build() {
        // Throws IllegalStateException when activity was not set before build.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // A new NetworkModule is created for every activity component, so no module state is shared
        // between activities.
        return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, new NetworkModule(), activity);
      }
    }
  }

  /**
   * Builds the root; the application module is its one required input.
   */
  public static final class AppComponentBuilder {
    public ApplicationContextModule applicationModule;

    /**
     * Rejects null with a NullPointerException; calling it again replaces the module.
     */
    public AppComponentBuilder setApplicationModule(ApplicationContextModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Declared to return BaseEventHandler, the type AppComponent extends, so callers see the root
     * through that type.
     */
    public BaseEventHandler build() {
      // Fails with IllegalStateException if setApplicationModule was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new AppComponent(applicationModule);
    }
  }
}
