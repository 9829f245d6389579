/*
 * Runs content requests through SourceApi and routes each result back to the ContentListView given
 * in the constructor. Each of the two request methods first calls navigateBack on the view and
 * then starts an asynchronous call. Its callback invokes onRetry2 on both success and error before
 * doing anything else. On success, sources and contents from the response reach the view only when
 * they are non-null, and the caller's flags decide whether sources are shown and which
 * isClearDataset value the view receives. The callbacks reach the view through getMView, which
 * returns the constructor's view.
 */
package app.discover.ui;

import app.home.contract.ContentListView;
import app.home.contract.DataPresenter;
import app.net.model.content.DiscoverContentRsp;
import app.net.model.content.DiscoverSrcRsp;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import h.d.b.n.presenter.BasePresenterImpl;
import app.session.prefs.PreferencesStore;
import app.watchlist2.SourceApi;

public final class DataPresenterImpl extends BasePresenterImpl<ContentListView>
        implements DataPresenter {

    public final ContentListView contentListView;
    public final SourceApi repository;

    /**
     * The session store goes to BasePresenterImpl, while the view and repository are kept in final
     * fields; the view is null-checked before navigateBack and onRetry2.
     */
    public DataPresenterImpl(ContentListView view, SourceApi repository,
                             PreferencesStore appSession) {
        super(appSession);
        this.contentListView = view;
        this.repository = repository;
    }

    @Override
    public void getCategoryData(String category, int limit, int offset,
                                 boolean isUpdateSrcList, boolean isClearDataset) {
        // Debug message, built but not used
        String logMessage = "getCategoryData() called with: category = " + category
                        + ", limit = " + limit
                        + ", offset = " + offset
                        + ", isUpdateSrcList = " + isUpdateSrcList
                        + ", isClearDataset = " + isClearDataset;
        if (contentListView != null) contentListView.navigateBack();
        // Paging goes by limit and offset, and the three fixed arguments after offset are the same
        // on every category request.
        repository.getSourcesByType(category, limit, offset, true, null, false,
                new ResultCallback<DiscoverSrcRsp>() {
                    @Override
                    public void onError(Throwable th, CallInfo callInfo) {
                        String logMessage = "onFailure() called with: th = "
                                + th + ", callInfo = "
                                + callInfo;
                        // Besides onRetry2, the error path makes no view call, so the failure
                        // details are not passed on to the view.
                        if (getMView() != null) getMView().onRetry2();
                    }

                    @Override
                    public void onSuccess(DiscoverSrcRsp data, CallInfo callInfo) {
                        String logMessage = "onSuccess() called with: data = "
                                + data + ", callInfo = " + callInfo;
                        // onRetry2 runs before the null check, so it happens even when the
                        // response body is null.
                        if (getMView() != null) getMView().onRetry2();
                        if (data == null) return;
                        // Sources are shown only when isUpdateSrcList is true; a caller passing
                        // false leaves the view's source list untouched by this response.
                        if (data.getSources() != null && isUpdateSrcList)
                            getMView().showItems(data.getSources());
                        // isClearDataset is passed straight through, so the view decides whether
                        // these contents replace or follow earlier ones.
                        if (data.getContents() != null)
                            getMView().showContents(data.getContents(), isClearDataset);
                    }
                });
    }

    /**
     * Returns the view given to the constructor, and both callbacks in each request method reach
     * the view through this accessor.
     */
    public final ContentListView getMView() {
        return contentListView;
    }

    /**
     * Same request cycle as getCategoryData, but for contents of one source and type.
     */
    @Override
    public void getSourceData(String type, int limit, int offset, String bongoId,
                               boolean isClearDataset) {
        // Debug message, built but not used
        String logMessage = "getSourceData() called with: type = " + type
                + ", bongoId = " + bongoId + ", isClearDataset = " + isClearDataset;
        if (contentListView != null) contentListView.navigateBack();
        // Requests one page of contents for the given source id and type, using the same limit and
        // offset paging as the category request.
        repository.getContentsBySourceAndType(type, bongoId, limit, offset,
                new ResultCallback<DiscoverContentRsp>() {
                    @Override
                    public void onError(Throwable th, CallInfo callInfo) {
                        String logMessage = "onFailure() called with: th = "
                                + th + ", callInfo = "
                                + callInfo;
                        if (getMView() != null) getMView().onRetry2();
                    }

                    @Override
                    public void onSuccess(DiscoverContentRsp data, CallInfo callInfo) {
                        String logMessage = "onSuccess() called with: data = "
                                + data + ", callInfo = "
                                + callInfo;
                        if (getMView() != null) getMView().onRetry2();
                        if (data == null) return;
                        // The requested type is stored on the response object before its contents
                        // are forwarded.
                        data.setType(type);
                        if (data.getContents() != null)
                            getMView().showContents(data.getContents(), isClearDataset);
                    }
                });
    }
}
