/*
 * Screen side of live video: receives a program guide item, a channel's embedded data and its
 * content selectors, on top of base and category-selector view duties.
 */
package app.livevideo;

import com.veltevia.ottandroidbuildvariant.home.model.ContentSelector;
import com.veltevia.ottandroidbuildvariant.livevideo.model.Embedded;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RPProgramGuideItem;

import app.selector.CategorySelectorView;
import app.session.BaseView;

import java.util.List;

public interface LiveVideoView extends BaseView, CategorySelectorView {

    void showEpgItem(RPProgramGuideItem epgItem);

    void showEmbedded(Embedded embedded);

    void showContentSelectors(List<ContentSelector> contentSelectors);
}
