/*
 * Shows one category's rows in a RecyclerView with pull-to-refresh. The host supplies the
 * presenter and the adapter through attachPresenter and onPlanSelected before the view is created.
 * onCreateView reads cat_id and cat_title from the arguments, attaches the adapter and observes
 * it, so that a data change stops the spinner. A refresh asks the presenter to reload the category
 * and replaces the adapter's rows, while price and embedded results go to the host activity.
 * onResume reports a page view unless the category is downloads.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.home.model.EmbeddedItem;
import com.veltevia.ottandroidbuildvariant.utils.OnlyVerticalSwipeRefreshLayout;
import com.veltevia.waztv.R;

import app.session.AppState;
import h.d.b.n.view.BaseFragment;
import app.home.contract2.EmbeddedView;
import app.home.contract2.HomePresenter;
import app.home.contract2.PageEventListener;
import app.navigation2.CategoryAdapter;

import java.util.List;

public class CategoryFragment extends BaseFragment implements PageEventListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvHome)
    public RecyclerView rvHome;
    @BindView(R.id.activity_main_swipe_refresh_layout)
    public OnlyVerticalSwipeRefreshLayout swipeRefreshLayout;


    public HomePresenter presenter;

    public Unbinder unbinder;
    public CategoryAdapter adapter;
    public String categoryId;
    public String categoryTitle;
    public Handler handler = new Handler();
    private RecyclerView.AdapterDataObserver dataObserver;
    private CategoryAdapter observedAdapter;


    /**
     * The match ignores case, so "Downloads" also counts; a null id is never a downloads category.
     */
    public final boolean isDownloadsCategory(String categoryId) {
        if (categoryId == null) return false;
        return categoryId.equalsIgnoreCase("downloads");
    }

    public final boolean isHomeCategory(String categoryId) {
        if (categoryId == null) return false;
        return categoryId.equalsIgnoreCase("home");
    }

    /**
     * Reloads the category. It asks the presenter for categories in the stored selected language,
     * and the listener replaces the adapter's rows with the result. It does nothing if no
     * presenter is attached.
     */
    @Override
    public void showError(String categoryId) {
        if (presenter != null)
            presenter.loadCategoriesWithListener(presenter.getPreferences().getSelectedLang(), categoryId, new EmbeddedView() {
                @Override
                public void showCategories(List<CommonCategorySelector> categoryList) {
                    // It clears first and then adds, so the list holds only the new result instead
                    // of old rows plus new ones.
                    if (adapter != null) {
                        adapter.clearCategories();
                        adapter.addCategories(categoryList);
                    }
                }

                // Price and single rows belong to the host screen.
                @Override
                public void showPrice(String price) {
                    if (getActivity() instanceof EmbeddedView) ((EmbeddedView) getActivity()).showPrice(price);
                }

                @Override
                public void showEmbedded(EmbeddedItem embeddedItem) {
                    if (getActivity() instanceof EmbeddedView) ((EmbeddedView) getActivity()).showEmbedded(embeddedItem);
                }
            });
    }

    public final void notifyAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public final void trackAnalytics(String categoryId) {
        String message = "trackAnalytics() called with: categoryId = [" + categoryId + "]";
        // Downloads pages send no page view at all.
        if (isDownloadsCategory(categoryId)) return;
        String pageType = "category";
        // Home is reported as "page_home" with a null id, and any other id goes out as "category".
        // For example, "HOME" gives ("page_home", null), while "news" gives ("category", "news").
        if (isHomeCategory(categoryId)) {
            pageType = "page_home";
            categoryId = null;
        }
        trackPageView(pageType, categoryId);
    }

    @Override
    public void onPlanSelected(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void attachPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments, categoryId stays null, so a refresh loads with a null id and
        // analytics reports "category" with a null id.
        if (getArguments() != null) {
            this.categoryId = getArguments().getString("cat_id");
            this.categoryTitle = getArguments().getString("cat_title");
            onMessageEmpty(categoryTitle);
        }
        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter must be set before the view is created; otherwise the list gets no adapter
        // and no observer. Passing true to swapAdapter removes and recycles any views already
        // shown.
        if (adapter != null) {
            rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
            rvHome.swapAdapter(adapter, true);
            // Stops the refresh spinner whenever the whole data set changes, for example after
            // notifyDataSetChanged.
            dataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                }
            };
            adapter.registerAdapterDataObserver(dataObserver);
            // Remembers which adapter got the observer, so onDestroyView unregisters from that one
            // even if onPlanSelected later replaces adapter.
            observedAdapter = adapter;
        }
        // When AppState.isDebug is set, this forces a full rebind, which also fires the observer
        // and clears the spinner.
        if (AppState.isDebug) {
            notifyAdapter();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here keeps the adapter, which can outlive this view, from holding the
        // observer and, through it, this fragment.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observedAdapter = null;
            dataObserver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
        // Passing null removes every pending callback, including the delayed spinner reset from
        // onRefresh.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner after 2000 ms even if no data change arrives; the observer may stop it
        // sooner.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
        showError(categoryId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the fragment reports another page view.
        trackAnalytics(categoryId);
    }
}
