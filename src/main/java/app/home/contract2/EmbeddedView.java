/*
 * Display contract that HomePresenterImpl drives with filtered category lists, a formatted
 * lowest-package price string and watch-list embedded data.
 */
package app.home.contract2;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.home.model.EmbeddedItem;

import java.util.List;

public interface EmbeddedView {
    void showCategories(List<CommonCategorySelector> categories);

    void showPrice(String price);

    void showEmbedded(EmbeddedItem embeddedItem);
}
