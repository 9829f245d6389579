/*
 * Auto-login presenter that inherits every login flow from LoginPresenterImpl unchanged; its
 * constructor only forwards the view, preferences and client-info provider to the base, then
 * attaches the view.
 */
package app.login.presenter;

import app.login.AutoLoginPresenter;
import app.login.AutoLoginView;
import app.login.ClientInfoProvider;
import app.session.prefs.PreferencesStore;

public class AutoLoginPresenterImpl extends LoginPresenterImpl implements AutoLoginPresenter {

    public AutoLoginPresenterImpl(AutoLoginView view,
                                  PreferencesStore preferences,
                                  ClientInfoProvider clientInfoProvider) {

        super(view, preferences, clientInfoProvider);
        attachView(view);
    }

}
