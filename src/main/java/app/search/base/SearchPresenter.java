/*
 * Binds a SearchView to the shared presenter base built on a PreferencesStore, keeping the view in
 * a public field; it adds no behaviour of its own.
 */
package app.search.base;

import app.session.SplashContract;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPresenter extends BasePresenterImpl<SearchView> implements SplashContract<SearchView> {
    public final SearchView view;

    public SearchPresenter(final SearchView searchView, final PreferencesStore preferencesStore) {
        super(preferencesStore);
        Intrinsics.checkNotNullParameter(searchView, "mView");
        this.view = searchView;
    }
}
