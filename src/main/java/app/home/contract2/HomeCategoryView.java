/*
 * Widens category selection with callbacks for clicks by position, content clicks within a
 * category and slide clicks. It also supplies the listener that handles content and channel
 * choices.
 */
package app.home.contract2;

import android.view.View;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.home.model.SlidesItem;

public interface HomeCategoryView extends CategoryView {
    void onItemClicked(View view, int position);

    void onContentClicked(CommonCategorySelector category, int position, ContentsItem contentSelected);

    void onSlideClicked(SlidesItem slides);

    ContentClickListener getContentClickListener();
}
