/*
 * Presenter over SourceView with one request, loading a category with a token.
 */
package app.home.contract;

import app.session.SplashContract;

public interface ItemPresenter extends SplashContract<SourceView> {

    void loadCategory(String category, String token);
}
