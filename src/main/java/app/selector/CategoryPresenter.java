package app.selector;

import app.session.SplashContract;

/**
 * CategoryPresenter.
 * Contract for category data loading
 */

public interface CategoryPresenter extends SplashContract {

    /**
     * Both loads are skipped without any message when the network is unavailable.
     */
    void loadCommonContentSelectors();

    void loadChannelDetails();
}
