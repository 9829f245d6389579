/*
 * Presenter over ContentListView that requests contents by category or by source and type, paged
 * by limit and offset.
 */
package app.home.contract;

import app.session.SplashContract;

public interface DataPresenter extends SplashContract<ContentListView> {
    void getCategoryData(String category, int limit, int offset, boolean isUpdateSrcList, boolean isClearDataset);
    void getSourceData(String type, int limit, int offset, String bongoId, boolean isClearDataset);
}
