/*
 * Marker view contract for the search screen, adding nothing to BaseView.
 */
package app.search.base;

import app.session.BaseView;

public interface SearchView extends BaseView {
}
