/*
 * Maps each home CategoryType to a layout and a row holder. create first picks the layout with
 * getLayoutRes, inflates it into the parent, and then picks the holder class with
 * createViewHolder, so a type needs an entry in both switches to get a holder. The remaining
 * static helpers share one device test, emulator or compact device. That test chooses the slider
 * indicator, the divider visibility and the featured background used by the holders.
 */
package app.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.veltevia.ottandroidbuildvariant.base.model.CategoryType;
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.HomeBundleViewHolder;
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.HomeFixedViewHolder;
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.InviteFriendViewHolder;
import com.veltevia.waztv.R;
import com.daimajia.slider.library.SliderLayout;

import app.abtesting.CommonUtils;

public class ViewHolderFactory {

    @NonNull
    public static CategoryViewHolder create(ViewGroup parent, CategoryType categoryType) {
        int layoutRes = getLayoutRes(categoryType);
        // Zero means the type has no layout, and no holder is created. A type with a layout but no
        // holder case, such as TYPE_PURCHASED_CONTENT, is inflated and still yields null from
        // createViewHolder.
        if (layoutRes == 0) return null;
        return createViewHolder(inflateLayout(layoutRes, parent), categoryType);
    }

    public static CategoryViewHolder createViewHolder(View v, CategoryType categoryType) {
        CategoryViewHolder viewHolder = null;
        // A null categoryType throws NullPointerException at this switch, and types without a case
        // leave viewHolder null.
        switch (categoryType) {
            case TYPE_SLIDER:
                viewHolder = new h.d.b.w.slider.SliderViewHolder(v);
                break;
            case TYPE_CONTINUE_WATCH:
            case TYPE_RECOMMENDATION:
            case TYPE_FEATURED:
            case TYPE_CONTENT:
                // All four list types share ContentListViewHolder, and only TYPE_FEATURED is
                // flagged as featured for the background choice.
                viewHolder = new ContentListViewHolder(v, categoryType == CategoryType.TYPE_FEATURED);
                break;
            case TYPE_CHANNEL:
                viewHolder = new ChannelListViewHolder(v);
                break;
            case TYPE_BANNER:
                // TYPE_BANNER uses SliderViewHolder, while TYPE_SLIDER uses the card slider
                // holder of h.d.b.w.slider.
                viewHolder = new SliderViewHolder(v);
                break;
            case TYPE_PROMO:
                viewHolder = new PromoViewHolder(v, false);
                break;
            case TYPE_FIXED_VIEW:
                viewHolder = new HomeFixedViewHolder(v, false);
                break;
            case TYPE_HOME_INVITE_FRIEND_VIEW:
                viewHolder = new InviteFriendViewHolder(v, false);
                break;
            case TYPE_ADMOB_FIXED_POS_SINGLE_ADS:
            case TYPE_ADMOB_MULTIPLE_ADS:
                viewHolder = new AdViewHolder(v);
                break;
            case TYPE_HOME_BUNDLE_DESCRIPITON:
                viewHolder = new HomeBundleViewHolder(v, false);
                break;

        }
        return viewHolder;
    }

    public static int getLayoutRes(CategoryType categoryType) {
        int layoutRes = 0;
        switch (categoryType) {
            case TYPE_BANNER:
                layoutRes = R.layout.view_banner;
                break;

            case TYPE_PROMO:
                layoutRes = R.layout.section_promo_landscape;
                break;
            case TYPE_SLIDER:
                layoutRes = R.layout.view_slider_container;
                break;
            case TYPE_CONTINUE_WATCH:
            case TYPE_RECOMMENDATION:
            case TYPE_FEATURED:
            case TYPE_PURCHASED_CONTENT:
            case TYPE_CONTENT:
                layoutRes = R.layout.view_contents;
                break;
            case TYPE_CHANNEL:
                // Channel rows reuse the content row layout, since ChannelListViewHolder binds the
                // same ContentSectionBinding.
                layoutRes = R.layout.view_contents;
                break;
            case TYPE_FIXED_VIEW:
                layoutRes = R.layout.home_fixed_views;
                break;
            case TYPE_HOME_INVITE_FRIEND_VIEW:
                layoutRes = R.layout.view_invite_friends;
                break;
            case TYPE_ADMOB_FIXED_POS_SINGLE_ADS:
            case TYPE_ADMOB_MULTIPLE_ADS:
                layoutRes = R.layout.view_admob_homepage;
                break;
            case TYPE_HOME_BUNDLE_DESCRIPITON:
                layoutRes = R.layout.view_bundle_selector;
                break;

        }
        return layoutRes;
    }

    public static View inflateLayout(int layoutRes, @NonNull ViewGroup parent) {
        new ViewHolderFactory().checkContext(parent);
        // attachToRoot is false because the RecyclerView attaches the item view itself; passing
        // the parent still lets the layout's params be resolved against it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public static SliderLayout.PresetIndicators getSliderIndicator() {
        // The non-short-circuit | evaluates both device checks every time, and the result is the
        // same as with ||.
        return (CommonUtils.isEmulator() | CommonUtils.isCompactDevice()) ? SliderLayout.PresetIndicators.Center_Bottom : SliderLayout.PresetIndicators.Right_Bottom;
    }

    public static boolean isDefaultIndicator() {
        // The exact inverse of the test in getSliderIndicator, so the divider shows wherever the
        // bottom-right indicator is used.
        return !(CommonUtils.isEmulator() | CommonUtils.isCompactDevice());
    }

    public static int getBackgroundRes() {
        // Zero stands for no background, and ContentListViewHolder skips setBackground when it
        // gets 0.
        return (CommonUtils.isEmulator() | CommonUtils.isCompactDevice()) ? R.color.background_light : 0;
    }

    public final void checkContext(@NonNull ViewGroup parent) {
        parent.getContext();
    }
}
