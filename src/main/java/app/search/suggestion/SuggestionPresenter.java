/*
 * Presenter contract for loading search suggestions for a query string.
 */
package app.search.suggestion;

import app.session.SplashContract;

public interface SuggestionPresenter extends SplashContract<SuggestionView> {

    void loadSuggestions(final String query);
}
