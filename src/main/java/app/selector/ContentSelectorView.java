package app.selector;

import com.veltevia.ottandroidbuildvariant.content_selector.model.ContentSelectorContentsRes;
import com.veltevia.ottandroidbuildvariant.home.model.EmbeddedItem;

import app.session.BaseView;

/**
 * ContentSelectorView.
 * Views for Content Selector List Data
 */

public interface ContentSelectorView extends BaseView {
    /**
     * Show Content Items.
     */
    void showContents(ContentSelectorContentsRes item);

    /**
     * Watch-list results arrive as a single EmbeddedItem, not a contents response.
     */
    void showWatchListItem(EmbeddedItem watchListItem);
}
