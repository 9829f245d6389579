/*
 * Shows channels in two tabs, catch-up at position 0 and all channels at position 1, in a grid
 * that fetches further pages on scrolling. onCreateView builds the list, creates the presenter and
 * then adds the tabs, whose selection runs refreshList and, for an empty tab, loadMore. Each
 * loadMore queues its tab when the network is available; onRetry2 takes the oldest entry when a
 * request finishes, and showContents appends the page to that tab's list, redrawing only if that
 * tab is on screen. The loading flag, recomputed after each page and each tab switch, keeps the
 * scroll listener from asking again too early.
 */
package app.catchup;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.content_selector.model.ContentSelectorContentsRes;
import com.veltevia.ottandroidbuildvariant.content_selector.model.ContentSelectorInteractorImpl;
import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.EmbeddedItem;
import com.veltevia.waztv.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.ContentSelectorBinding;
import app.navigation2.DefaultClickHandler;
import app.selector.ContentSelectorPresenter;
import app.selector.ContentSelectorView;
import app.selector.impl.ContentSelectorPresenterImpl;
import app.ui.theme3.TabThemeApplier;
import h.d.b.n.view.BaseFragment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

public class CatchupFragment extends BaseFragment implements ContentSelectorView {

    public ContentSelectorBinding binding;

    public ContentSelectorPresenter presenter;

    /**
     * Pages received for tab 0 and tab 1, in arrival order; each list only grows until onDestroy
     * clears it, and its size is the offset sent with the next request for that tab.
     */
    public List<ChannelsItem> catchupChannels;
    public List<ChannelsItem> allChannels;

    public String categoryTitle;
    public ChannelAdapter adapter;

    /**
     * True while a page request for the selected tab is outstanding or its last page has arrived.
     * The scroll listener requests nothing more until showContents sets it back to false.
     */
    public boolean loading;

    /**
     * Tab position on screen, 0 or 1; it indexes lastPageReached and decides which list loadMore,
     * refreshList and the scroll listener work on.
     */
    public int selectedTab;

    /**
     * Tabs with a request in flight, oldest first; loadMore adds to the tail and onRetry2 removes
     * from the head.
     */
    private final ArrayDeque<Integer> requestedTabs = new ArrayDeque<>();
    /**
     * Tab of the most recently finished request, as polled by onRetry2; null before the first poll
     * or when the queue was empty, and then showContents credits the page to the selected tab.
     */
    private Integer answeredTab;
    /**
     * One flag per tab position, set when that tab receives a null or empty page and never reset,
     * which keeps loading true whenever that tab is selected.
     */
    private final boolean[] lastPageReached = new boolean[2];

    /**
     * Click handler shared by every cell, built from the activity; onDestroy releases it with
     * clearContext.
     */
    public DefaultClickHandler loader;

    public Handler handler = new Handler();

