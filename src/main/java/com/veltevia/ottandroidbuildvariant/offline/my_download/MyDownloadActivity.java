/*
 * Hosts the downloads screen: it inflates the layout, applies a theme to it, installs the toolbar
 * as an up-enabled action bar and adds the download list fragment into fcvDownload. The fragment
 * is added only on a first creation; on recreation the framework restores the one already
 * attached. The screen title is set again on every resume, and up navigation is routed to the
 * normal back handling.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.waztv.R;

import app.ui.binding.ActivityMyDownloadBinding;
import app.ui.theme3.LinearThemeApplier;

public class MyDownloadActivity extends BaseActivity {

    public ActivityMyDownloadBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The theme applier receives the same binding whose root was just set as content, so it
        // acts on the views actually on screen.
        new LinearThemeApplier(binding).apply();

        setupToolbar();
        // A non-null bundle means the fragment manager restores the existing MyDownloadFragment;
        // adding again would stack a second copy in the container.
        if (savedInstanceState == null) {
            addDownloadFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume, so a title changed by another screen or a locale change is restored.
        String title = getString(R.string.downloads);
        setTitle(title);
        setActionBarTitle(title);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like back, so whatever back handling is in place also applies to the
        // toolbar arrow.
        onBackPressed();
        return true;
    }

    public final void addDownloadFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        MyDownloadFragment downloadFragment = new MyDownloadFragment();
        fragmentTransaction.add(R.id.fcvDownload, downloadFragment, MyDownloadFragment.class.getSimpleName());
        // The fragment is tagged with its simple class name, so it can be looked up by that tag.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final void setupToolbar() {

        Toolbar mToolbar = binding.actionBar.toolbar;

        // The action bar is configured only if the toolbar view exists; otherwise no support
        // action bar is installed.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is hidden; the visible title comes from setActionBarTitle in
            // onResume.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
