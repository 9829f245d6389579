/*
 * Shows a category's rows in a RecyclerView with pull-to-refresh. The host passes the presenter
 * and the adapter through bindPresenter and onPlanClicked before the view is created. onCreateView
 * reads cat_id and cat_title, attaches the adapter and watches it, so that a data change stops the
 * spinner. A refresh asks the presenter to load categories in the stored language, and onResume
 * reports a page view for every category, downloads included.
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

import com.veltevia.ottandroidbuildvariant.utils.OnlyVerticalSwipeRefreshLayout;
import com.veltevia.waztv.R;

import app.session.AppState;
import h.d.b.n.view.BaseFragment;
import app.home.contract2.HomePresenter;
import app.home.contract2.PresenterBinder;
import app.navigation2.CategoryAdapter;

public class HomeFragment extends BaseFragment implements PresenterBinder, SwipeRefreshLayout.OnRefreshListener {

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

    public final void notifyAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * The match ignores case, and a null id is never home.
     */
    public final boolean isHomeCategory(String categoryId) {
        if (categoryId == null) return false;
        return categoryId.equalsIgnoreCase("home");
    }

    public final void trackAnalytics(String categoryId) {
        String message = "trackAnalytics() called with: categoryId = [" + categoryId + "]";
        String pageType = "category";
        // For example, "Home" gives ("page_home", null), while "movies" or null give ("category",
        // that same id).
        if (isHomeCategory(categoryId)) {
            pageType = "page_home";
            categoryId = null;
        }
        trackPageView(pageType, categoryId);

    }

    @Override
    public void bindPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only stores the adapter; it is attached to the list in the next onCreateView.
     */
    @Override
    public void onPlanClicked(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            this.categoryId = getArguments().getString("cat_id");
            this.categoryTitle = getArguments().getString("cat_title");
            onMessageEmpty(categoryTitle);
        }
        swipeRefreshLayout.setOnRefreshListener(this);

        // If no adapter was set before the view was created, the list stays empty and no observer
        // is registered.
        if (adapter != null) {
            rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
            rvHome.swapAdapter(adapter, true);
            // Any full data-set change stops the refresh spinner.
            dataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                }
            };
            adapter.registerAdapterDataObserver(dataObserver);
            // Kept so that onDestroyView unregisters from the adapter that got the observer, even
            // if onPlanClicked has since replaced adapter.
            observedAdapter = adapter;
        }
        if (AppState.isDebug) {
            notifyAdapter();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both references are checked before unregistering, and both are reset even when nothing
        // was registered, so the next view starts with neither set.
        if (observedAdapter != null && dataObserver != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        observedAdapter = null;
        dataObserver = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
        // Removes every pending callback, including the delayed spinner reset.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        // The spinner stops after 2000 ms at the latest, even if loading produces no data change.
        if (handler != null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                }
            }, 2000);
        // With no presenter bound, a refresh only stops the spinner after the delay.
        if (getPresenter() != null) {
            getPresenter().loadCategories(getPrefsModel().getSelectedLang(), categoryId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackAnalytics(categoryId);
    }

    public HomePresenter getPresenter() {
        return presenter;
    }
}
