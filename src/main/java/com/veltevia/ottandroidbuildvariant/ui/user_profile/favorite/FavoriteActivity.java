/*
 * Lists the user's favourite items in a RecyclerView and fetches them in pages of pageSize.
 * onCreate builds the FavoritesPresenter before initView, which needs it to request the first page
 * at offset 0. Later pages are requested from the scroll listener, using the adapter's current
 * item count as the offset. Results arrive through the WatchListView callbacks: showItems appends
 * a page, marks the end or shows an empty message, showMessage4 handles a failed load, and
 * showCount drops a row after its favourite icon was used. Tapping a row maps it to a content
 * item, records it in session state and analytics, and opens its details.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltevia.mirevio.view.model.watch_list.MediaItem;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.waztv.R;

import org.jetbrains.annotations.NotNull;

import app.watchlist2.FavoriteRepository;
import app.account.WatchListPresenter;
import app.account.WatchListView;
import app.watchlist.favorites.WatchListAdapter;
import app.watchlist.favorites.FavoritesPresenter;
import app.ui.binding.FavoriteBinding;
import app.ui.theme3.ActionbarThemer;
import app.ui.util.PaginationScrollListener;
import app.analytics.ContentMapper;
import app.analytics.AnalyticsManager;
import app.analytics.content.ContentData;
import app.session2.SessionState;
import app.deeplink.NavigationIntents;

import java.util.List;

/**
 * Lists the user's favourite videos, loading them page by page.
 */
public final class FavoriteActivity extends BaseActivity implements WatchListView, WatchListAdapter.ItemActionListener {

    public static final FavoriteLauncher launcher = new FavoriteLauncher();

    public FavoriteBinding binding;
    public WatchListPresenter presenter;
    /**
     * Used only for the first request; later offsets come from adapter.getItemCount().
     */
    public int pageOffset = 0;
    /**
     * Each request asks the presenter for 10 items starting at the given offset.
     */
    public final int pageSize = 10;
    public boolean isLoading;
    /**
     * Set once an empty page or a failure arrives after rows are already shown; nothing in this
     * class clears it again.
     */
    public boolean reachedEnd;
    public WatchListAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FavoriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new ActionbarThemer(getBinding()).apply();

