/*
 * Shows a paged list of contents or channels, chosen by a slug and an optional type passed in the
 * starting intent. onCreate turns the intent into mode flags (continue watch, channel, catch-up,
 * purchased) and asks the presenter for the first page. It then builds the list adapters and a
 * scroll listener that requests further pages when the last item comes into view. The presenter
 * answers through showContents and showWatchListItem. These append to the shared contents,
 * channels and channelSections lists that the adapters display, and clear isLoading. Each
 * request's offset is the number of items already appended, so the lists grow page by page.
 */
package com.veltevia.ottandroidbuildvariant.content_selector.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.base.model.CategoryType;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.content_selector.model.ContentSelectorContentsRes;
import com.veltevia.ottandroidbuildvariant.content_selector.model.ContentSelectorInteractorImpl;
import com.veltevia.ottandroidbuildvariant.content_selector.model.Embedded;
import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.home.model.EmbeddedItem;
import com.veltevia.ottandroidbuildvariant.search.view.SearchActivity;
import com.veltevia.waztv.R;

import app.analytics.content.AnalyticsTracker;
import app.ui.binding.ContentSelectorBinding;
import app.navigation2.DefaultClickHandler;
import app.selector.ContentSelectorPresenter;
import app.selector.ContentSelectorView;
import app.selector.impl.ContentSelectorPresenterImpl;
import app.catchup.CatchupLayoutHelper;
import app.catchup.ChannelAdapter;
import app.ott.core.selector.view.section.ChannelSection;
import app.ott.core.selector.view.section.ChannelSectionAdapter;
import app.ui.theme3.LayoutBackgroundThemer;
import app.abtesting.CommonUtils;
import app.abtesting.DebugLogKt;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

public class ContentSelectorActivity extends BaseActivity implements ContentSelectorView {

    /**
     * Intent extra keys, written by the two start methods and read back by getContentSelectorSlug,
     * getContentSelectorType and onCreate.
     */
    public static final String CONTENT_SELECTOR_SLUG = "CONTENT_SELECTOR_SLUG";
    private static final String CONTENT_SELECTOR_TYPE = "CONTENT_SELECTOR_TYPE";
    private static final String IS_PORTRAIT = "IS_PORTRAIT";
    public ContentSelectorBinding binding;
    public ContentSelectorPresenter presenter;
    /**
     * Shows the contents list; channels back the landscape ChannelAdapter, and channelSections
     * back the portrait ChannelSectionAdapter.
     */
    public ContentSelectorAdapter contentAdapter;
    public List<ContentsItem> contents;
    public boolean isPortrait = true;
    public List<ChannelsItem> channels;
    /**
     * Holds an optional "most watched" section at index 0 and the "all channels" section, which is
     * kept last.
     */
    public ArrayList<ChannelSection> channelSections;
    // True while a page request is in progress
    public boolean isLoading;
    public ChannelSectionAdapter sectionAdapter;
    public ChannelAdapter channelAdapter;
    public DefaultClickHandler clickHandler;
    /**
     * Mode flags set once in onCreate. fetchData checks them in a fixed order, so continue watch
     * takes precedence over channel, catch-up and purchased.
     */
    public boolean isChannelSelector;
    public boolean isCatchUpChannel;
    public boolean isPurchasedContent;
    public boolean isContinueWatch;
    /**
     * Static, so it is shared by every instance; when set, the next onResume of any instance
     * restarts the activity and clears it.
     */
    public static boolean needsRestart = false;

    /**
     * Opens the selector with a type extra. onCreate matches the type against CategoryType names
     * to choose the mode, and getContentSelectorType also shows it as the title.
     */
    public static void startWithType(Context mContext, String contentType, String slug, boolean isPortrait) {
        String message = "open() called with: mContext = [" + mContext + "], contentType = [" + contentType + "], slug = [" + slug + "], isPortrait = [" + isPortrait + "]";
        Intent intent = new Intent(mContext, ContentSelectorActivity.class);
        intent.putExtra(CONTENT_SELECTOR_SLUG, slug);
        intent.putExtra(CONTENT_SELECTOR_TYPE, contentType);
        intent.putExtra(IS_PORTRAIT, isPortrait);
        mContext.startActivity(intent);
    }

