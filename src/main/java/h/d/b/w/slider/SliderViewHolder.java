/*
 * Shows a slider category row. The holder builds one SlideAdapter for its CardSliderViewPager when
 * it is constructed and refills it each time setCategory binds a new category. Slide taps go to
 * the HomeCategoryView in the inherited listener field, which is read at tap time, so a tap is
 * dropped while that field is null.
 */
package h.d.b.w.slider;

import android.view.View;

import androidx.annotation.NonNull;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.home.model.SlidesItem;
import com.veltevia.waztv.R;
import com.github.islamkhsh.CardSliderViewPager;

import app.home.contract2.HomeCategoryView;
import app.home.viewholder.CategoryViewHolder;

import java.util.List;

public class SliderViewHolder extends CategoryViewHolder {

    public SlideAdapter.OnSlideClickListener slideClickListener;

    public final SlideAdapter adapter;

    public final CardSliderViewPager slider;

    @Override
    public void setCategory(CommonCategorySelector item) {

        List slides = item.getSliderList();
        String message = "setCategory: slides: " + slides;
        // The adapter is set again on every bind, before the new slides replace the old ones. A
        // null slider list fails the null check inside setItems.
        slider.setAdapter(adapter);
        adapter.setItems(slides);
    }

    public SliderViewHolder(@NonNull View view) {
        super(view);
        slideClickListener = new SlideAdapter.OnSlideClickListener() {

            @Override
            public void onSlideClick(final SlidesItem slide) {
                HomeCategoryView categoryView = SliderViewHolder.this.listener;
                if (categoryView != null) {
                    categoryView.onSlideClicked(slide);
                }
            }
        };
        slider = (CardSliderViewPager) view.findViewById(R.id.slider);
        adapter = new SlideAdapter(slider.getContext());
        adapter.setListener(slideClickListener);
    }
}
