/*
 * Presenter contract over ContentView that declares no methods of its own.
 */
package app.home.contract;

import app.session.SplashContract;

public interface HomePresenter  extends SplashContract<ContentView> {
}
