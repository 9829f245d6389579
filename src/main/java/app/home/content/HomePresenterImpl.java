/*
 * Presenter behind HomeView for choosing content. loadContents fetches ContentsItem entries for an
 * id and passes them to showContents. getIdsFromItems turns the chosen items into content UUIDs,
 * and saveUserPref posts those UUIDs as user preferences. Each network call creates its own
 * ContentRemoteDataSource, calls navigateBack before sending and onRetry2 on both success and
 * failure, then reports to the matching view method.
 */
package app.home.content;

import app.abtesting.CommonUtils;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.watchlist2.ContentRemoteDataSource;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import user.pref.payload.UserPrefItem;
import user.pref.payload.UserPrefRequest;
import user.pref.payload.UserPrefResponse;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class HomePresenterImpl extends BasePresenterImpl<HomeView> implements HomePresenter {

    /**
     * Every use is null-checked, including inside callbacks that run after the request returns.
     */
    @NotNull
    private final HomeView view;

    public HomePresenterImpl(@NotNull HomeView mView,
                             PreferencesStore appModel) {
        super(appModel);
        this.view = mView;
    }

    public final HomeView getMView() {
        return view;
    }

    @Override
    public void loadContents(@NotNull String id) {
        String message = "getContents() called with: slug = " + id;
        if (this.view != null) {
            this.view.navigateBack();
        }
        new ContentRemoteDataSource().getContentSelectorData(id, 0, new ResultCallback<List<ContentsItem>>() {
            @Override
            public void onError(@NotNull Throwable th,
                                @NotNull CallInfo callInfo) {
                String message = "onFailure() called with: th = " + th + ", callInfo = " + callInfo;
                if (view != null) {
                    view.onRetry2();
                }
                // th.getMessage() is null for exceptions created without a message, so showError
                // must accept null.
                if (view != null) {
                    view.showError(th.getMessage());
                }

            }

            @Override
            public void onSuccess(@NotNull List<ContentsItem> data,
                                  @NotNull CallInfo callInfo) {
                String message = "onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                if (view != null) {
                    view.onRetry2();
                }
                if (view != null) {
                    view.showContents(data);
                }

            }
        });
    }

    @NotNull
    @Override
    public List<String> getIdsFromItems(List<? extends ContentsItem> items) {
        String message = "getIdsFromItems() called with: items = " + items;
        ArrayList<String> ids = new ArrayList<>();

        // A null list yields an empty list rather than an exception.
        if (items == null) {
            return ids;
        }
        // Items without a content UUID are dropped. For example, three items with one null UUID
        // give two ids in input order; duplicates are kept.
        for (ContentsItem c : items) {
            if (c.getContentUuid() != null) {
                ids.add(c.getContentUuid());
            }
        }
        return ids;
    }

    @Override
    public void saveUserPref(@NotNull List<String> ids) {
        String message = "saveUserPref() called with: ids = " + ids;
        // An empty list returns before anything else, so no request is sent and the view receives
        // neither callback.
        if (ids.isEmpty()) {
            return;
        }
        // Logged-out users also return silently; login state is read from the application
        // instance.
        if (!CommonUtils.isLoggedIn(MainApplication.getInstance())) {
            return;
        }

        // Builds one UserPrefItem per id, in the same order, all wrapped in a single
        // UserPrefRequest.
        ArrayList<UserPrefItem> items = new ArrayList<>();
        for (String id : ids) {
            items.add(new UserPrefItem(id));
        }
        UserPrefRequest body = new UserPrefRequest(items);
        String bodyMessage = "saveUserPref: body: " + body;

        // navigateBack comes only after both early returns, so it is always followed by the
        // onRetry2 that one of the callbacks below makes.
        if (this.view != null) {
            this.view.navigateBack();
        }
        new ContentRemoteDataSource().postContentSelector(body,
                new ResultCallback<UserPrefResponse>() {

                    @Override
                    public void onError(@NotNull Throwable th,
                                        @NotNull CallInfo callInfo) {
                        String message = "onFailure() called with: th = " + th + ", callInfo = " + callInfo;
                        if (view != null) {
                            view.onRetry2();
                        }
                        if (view != null) {
                            view.showSaveError(th.getMessage());
                        }

                    }

                    @Override
                    public void onSuccess(@NotNull UserPrefResponse data,
                                          @NotNull CallInfo callInfo) {
                        String message = "onSuccess() called with: data = " + data + ", callInfo = " + callInfo;
                        // On success the view gets no response data, only the showSaveSuccess
                        // signal.
                        if (view != null) view.onRetry2();
                        if (view != null) view.showSaveSuccess();
                    }
                });
    }
}
