/*
 * Declares view calls for a header with name, description and image URL, a title, an error and one
 * item's detail.
 */
package app.home.contract;

import app.session.BaseView;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

public interface ContentView extends BaseView {
    void showHeader(String name, String desc, String imageUrl);
    void showTitle(String title);
    void showError(String message);
    void showDetail(ContentsItem item);
}
