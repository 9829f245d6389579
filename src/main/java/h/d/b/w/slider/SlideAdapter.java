/*
 * Drives a card slider of banner slides. It keeps the slides in an ArrayList, inflates one
 * cell_slider view per card, loads each banner image with Glide and reports taps through
 * OnSlideClickListener. setItems replaces the whole dataset and redraws it. In bindVH the image
 * URL is built from the slide's bongoId plus an optional etag, and the load is skipped when the
 * image's context is an Activity that is already destroyed. The listener is read at tap time, so
 * it may be set before or after the holders exist.
 */
package h.d.b.w.slider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.home.model.SlidesItem;
import com.veltevia.waztv.R;
import com.bumptech.glide.Glide;

import app.base.ViewIds;
import app.abtesting.CommonUtils;
import app.abtesting.ImageUrls;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SlideAdapter
        extends com.github.islamkhsh.CardSliderAdapter<SlideAdapter.SlideViewHolder> {

    public OnSlideClickListener listener;

    public ArrayList<SlidesItem> dataset = new ArrayList<>();

    public final int layoutRes;

    /**
     * The Context is only checked for null and is not stored.
     */
    public SlideAdapter(final Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        layoutRes = R.layout.cell_slider;
    }

    /**
     * A null list fails the Intrinsics check before the dataset is touched, so the old slides stay
     * in place.
     */
    public final void setItems(final List<? extends SlidesItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        dataset.clear();
        dataset.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public SlideViewHolder onCreateViewHolder(final ViewGroup parent,
            final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SlideViewHolder(view);
    }

    @Override
    public void bindVH(final SlideViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String message = "bindVH() called with: holder = " + holder + ", position = " + position;
        Object obj = dataset.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "dataset[position]");
        final SlidesItem item = (SlidesItem) obj;
        String url;
        // Phone and TV devices look up the etag under the mobile banner key, and other devices use
        // getBannerSpKey; the base URL is the same either way. Example: base URL U with etag E
        // gives U?E, and with no etag the URL stays U.
        if (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) {
            url = getSliderImageUrl(item.getBongoId());
            final String etagForDimension = ImageUrls.getEtagForDimension(ImageUrls.instance.getBannerMobileKey(),
                    item.geteTagsItemsList());
            if (etagForDimension != null) {
                url = url + '?' + etagForDimension;
            }
        } else {
            url = getSliderImageUrl(item.getBongoId());
            final String etagForDimension2 = ImageUrls.getEtagForDimension(ImageUrls.instance.getBannerSpKey(),
                    item.geteTagsItemsList());
            if (etagForDimension2 != null) {
                url = url + '?' + etagForDimension2;
            }
        }

        final int middle = ViewIds.middle;
        String urlMessage = "getSliderImageUrl: url: " + url;
        final View itemView = holder.itemView;
        // The context is taken from the middle ImageView, the same view Glide loads into, so the
        // liveness check applies to the load target.
        final Context context = ((ImageView) (itemView.findViewById(middle))).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context1");
        final boolean contextAlive = isContextAlive(context);
        // Glide throws when asked to load for a destroyed Activity, so this check stops a late
        // bind from crashing after its screen has gone.
        if (contextAlive) {
            Glide.with(context).load(url).placeholder(R.drawable.ph_banner_portrait)
                    .into((ImageView) itemView.findViewById(middle));
        }
    }

    public final String getSliderImageUrl(String bongoId) {
        return ImageUrls.getSlideImageUrl(bongoId, true);
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    /**
     * An index outside the list throws from ArrayList.get, and a stored null element fails the
     * null check.
     */
    public final SlidesItem getItem(final int position) {
        Object obj = dataset.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "dataset[position]");
        return (SlidesItem) obj;
    }

    /**
     * Registers the click handler on the whole card once, at creation, and looks up the slide only
     * when the card is tapped.
     */
    public final class SlideViewHolder
            extends RecyclerView.ViewHolder {

        public SlideViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(SlideAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(SlideAdapter.this, SlideViewHolder.this, v);
                }
            });
        }

        private void onItemClicked(final SlideAdapter adapter,
                final SlideViewHolder holder, final View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            OnSlideClickListener listener = adapter.listener;
            // The position is read at tap time because a holder is reused for different slides.
            // NO_POSITION means the holder is detached or waiting on a pending adapter update, so
            // nothing is reported.
            int position = holder.getAdapterPosition();
            if (null != listener && position != RecyclerView.NO_POSITION) {
                SlidesItem item = adapter.getItem(position);
                listener.onSlideClick(item);
            }
        }
    }

    /**
     * Application contexts count as alive. On API 17 and later, an Activity, including a
     * FragmentActivity, counts as alive until it is destroyed. Any other context, and every
     * context below API 17 where isDestroyed does not exist, counts as alive.
     */
    public final boolean isContextAlive(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!(context instanceof Application) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (context instanceof FragmentActivity) {
                return !((FragmentActivity) context).isDestroyed();
            }
            if (context instanceof Activity) {
                return !((Activity) context).isDestroyed();
            }
            return true;
        } else {
            return true;
        }
    }

    public final void setListener(final OnSlideClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public interface OnSlideClickListener {
        void onSlideClick(SlidesItem slide);
    }

}
