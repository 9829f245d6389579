/*
 * Owner of a slider layout. HomeSliderPresenter uses it to get the layout and a context, to clear
 * slides and to receive a clicked slide.
 */
package app.home.slider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.veltevia.ottandroidbuildvariant.home.model.SlidesItem;
import com.daimajia.slider.library.SliderLayout;

public interface SliderHost {
    void clearSlides();

    void addSlide(SlidesItem value);

    SliderLayout getSliderLayout();

    @NonNull
    Context getContext();
}
