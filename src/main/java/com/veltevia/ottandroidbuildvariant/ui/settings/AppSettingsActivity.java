package com.veltevia.ottandroidbuildvariant.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel;

import app.ui.binding.ActivityAppSettingsBinding;
import app.ui.settings.nav.AppSettingsActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hosts the settings navigation graph (settings list, connect TV, language, upgrade sheet). The
 * toolbar shows the title the current destination puts into the shared AppSettingsViewModel.
 */
public final class AppSettingsActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public ActivityAppSettingsBinding binding;

    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Registered in the constructor, so injection runs during ComponentActivity.onCreate, before
     * the fragments of the navigation host attach.
     */
    public AppSettingsActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        new ViewModelProvider(this).get(AppSettingsViewModel.class).getTitle().observe(this, title -> {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        });
    }

    public final void setupToolbar() {
        Toolbar toolbar = binding.include6.toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.include6.toolbarLogo.setVisibility(View.INVISIBLE);
    }

    /**
     * The up arrow goes back one destination of the graph, and closes the screen from the list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking; the volatile field publishes the manager to other threads.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * The settings fragments take AppSettingsViewModel from this activity, so its factory must be
     * the component's.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            AppSettingsActivityInjector injector = (AppSettingsActivityInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject(this);
        }
    }
}
