/*
 * Hands a home presenter to its implementer and reports a clicked plan.
 */
package app.home.contract2;

import app.navigation2.CategoryAdapter;

public interface PresenterBinder {
    void bindPresenter(HomePresenter homePresenter);

    void onPlanClicked(CategoryAdapter selectedCategory);
}