    /**
     * Without a type extra, the channel, purchased and continue-watch modes are off; catch-up mode
     * still follows from the slug alone.
     */
    public static void startWithSlug(Context mContext, String slug, boolean isPortrait) {
        String message = "open() called with: mContext = [" + mContext + "], slug = [" + slug + "], isPortrait = [" + isPortrait + "]";
        Intent intent = new Intent(mContext, ContentSelectorActivity.class);
        intent.putExtra(CONTENT_SELECTOR_SLUG, slug);
        intent.putExtra(IS_PORTRAIT, isPortrait);
        mContext.startActivity(intent);
    }

    /**
     * Uses the number of items already loaded as the offset: with 20 contents loaded,
     * loadContentSelector gets offset 20. Channel and catch-up modes count channels; the other
     * modes count contents. Setting isLoading keeps the scroll listener from sending a second
     * request until a response clears it.
     */
    public final void fetchData() {
        isLoading = true;
        if (isContinueWatch) {
            presenter.loadWatchList(getContentSelectorSlug(), contents.size(), getAppPrefs());
        } else if (isChannelSelector) {
            String message = "fetchData:contentSelectorSlug " + getContentSelectorSlug() + "--" + channels.size();
            // The first channel request is preceded by one for the 8 most watched channels.
            if (channels.isEmpty()) {
                presenter.loadMostWatched(8);
            }
            presenter.getChannelData(getContentSelectorSlug(), channels.size());
        } else if (isCatchUpChannel) {
            presenter.loadCatchChannels(channels.size());
        } else if (isPurchasedContent) {
            presenter.loadPurchasedContents(getContentSelectorSlug(), contents.size());
        } else {
            presenter.loadContentSelector(getContentSelectorSlug(), contents.size());
        }
    }

    /**
     * Returns null when the activity was started without the slug extra.
     */
    public String getContentSelectorSlug() {
        return getIntent().getStringExtra(CONTENT_SELECTOR_SLUG);
    }

    /**
     * Also sets the action bar title whenever the type extra is present. Because onCreate calls
     * this three times, the title is set on each call.
     */
    public String getContentSelectorType() {
        String contentSelectorType = getIntent().getStringExtra(CONTENT_SELECTOR_TYPE);
        if (contentSelectorType != null)
            setActionBarTitle(contentSelectorType);
        return contentSelectorType;
    }


