/*
 * Declares the presenter for HomeView: it loads contents for an id, extracts ids from chosen
 * items, and saves those ids as user preferences.
 */
package app.home.content;

import app.session.SplashContract;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

import java.util.List;

public interface HomePresenter extends SplashContract<HomeView> {

    void loadContents(String id);

    List<String> getIdsFromItems(List<? extends ContentsItem> items);

    void saveUserPref(List<String> ids);
}
