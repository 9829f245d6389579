/*
 * Screen contract that receives a suggestion response to display.
 */
package app.search;

import com.veltevia.ottandroidbuildvariant.search.model.SearchSuggestionRes;

import app.session.BaseView;

public interface SearchResultView extends BaseView {
    void showSearchSuggestions(SearchSuggestionRes result);
}
