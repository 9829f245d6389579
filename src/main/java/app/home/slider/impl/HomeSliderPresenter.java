/*
 * Fills a host's slider layout with one text slide per non-null item, using the item's title and
 * image, and hands a clicked slide back to the host. updateSlides replaces the kept list and the
 * layout contents together and rebuilds them through setupSlider. This keeps the list order
 * matching the layout positions that onSliderClick maps back to items. The presenter is also the
 * layout's page-change listener and registers itself on every setup.
 */
package app.home.slider.impl;

import com.veltevia.ottandroidbuildvariant.home.model.SlidesItem;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import app.home.slider.SliderHost;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;
import java.util.List;

public class HomeSliderPresenter implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    public SliderHost host;
    /**
     * Items in display order, nulls included; onSliderClick depends on this list matching what the
     * layout currently holds.
     */
    public ArrayList<SlidesItem> slides = new ArrayList<>();

    public HomeSliderPresenter(SliderHost host) {
        this.host = host;
    }

    /**
     * The layout's current position counts only the non-null entries of slides, since null entries
     * get no view.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

        SliderHost h = host;
        if (h != null) {
            SliderLayout layout = h.getSliderLayout();
            int position = layout.getCurrentPosition();
            SlidesItem slide = null;
            for (SlidesItem s : slides) {
                // Null items are skipped without counting down. With slides [A, null, B] and
                // position 1, A counts 1 down to 0, null is skipped, and B matches at 0.
                if (s != null && position-- == 0) {
                    slide = s;
                    break;
                }
            }
            // If the position is past every non-null item, slide stays null and the host receives
            // that null.
            h.addSlide(slide);
        }
        String message = "onSliderClick() called with: slider = [" + slider + "]";
    }

    public final void setupSlider() {

        if (host == null) {
            return;
        }

        // An empty list or a missing context adds no slides, but the host is still cleared and the
        // listener still registered below.
        if (slides != null && slides.size() > 0) {
            if (host.getContext() != null) {
                for (SlidesItem p : slides) {
                    if (p != null) {
                        TextSliderView textSliderView = new TextSliderView(host.getContext());
                        textSliderView.description(p.getTitle()).image(p.getImage()).setOnSliderClickListener(this);
                        host.getSliderLayout().addSlider(textSliderView);
                    }
                }
            }
        }

        host.clearSlides();
        host.getSliderLayout().addOnPageChangeListener(this);
    }

    public void updateSlides(List<SlidesItem> slidesItems) {
        // A null or empty list leaves both the current layout slides and the kept list unchanged.
        if (slidesItems != null && slidesItems.size() > 0) {
            SliderLayout layout = host.getSliderLayout();
            if (layout != null) {
                // The layout is emptied before the list is replaced, so setupSlider does not add
                // new views on top of the old ones.
                layout.removeAllSliders();
                slides.clear();
                slides.addAll(slidesItems);
                setupSlider();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        String message = "onPageScrolled() called with: position = [" + position + "], positionOffset = [" + positionOffset + "], positionOffsetPixels = [" + positionOffsetPixels + "]";
    }

    @Override
    public void onPageSelected(int position) {
        String message = "onPageSelected() called with: position = [" + position + "]";
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        String message = "onPageScrollStateChanged() called with: state = [" + state + "]";
    }

}
