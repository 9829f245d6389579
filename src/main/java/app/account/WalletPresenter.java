/*
 * Declares the presenter for WalletView, which exposes a single loadHistory call.
 */
package app.account;

import app.session.SplashContract;

public interface WalletPresenter extends SplashContract<WalletView> {
    void loadHistory();
}
