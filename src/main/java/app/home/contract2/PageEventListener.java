/*
 * Callbacks for an error message, a chosen plan adapter and presenter attachment.
 */
package app.home.contract2;

import app.navigation2.CategoryAdapter;

public interface PageEventListener {
    void showError(String message);

    void onPlanSelected(CategoryAdapter value);

    void attachPresenter(HomePresenter presenter);
}
