/*
 * Settings screen. It inflates its layout through a binding, applies the theme, sets up a toolbar
 * with an up button and a hidden logo, then places the settings fragment in its container. The
 * binding must be inflated first, because every later step reads it.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsFragment;
import com.veltevia.waztv.R;

import app.ui.binding.SettingsBinding;
import app.navigation2.InjectableActivity;
import app.ui.theme3.PrimeThemer;

public class SettingsActivity extends InjectableActivity {
    public SettingsBinding binding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        new PrimeThemer(binding).apply();
        setupToolbar();

        showSettingsFragment();
    }

    public final void setupToolbar() {
        Toolbar toolbar = binding.actionBarBinding.toolbar;
        // The up button is enabled only when a toolbar exists.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        binding.actionBarBinding.toolbarLogo.setVisibility(View.INVISIBLE);
    }

    public final void showSettingsFragment() {
        // replace removes any fragment already in the container, so the container shows a single
        // settings fragment. commitAllowingStateLoss lets the commit go through even after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rlSettingsContainer, AppSettingsFragment.factory.newInstance(), "settings_fragmnet")
                .commitAllowingStateLoss();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts like back.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is applied again after returning from another
        // screen.
        setActionBarTitle(getString(R.string.setting));
    }
}