    public CatchupFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupRecycler and setupTabs, which both reach into its
        // views.
        binding = ContentSelectorBinding.inflate(inflater, container, false);
        // apply theme
        new TabThemeApplier(binding).apply();

        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("cat_id");
            categoryTitle = bundle.getString("cat_title");
            onMessageEmpty(categoryTitle);
        }
        // Order matters: the list and adapter come first, loadData then creates the presenter and
        // sets loading, and only then are the tabs added, because selecting the first tab calls
        // loadMore on that presenter.
        setupRecycler();
        loadData();
        setupTabs();

        return binding.getRoot();
    }

    public final void setupRecycler() {
        catchupChannels = new ArrayList<>();
        allChannels = new ArrayList<>();

        loader = new DefaultClickHandler(getActivity());

        adapter = new ChannelAdapter();
        adapter.setClickListener(loader);
        // Wraps the adapter so items scale in with a one-second overshoot; setFirstOnly(false)
        // replays the animation each time an item is bound again, not only on its first
        // appearance.
        AnimationAdapter alphaAdapter = new jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter(adapter);
        alphaAdapter.setFirstOnly(false);
        alphaAdapter.setDuration(1000);
        alphaAdapter.setInterpolator(new OvershootInterpolator(1f));
        // Always passes true as the portrait flag, so the helper takes its spaced two-column
        // branch.
        CatchupLayoutHelper.setGridLayout(true, binding.contentList);
        binding.contentList.setAdapter(alphaAdapter);
        binding.contentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // request the next page once the last loaded item becomes visible
                if (dy > 0) {
                    int size = 0;
                    if (selectedTab == 0) {
                        if (catchupChannels.size() > 0) {
                            size = catchupChannels.size();
                        } else {
                            size = allChannels.size();
                        }
                    } else {
                        if (allChannels.size() > 0) {
                            size = allChannels.size();
                        }
                    }

                    // GridLayoutManager extends LinearLayoutManager, so a grid passes both checks;
                    // the second block then does nothing because the first has already set loading
                    // to true.
                    RecyclerView.LayoutManager layoutManager = binding.contentList.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int lastVisibleItemIndex = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        if (lastVisibleItemIndex >= (size - 1)) {
                            if (!loading) {
                                loadMore();
                                // Set after the call so later scroll events are ignored until
                                // showContents or refreshList recomputes the flag.
                                loading = true;
                            }
                        }
                    }

                    if (layoutManager instanceof GridLayoutManager) {
                        int lastVisibleItemIndex = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        if (lastVisibleItemIndex >= (size - 1)) {
                            if (!loading) {
                                loadMore();
                                loading = true;
                            }
                        }
                    }
                }
            }
        });

    }

    public final void loadData() {
        initPresenter();
    }

    public final void setupTabs() {
        if (binding.tabLayout != null) {
            binding.tabLayout.getTabCount();
            // The listener is registered before the tabs are added, so the selection of tab 0
            // reaches refreshList and starts the first request.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Reads the position from the layout rather than the tab argument, then lets
                    // refreshList request a first page for an empty tab and show that tab's list.
                    selectedTab = binding.tabLayout.getSelectedTabPosition();
                    refreshList();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            TabLayout.Tab catchupTab = binding.tabLayout.newTab().setText(getString(R.string.catchup_tv));
            TabLayout.Tab channelTab = binding.tabLayout.newTab().setText(getString(R.string.all_channels));
            binding.tabLayout.addTab(catchupTab);
            binding.tabLayout.addTab(channelTab);
            binding.tabLayout.getTabAt(0).select();
        }
    }

    public void initPresenter() {
        presenter = new ContentSelectorPresenterImpl(getPrefsModel(), this, new ContentSelectorInteractorImpl());

        // Holds back the scroll listener until refreshList, run by the first tab selection,
        // recomputes the flag.
        loading = true;
    }

    @Override
    public void showContents(ContentSelectorContentsRes contentsRes) {
        // A page goes into the list of the tab that requested it. A null or empty page marks
        // that tab's last page, so nothing further is requested for it.
        List<ChannelsItem> items = contentsRes.getEmbedded().getChannels();
        // Uses the tab of the request that finished, so a page arriving after a tab switch lands
        // in the list that asked for it. Example: on tab 0 with a request pending, the user
        // switches to empty tab 1, giving queue [0, 1]; the first reply is polled as 0, appended
        // to catchupChannels, and the screen keeps showing tab 1.
        int tab = answeredTab != null ? answeredTab : selectedTab;

        if (items != null) {
            if (items.size() > 0) {
                if (tab == 0) {
                    catchupChannels.addAll(items);
                    // The adapter is redrawn only when the answering tab is on screen; otherwise
                    // the items wait in their list until refreshList shows them.
                    if (adapter != null && tab == selectedTab) {
                        adapter.setChannels(catchupChannels);
                    }
                } else {
                    allChannels.addAll(items);
                    if (adapter != null && tab == selectedTab) {
                        adapter.setChannels(allChannels);
                    }
                }

            }
        }
        if (items == null || items.size() <= 0) {
            lastPageReached[tab] = true;
        }
        // Continuing the example: after tab 0's page, loading stays true because tab 1 is still
        // queued; after tab 1's page it drops to false unless that page was empty.
        loading = requestedTabs.contains(selectedTab) || lastPageReached[selectedTab];

    }

    public final void loadMore() {
        // The presenter is called either way, with the number of items already held as offset,
        // e.g. 20 items gives 20; only the queue entry depends on the network check.
        if (isNetworkAvailable()) requestedTabs.add(selectedTab);
        if (selectedTab == 0) {
            presenter.loadCatchChannels(catchupChannels.size());
        } else {
            presenter.getChannelData(null, allChannels.size());
        }
    }

    /**
     * Requests a page whenever the selected tab's list is empty. It then shows the selected
     * tab's list.
     */
    public final void refreshList() {
        if ((selectedTab == 0 ? catchupChannels : allChannels).size() <= 0) {
            loadMore();
        }
        // Recomputed on each switch so the new tab is not held back by another tab's pending
        // request.
        loading = requestedTabs.contains(selectedTab) || lastPageReached[selectedTab];

        if (selectedTab == 0) {
            adapter.setChannels(catchupChannels);
        } else
            adapter.setChannels(allChannels);

    }

    @Override
    public void onRetry2() {
        // The presenter reports here once per finished page request, answered or failed.
        answeredTab = requestedTabs.poll();
        super.onRetry2();
    }

    @Override
    public void showWatchListItem(EmbeddedItem embeddedItem) {
        // do nothing
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again whenever the fragment returns to the
        // foreground.
        getBaseActivity().setActionBarTitle(getString(R.string.catchup_tv));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy while the fragment object itself may live on.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(null);
        }
        if (loader != null) {
            loader.clearContext();
            loader = null;
        }
        // With both lists emptied, a later request would start again from offset 0.
        catchupChannels.clear();
        allChannels.clear();

        adapter = null;
    }
}
