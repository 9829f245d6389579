/*
 * View contract that receives either an error message or the list of search results to show.
 */
package app.search.suggestion;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

import app.session.BaseView;

import java.util.List;

public interface ResultView extends BaseView {
    void showError(final String message);
    void showResults(final List<? extends ContentsItem> items);
}
