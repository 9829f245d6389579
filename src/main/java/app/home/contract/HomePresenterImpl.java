/*
 * Keeps the ContentView and SourceApi passed to its constructor and hands the PreferencesStore to
 * BasePresenterImpl; it adds no request methods of its own.
 */
package app.home.contract;

import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.watchlist2.SourceApi;

public final class HomePresenterImpl extends BasePresenterImpl<ContentView>
        implements HomePresenter {

    public final ContentView view5;
    public final SourceApi repository;

    public HomePresenterImpl(ContentView view, SourceApi repository,
                             PreferencesStore appSession) {
        super(appSession);
        this.view5 = view;
        this.repository = repository;
    }
}
