/*
 * View contract that receives the finished list of category selector rows to display on screen.
 */
package app.selector;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;

import java.util.List;

import app.session.BaseView;

public interface CategorySelectorView extends BaseView {
    /**
     * Show Category Selector Item.
     */
    void showCategorySelectors(List<CommonCategorySelector> items);
}