    /**
     * Handles a page from the presenter. A non-empty contents list is appended and contentAdapter
     * is refreshed; otherwise a non-empty channels list updates the sections. isLoading is cleared
     * only in those two branches, so an empty page leaves it set and no further scroll request is
     * sent. Any exception, such as from a null embedded, is caught and printed.
     */
    @Override
    public void showContents(final ContentSelectorContentsRes response) {

        String message = "onContentLoaded: contentSelector = [" + response + "]";

        try {
            Embedded embedded = response.getEmbedded();

            String title = getTitle(embedded);
            // Only untyped selectors take their title from the response; typed ones keep the title
            // they already have.
            if (title != null && embedded.getType() == null) {
                setActionBarTitle(title);
            }

            List<ContentsItem> contentsItemList = embedded.getContents();

            if (contentsItemList != null && contentsItemList.size() > 0) {
                // The orientation reported by the response replaces the one taken from the intent.
                contentAdapter.setPortrait(embedded.isIs_portrait());

                contents.addAll(contentsItemList);
                contentAdapter.notifyDataSetChanged();

                isLoading = false;
            }

            else if (response.getEmbedded().getChannels() != null && response.getEmbedded().getChannels().size() > 0) {

                // For a logged-in user, watched channels go first as a "most watched" section. Any
                // other channel page is appended to channels and replaces the "all channels" section
                // with a copy of everything loaded so far. With two pages of 8, that section holds
                // 8 and then 16 channels.
                if (embedded.getType() != null && embedded.getType().equals("watched-channels-selector") && CommonUtils.isLoggedIn(this)) {
                    List<ChannelsItem> channelsItemList = embedded.getChannels();
                    // Inserted at index 0 so that the all-channels section stays last, which the
                    // removal in the other branch depends on.
                    channelSections.add(0, new ChannelSection(getString(R.string.label_most_watched), new ArrayList<>(channelsItemList)));
                } else {
                    boolean hadChannels = !channels.isEmpty();
                    channels.addAll(response.getEmbedded().getChannels());
                    if (hadChannels) {
                        // Removes the previous all-channels section (the last one) before adding
                        // the enlarged copy.
                        channelSections.remove(channelSections.size() - 1);
                    }
                    channelSections.add(new ChannelSection(getString(R.string.label_all_channels), new ArrayList<>(channels)));
                }

                // Only one of the two adapters exists, depending on the flag that was passed to
                // setupRecyclerView.
                if (sectionAdapter != null) {
                    sectionAdapter.notifyDataSetChanged();
                } else {
                    channelAdapter.notifyDataSetChanged();
                }
                isLoading = false;
                String loadedMessage = "onContentLoaded() called with: contentSelector = [" + response + "]";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns -1 when the layout manager is neither linear nor grid.
     */
    public final int getLastVisiblePosition(final RecyclerView.LayoutManager layoutManager) {

        int lastVisiblePosition = -1;

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            lastVisiblePosition = manager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            lastVisiblePosition = manager.findLastVisibleItemPosition();
        }

        DebugLogKt.logDebug("ContentSelectorActivity", "getLastVisiblePosition() called with: position = ["
                + lastVisiblePosition + "]");

        return lastVisiblePosition;
    }

    @Override
    public void showInfo(String message) {
        super.showInfo(message);
    }

    /**
     * For an untyped selector, returns the title in upper case when the selected language is "en".
     * Otherwise it returns the Bangla title, falling back to the plain title when that is null. A
     * "watch-list" type, matched ignoring case, gives the continue-watch string, and any other
     * type gives an empty string.
     */
    public final String getTitle(final Embedded embedded) {

        if (embedded.getType() == null) {
            return getAppPrefs().getSelectedLang().equals("en")
                    ? embedded.getTitle().toUpperCase()
                    : embedded.getBanglaTitle() != null ? embedded.getBanglaTitle() : embedded.getTitle();
        } else if (embedded.getType().equalsIgnoreCase("watch-list")) {
            return getString(R.string.title_continue_watch);
        } else {
            return "";
        }
    }

    /**
     * Counts channels once any are loaded, otherwise contents, so the paging threshold follows the
     * list being shown. With 16 channels, position 15 is the one that triggers the next request.
     */
    public final int getSize() {
        List<?> items = channels.size() > 0 ? channels : contents;
        int size = items.size();
        DebugLogKt.logDebug("ContentSelectorActivity", "getSize() called with: size = [" + size + "]");
        return size;
    }

    /**
     * When the flag is true, builds the sectioned linear list over channelSections; when false,
     * builds the ChannelAdapter grid over channels. Channel and catch-up modes animate that
     * channel adapter, and every other mode animates contentAdapter, so contentAdapter must
     * already exist when this runs.
     */
    public final void setupRecyclerView(final boolean portraitMode) {
        if (portraitMode) {
            sectionAdapter = new ChannelSectionAdapter(this, channelSections);
            CatchupLayoutHelper.setLinearLayout(isChannelSelector, binding.contentList, true);
            sectionAdapter.setContentClickListener(clickHandler);
        } else {
            channelAdapter = new ChannelAdapter(channels);
            CatchupLayoutHelper.setGridLayout(isChannelSelector, binding.contentList);
            channelAdapter.setClickListener(clickHandler);
        }

        AnimationAdapter adapter;
        if (isChannelSelector | isCatchUpChannel) {
            if (portraitMode) {
                adapter = new jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter(sectionAdapter);
            } else {
                adapter = new jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter(channelAdapter);
            }

        } else {
            adapter = new jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter(contentAdapter);
        }
        // Animates every bind, not only the first appearance, scaling items in over 1000 ms with
        // an overshoot interpolator.
        adapter.setFirstOnly(false);
        adapter.setDuration(1000);
        adapter.setInterpolator(new OvershootInterpolator(1.0f));
        binding.contentList.setAdapter(adapter);
    }

    /**
     * contentAdapter is created first because setupRecyclerView wraps it in the animation adapter
     * for the content modes.
     */
    public final void updateView() {
        contentAdapter = new ContentSelectorAdapter(contents, isPortrait);
        contentAdapter.setClickListener(clickHandler);

        setupRecyclerView(isChannelSelector);

        binding.contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page once the list is scrolled down to its last item
                if (dy > 0) {
                    int pastVisibleItems = getLastVisiblePosition(binding.contentList.getLayoutManager());

                    // Example: with 20 items, the request fires once position 19 is visible and no
                    // request is pending.
                    if ((pastVisibleItems >= getSize() - 1) && !isLoading) {
                        fetchData();
                    }
                }
            }
        });

