/*
 * Fetches one source's details and its contents of a given type through SourceApi and passes them
 * to SourceView. loadCategory is the only request path; the view and repo it uses are fixed at
 * construction.
 */
package app.home.source.presenter;

import app.home.contract.ItemPresenter;
import app.home.contract.SourceView;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.net.model.content.DiscoverContentRsp;
import app.session.BaseView;
import h.d.b.n.presenter.BasePresenterImpl;
import app.session.prefs.PreferencesStore;
import app.watchlist2.SourceApi;

public final class ContentSourcePresenter extends BasePresenterImpl<SourceView>
        implements ItemPresenter {
    public final SourceView view;
    public final SourceApi repo;

    public ContentSourcePresenter(SourceView mView, SourceApi repo, PreferencesStore prefsHelper) {
        super(prefsHelper);
        this.view = mView;
        this.repo = repo;
    }

    public final SourceView getView() {
        return view;
    }

    /**
     * Asks for up to 100 items from offset 0 for this type and bongoId. navigateBack runs before
     * the request and onRetry2 after it ends, on both success and failure.
     */
    @Override
    public void loadCategory(final String type, String bongoId) {
        new StringBuilder("getSourceData() called with: type = ").append(type).append(", bongoId = ").append(bongoId);
        BaseView baseView = view;
        if (baseView != null) {
            baseView.navigateBack();
        }

        repo.getContentsBySourceAndType(type, bongoId, 100, 0, new ResultCallback<DiscoverContentRsp>() {
            @Override
            public void onSuccess(DiscoverContentRsp data, CallInfo callInfo) {
                new StringBuilder("onSuccess() called with: data = ").append(data).append(", callInfo = ").append(callInfo);
                BaseView baseView = getView();
                if (baseView != null) {
                    // onRetry2 runs before the null check, so the view gets it even when data is
                    // null.
                    baseView.onRetry2();
                }

                if (data == null)
                    return;

                // Stamps the requested type onto the response, since the callback still holds the
                // final type argument from loadCategory.
                data.setType(type);
                // The source header and the contents list are shown independently, so a response
                // with only one of them still shows that part; a missing part leaves the view's
                // current content untouched.
                if (data.getSource() != null) {
                    view.showItem(data.getSource());
                }

                if (data.getContents() != null) {
                    view.showContents(data.getContents());
                }
            }

            @Override
            public void onError(Throwable th, CallInfo callInfo) {
                new StringBuilder("onFailure() called with: th = ").append(th).append(", callInfo = ").append(callInfo);
                BaseView baseView = getView();
                if (baseView != null) {
                    baseView.onRetry2();
                }
            }
        });
    }
}