        initPresenter();
        initView();
    }

    /**
     * Creates the presenter
     */
    public final void initPresenter() {
        presenter = new FavoritesPresenter(this,
                new FavoriteRepository(),
                getAppPrefs());



    }

    /**
     * Sets up the toolbar and the list and loads the first page
     */
    public final void initView() {
        setupToolbar();

        /**
         * Parent screen passed in by the launcher
         * **/
        String parentValue = getIntent().getStringExtra(NavigationIntents.parentKey);
        String message = "initView: parent: " + parentValue;
        // Offline, the method returns before the adapter is created, so adapter stays null;
        // hasItems, checkEmptyState and showCount all handle that case.
        if (!isNetworkAvailable()) {
            showMessage(getString(R.string.network_error_msg));
            return;
        }

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new WatchListAdapter();
        // The activity receives both row taps (onItemClick) and favourite-icon taps
        // (onItemActionClick).
        adapter.setListener(this);
        getBinding().recyclerView.setAdapter(adapter);


        // The first page always starts at pageOffset, which is 0.
        loadData(pageOffset);

        getBinding().recyclerView.addOnScrollListener(new PaginationScrollListener() {
            @Override
            public boolean isLoading() {
                return reachedEnd;
            }

            @Override
            public boolean isLastPage() {
                return FavoriteActivity.this.isLoading;
            }

            @Override
            public void loadMoreItems() {
                // The row count serves as the next offset, so loading continues right after the
                // last shown row; for example, with 10 rows loaded the next request starts at 10.
                loadData(adapter.getItemCount());
            }
        });
    }

    public boolean hasItems() {
        if (adapter == null) return false;
        return adapter.getItemCount() > 0;
    }

    public void loadData(int offset) {
        String message = "loadData() called with: offset = " + offset;
        // Set before each request and cleared only in showItems or showMessage4.
        isLoading = true;
        presenter.onRangeChanged(offset, pageSize);
    }

    public void showEmptyState() {
        getBinding().tvTitle.setText(getString(R.string.you_have_no_favourite_videos));
    }

    public void showNetworkError() {
        showMessage(getString(R.string.network_error_msg));
    }

    /**
     * To setup back icon to supportActionBar.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            // The error layout is hidden only when a toolbar is found.
            getBinding().layoutError.rootLayout.setVisibility(View.GONE);
        }
    }



    public void navigateToContentDetails(@NotNull ContentsItem content) {
        String message = "navigateToContentDetails() called with: content = " + content;
        ContentData contentItem = ContentMapper.toContentItem(content);
        // The content is stored in session state and reported to analytics before navigation
        // starts.
        SessionState.setCurrentSelectedContent(contentItem);
        AnalyticsManager.instance.trackSelectContent(contentItem);
        // Passes the id plus the premium and TVOD flags; the last argument is null here.
        navigateToContent(content.getBongoId(), content.isPremium(), content.isTvod(), null);
    }

    public void markReachedEnd() {
        reachedEnd = true;
    }

    public void checkEmptyState() {
        // Fewer than one row means the list is empty or was never set up. Only the title text
        // changes; the list itself is not hidden.
        if (adapter == null || adapter.getItemCount() < 1)
            showEmptyState();
    }

    @Override
    public void showTitle(@Nullable String userName) {
        String message = "onUpdateFavoriteStatusFailure() called with: msg = " + userName;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.hideLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private FavoriteBinding getBinding() {
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemActionClick(@NotNull MediaItem item, int position) {
        String message = "onClickFavoriteIcon() called with: item = " + item + ", position = " + position;
        // Forwards the item's id and its row position to the presenter.
        presenter.onItemSelected(item.getId(), position);

    }

    @Override
    public void showCount(int position) {
        String message = "onRemoveFromFavoriteSuccess() called with: position = " + position;
        if (adapter != null) {
            // Removes the row at that position; if it was the last one, checkEmptyState then shows
            // the no-favourites message.
            adapter.removeItem(position);
        }

        checkEmptyState();
    }

    @Override
    public void showItems(@Nullable List<MediaItem> items) {
        String message = "onGetFavorites2() called with: items = " + items;
        // Cleared first so every outcome below ends the pending load.
        isLoading = false;

        // Three cases follow. An empty or null page after rows already exist means there are no
        // more pages; for example, with 10 rows shown and the next page [] reachedEnd becomes
        // true.
        if (hasItems() && (items == null || items.isEmpty())) {
            markReachedEnd();
            return;
        }

        // An empty or null first result shows the no-favourites message instead.
        if (items == null || items.isEmpty()) {
            showEmptyState();
            return;
        }

        if (adapter != null) {
            // Otherwise the page is appended after the existing rows.
            adapter.addItems(items);
        }
    }

    @Override
    public void showMessage4(@Nullable String msg) {
        String message = "onGetFavoritesFailure() called with: msg = " + msg;
        isLoading = false;

        // A failure after rows exist stops further paging; a failure on the first load leaves the
        // list empty and shows no message.
        if (hasItems()) {
            markReachedEnd();
        }
    }

    @Override
    public void onItemClick(@NotNull MediaItem item) {
        String message = "onClickFavoriteItem() called with: item = " + item;
        // Converts the watch-list item into the ContentsItem type that navigateToContentDetails
        // takes.
        ContentsItem contentsItem = ContentMapper.toContentsItem(item);

        navigateToContentDetails(contentsItem);
    }

    /**
     * Starts the favourites screen
     */
    public static final class FavoriteLauncher {

        public FavoriteLauncher() {
        }

        public final void launch(Context context, String parent) {
            Bundle bundle = new Bundle();
            // Stores the parent screen name under NavigationIntents.parentKey, where initView
            // reads it back.
            bundle.putString(NavigationIntents.parentKey, parent);
            Intent intent = new Intent(context,
                    FavoriteActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
    /**
     *  Starts the favourites screen
     * **/
    public static final void launch(Context context, String parent) {
        // Delegates to the shared launcher so both entry points build the same intent.
        launcher.launch(context, parent);
    }
}