        binding.toolbar.btnSearch.setOnClickListener(this::onClickSearchButton);
    }

    /**
     * Passes this activity as the presenter's view, so responses come back through showContents
     * and showWatchListItem.
     */
    public void initPresenter() {
        presenter = new ContentSelectorPresenterImpl(getAppPrefs(), this, new ContentSelectorInteractorImpl());
        fetchData();
    }

    /**
     * Turns off the toolbar's built-in title, then builds the list views and their listeners.
     */
    public void setupActionBar() {
        Toolbar mToolbar = binding.toolbar.toolbar;
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        updateView();
    }

    public final void onViewReady() {
        initPresenter();
    }

    public final void trackAnalytics(String contentSelectorSlug, boolean isChannelSelector) {
        String message = "trackAnalytics() called with: contentSelectorSlug = ["
                + contentSelectorSlug + "], isChannelSelector = [" + isChannelSelector + "]";
        trackPageView(isChannelSelector ? "channel_selector" : "content_selector", contentSelectorSlug);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new LayoutBackgroundThemer(binding).apply();

        isPortrait = getIntent().getBooleanExtra(IS_PORTRAIT, true);

        clickHandler = new DefaultClickHandler(this);
        isLoading = false;
        contents = new ArrayList<>();
        channels = new ArrayList<>();
        channelSections = new ArrayList<>();
        String contentSelectorSlug = getContentSelectorSlug();
        String message = "onCreate: contentSelectorSlug: " + contentSelectorSlug;
        isChannelSelector = CategoryType.TYPE_CHANNEL.name().equalsIgnoreCase(getContentSelectorType());
        // Catch-up mode is matched on the slug, while the other modes are matched on the type
        // extra.
        isCatchUpChannel = CategoryType.TYPE_CATCH_UP_TV_CHANNEL.name().equalsIgnoreCase(contentSelectorSlug);
        isPurchasedContent = CategoryType.TYPE_PURCHASED_CONTENT.name().equalsIgnoreCase(getContentSelectorType());
        isContinueWatch = CategoryType.TYPE_CONTINUE_WATCH.name().equalsIgnoreCase(getContentSelectorType());

        // The lists and flags above must be set first, because fetchData reads them. The first
        // request is sent before setupActionBar creates the adapters.
        onViewReady();
        setupActionBar();

        trackAnalytics(getContentSelectorSlug(), isChannelSelector);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the click handler's context and empties the shared lists, so the adapters built
        // on them hold no items.
        if (clickHandler != null) {
            clickHandler.clearContext();
            clickHandler = null;
        }

        contents.clear();
        channels.clear();
        channelAdapter = null;
        contentAdapter = null;
    }

    public void onClickSearchButton(View view) {
        SearchActivity.open(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's home button behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {

        // The static flag is cleared after the restart, so only one resume triggers it.
        if (needsRestart) {
            restartActivity();
            needsRestart = false;
        }

        super.onResume();

        invalidateOptionsMenu();

        // These fixed titles are reapplied on every resume, replacing titles set from the intent
        // or from a response.
        if (isChannelSelector) {
            setActionBarTitle(getString(R.string.live_tv));
        }

        if (isCatchUpChannel) {
            setActionBarTitle(getString(R.string.catchup_tv));
        }
    }

    @Override
    public void onRetry() {
        // Sends the page request again at the current offset.
        super.onRetry();
        fetchData();
    }

    @Override
    public void onSearchClick() {
        AnalyticsTracker.INSTANCE.trackSearchBarClicked(CommonUtils.getUserInfo(this), null);
        super.onSearchClick();
    }

    /**
     * Appends a continue-watch page. Null, missing or empty contents return early and leave
     * isLoading set, so scrolling requests no more pages.
     */
    @Override
    public void showWatchListItem(EmbeddedItem embeddedItem) {

        if (embeddedItem == null) return;
        List<ContentsItem> contentsItems = embeddedItem.getContents();
        if (contentsItems == null) return;
        if (contentsItems.size() <= 0) return;

        String title = getString(R.string.title_continue_watch);
        if (title != null)
            setActionBarTitle(title.toUpperCase());

        String message = "onWatchListLoaded() called with: contents = [" + contentsItems.size() + "]";
        contents.addAll(contentsItems);
        contentAdapter.notifyDataSetChanged();
        isLoading = false;
    }
}
