/*
 * View calls that receive a single source item or a list of content items.
 */
package app.home.contract;

import app.net.model.content.ContentSrc;
import app.session.BaseView;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

import java.util.List;

public interface SourceView extends BaseView {
    void showItem(ContentSrc item);
    void showContents(List<? extends ContentsItem> contentsItems);
}
