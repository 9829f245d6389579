/*
 * Presenter contract for running a full search for a query string.
 */
package app.search.suggestion;

import app.session.SplashContract;

public interface ResultPresenter extends SplashContract<ResultView> {
   void search(final String query);
}
