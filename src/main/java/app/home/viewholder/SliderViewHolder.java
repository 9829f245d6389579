/*
 * Hosts a SliderLayout carousel for a home-screen row and acts as the SliderHost of its own
 * HomeSliderPresenter. setCategory hands the category's slides to that presenter. The presenter is
 * given this holder as its host, so it can reach the layout and the context through the SliderHost
 * methods.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.ottandroidbuildvariant.home.model.SlidesItem;
import com.veltevia.waztv.R;
import com.daimajia.slider.library.SliderLayout;

import app.abtesting.CommonUtils;
import app.home.slider.SliderHost;
import app.home.slider.impl.HomeSliderPresenter;

import java.util.List;

public class SliderViewHolder extends CategoryViewHolder implements SliderHost {

    public final SliderLayout slider;
    public final HomeSliderPresenter slideAdapter;

    public SliderViewHolder(@NonNull View itemView) {
        super(itemView);
        slider = itemView.findViewById(R.id.slider);
        slideAdapter = new HomeSliderPresenter(this);
    }

    @Override
    public void clearSlides() {
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        // The indicator position comes from ViewHolderFactory: centered at the bottom on emulators
        // and compact devices, bottom-right elsewhere.
        slider.setPresetIndicator(ViewHolderFactory.getSliderIndicator());
        // The slider's height is set from a fraction of the screen width: 0.390 on large screens
        // and 0.375 otherwise.
        if (CommonUtils.isLargeScreen()) {
            slider.getLayoutParams().height = CommonUtils.percentOfScreenWidth(itemView.getContext(), 0.390);
        } else
            slider.getLayoutParams().height = CommonUtils.percentOfScreenWidth(itemView.getContext(), 0.375);
        slider.setDuration(4000);
    }

    @Override
    public void addSlide(SlidesItem slide) {

        // Only forwards the slide to the listener's onSlideClicked; nothing is added to the slider
        // here, and with no listener the call does nothing.
        if (listener != null) {
            listener.onSlideClicked(slide);
        }
    }

    @Override
    public SliderLayout getSliderLayout() {
        return slider;
    }

    @Override
    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void setCategory(CommonCategorySelector category) {
        List<SlidesItem> slides = category.getSliderList();
        slideAdapter.updateSlides(slides);
        String msg = "setCategory: slides: " + slides;

    }

}
