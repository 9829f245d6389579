/*
 * Contract for requesting search suggestions for a query text.
 */
package app.search;

import app.session.SplashContract;

public interface SearchView extends SplashContract {
    void requestSearchSuggestions(String query);
}
