/*
 * Hosts a single fragment container that starts on the discover home fragment and swaps in
 * source-profile or content-source fragments through the ContentView callbacks. onCreate inflates
 * the view binding, applies the theme, creates the HomePresenter with this activity as its view,
 * then sets up the toolbar and shows the home fragment. The binding must be assigned before
 * setupToolbar reads it, and the presenter must exist before onDestroy forwards to it. Every
 * screen change goes through replaceFragment, whose two flags decide whether the back stack is
 * cleared first and whether Back can return from the new fragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.waztv.R;

import app.analytics.AnalyticsManager;
import app.analytics.ContentMapper;
import app.analytics.content.ContentData;
import app.home.contract.ContentView;
import app.home.contract.HomePresenter;
import app.home.contract.HomePresenterImpl;
import app.home.source.presenter.SourceProfileFragment;
import app.discover.ui.DiscoverHomeFragment;
import app.discover.contentsource.ContentSourceFragment;
import app.session2.SessionState;
import app.ui.binding.DiscoverBinding;
import app.ui.theme3.SimpleLayoutThemer;
import app.watchlist2.SourceRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverActivity extends BaseActivity implements ContentView, View.OnClickListener {

    /**
     * Shared launcher instance; start2 delegates to it so Java callers get a static entry point.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException through
     * the Intrinsics checks below.
     */
    public DiscoverBinding binding;

    /**
     * Set by initPresenter during onCreate and released through its own onDestroy when the
     * activity is destroyed.
     */
    public HomePresenter presenter;

    public static final void start2(Context context) {
        companion.launch(context);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Starts this activity with a plain explicit Intent and no flags; a null context fails the
         * parameter check with an exception before any Intent is built.
         */
        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, DiscoverActivity.class));
        }
    }

    /**
     * The toolbar is configured before the first fragment transaction is committed.
     */
    public final void setupViews() {
        setupToolbar();
        showHomeFragment();
    }

    /**
     * Pushes a source profile fragment for the given type and id without clearing the stack, so
     * Back returns to the screen underneath; str is not null-checked and may be null.
     */
    @Override
    public void showHeader(String type, String bongoId, String str) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(bongoId, "bongoId");
        replaceFragment(SourceProfileFragment.Companion.newInstance(type, bongoId, str), "SourceProfileFragment", true, false);
    }

    /**
     * Clears the whole back stack and shows the discover home without recording it, so it becomes
     * the root screen and Back from it leaves the activity.
     */
    public void showHomeFragment() {
        replaceFragment(DiscoverHomeFragment.Companion.newInstance(), "DiscoverHomeFragment", false, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs only when the layout holds a view with R.id.toolbar; that view becomes the support
     * action bar with the up arrow shown and its own title hidden.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
            DiscoverBinding discoverBinding = this.binding;
            if (discoverBinding == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                discoverBinding = null;
            }
            // Set to GONE after configuration, which also removes the view's space from the
            // layout.
            discoverBinding.actionbar.toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * A null title becomes an empty string; otherwise the text is upper-cased with the default
     * locale, so "drama" becomes "DRAMA".
     */
    @Override
    public void showTitle(String str) {
        String title;
        if (str == null) {
            title = "";
        } else {
            title = str.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(title, "(this as java.lang.String).toUpperCase()");
        }
        setActionBarTitle(title);
    }

    @Override
    public void showDetail(ContentsItem content) {
        Intrinsics.checkNotNullParameter(content, "content");
        // The built message is not used.
        Intrinsics.stringPlus("navigateToContentDetails() called with: content = ", content);
        // The mapped ContentData is stored as the session's current selection before analytics
        // tracking and navigation run.
        ContentData contentItem = ContentMapper.toContentItem(content);
        SessionState.setCurrentSelectedContent(contentItem);
        AnalyticsManager analyticsManager = AnalyticsManager.instance;
        Intrinsics.checkNotNullExpressionValue(contentItem, "contentData");
        analyticsManager.trackSelectContent(contentItem);
        // Navigation passes only the item's bongoId and its isPremium and isTvod flags; the last
        // argument is null.
        navigateToContent(content.getBongoId(), content.isPremium(), content.isTvod(), null);
    }


    /**
     * Replaces the container with a content source fragment for the given type and adds it to the
     * back stack; this method shows no error text itself.
     */
    @Override
    public void showError(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        replaceFragment(ContentSourceFragment.Companion.newInstance(type), "ContentSourceFragment", true, false);
    }

    /**
     * Clicks are accepted, but nothing happens beyond the non-null check on the view.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DiscoverBinding inflate = DiscoverBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // The field is set before setContentView and the themer, so every later read of it finds a
        // value.
        this.binding = inflate;
        DiscoverBinding discoverBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        DiscoverBinding discoverBinding2 = this.binding;
        if (discoverBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            discoverBinding = discoverBinding2;
        }
        // The theme is applied to the whole binding before the presenter and views are set up.
        new SimpleLayoutThemer(discoverBinding).apply();
        // Creating the presenter here ensures it exists when onDestroy later forwards to it.
        initPresenter();
        setupViews();
    }

    @Override
    public void onDestroy() {
        // Fails with UninitializedPropertyAccessException if onCreate never reached initPresenter;
        // otherwise the presenter's own onDestroy is called.
        super.onDestroy();
        HomePresenter homePresenter = this.presenter;
        if (homePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            homePresenter = null;
        }
        homePresenter.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow goes through onBackPressed, which pops the top back-stack fragment or
        // finishes the activity; the result from super is still returned afterward.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the title on every resume, replacing any title set earlier through showTitle.
        setActionBarTitle(getString(R.string.discover));
    }

    /**
     * z2 clears the stack first; z records the transaction under tag so Back can undo it. For
     * example, showHomeFragment passes (false, true) and becomes the root, while showHeader passes
     * (true, false) and stacks above it.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (z2) {
            // A null name with flag 1 (POP_BACK_STACK_INCLUSIVE) pops every entry on the back
            // stack.
            getSupportFragmentManager().popBackStack(null, 1);
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        // Whatever fragment sits in R.id.frame is replaced, and the tag lets it be found later by
        // findFragmentByTag.
        beginTransaction.replace(R.id.frame, fragment, tag);
        if (z) {
            beginTransaction.addToBackStack(tag);
        }
        // commit() schedules the transaction instead of running it at once, and it throws if
        // called after the activity state has been saved.
        beginTransaction.commit();
    }

    public final void initPresenter() {
        // This activity is passed as the presenter's view, together with a new SourceRepository
        // and the app preferences from BaseActivity.
        this.presenter = new HomePresenterImpl(this, new SourceRepository(), getAppPrefs());
    }
}
