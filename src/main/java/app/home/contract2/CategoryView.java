/*
 * Callback that tells a view which category selector was chosen.
 */
package app.home.contract2;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;

public interface CategoryView {
    void onCategorySelected(CommonCategorySelector category);
}
