/*
 * Shows a single ad or promo in a RecyclerView. The widget type label selects the view type.
 * onCreateViewHolder builds an ad or promo holder for it with the shared click callback, and
 * onBindViewHolder passes the one data object to that holder. The list always has exactly one
 * position, so the position argument goes unused.
 */
package app.ui.home.widget.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.mirevio.view.model.Ads;
import com.veltevia.mirevio.view.model.Promo;

import app.ui.binding.BannerAdContainerBinding;
import app.ui.binding.SectionPromoLandscapeBinding;
import app.ui.adapter.promo.AdViewHolder;
import app.ui.adapter.promo.PromoViewHolder;
import app.ui.widget.layout.WidgetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapter for single Ads and Promo widget
public final class SingleItemAdapter extends RecyclerView.Adapter<BaseViewHolder<Object>> {

    public final Object data;

    public final String type;

    /**
     * Receives taps from either holder; it is typed on Object because it serves both ads and
     * promos.
     */
    public final Function1<Object, Unit> callback;

    public SingleItemAdapter(Object data, String type, Function1<Object, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.data = data;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Object> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Logs every bind at debug level, with the holder and the data object.
        com.elvishew.xlog.XLog.d("onBindViewHolder() called with: holder = " + holder + ", item = " + data);
        Object item = data;
        // Only the data's class is checked here; the holder it lands in follows from the type
        // label, so the caller must pass a label that fits the data.
        if (item instanceof Ads || item instanceof Promo) {
            holder.bind(item);
        } else {
            throw new IllegalArgumentException("Invalid binding on viewholder");
        }
    }

    @Override
    public BaseViewHolder<Object> onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder result;
        // Type 2 inflates the banner ad container into AdViewHolder, and type 3 inflates the
        // landscape promo section into PromoViewHolder.
        if (type == 2) {
            BannerAdContainerBinding binding = BannerAdContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            Function1<Object, Unit> adCallback = this.callback;
            result = new AdViewHolder(binding, adCallback);
        } else if (type == 3) {
            SectionPromoLandscapeBinding binding2 = SectionPromoLandscapeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding2, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            Function1<Object, Unit> promoCallback = this.callback;
            result = new PromoViewHolder(binding2, promoCallback);
        } else {
            throw new IllegalArgumentException("Invalid type of viewholder");
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        String widgetType = type;
        int viewType = 3;
        // Example: the ADS label gives 2, and PROMO_HOME or PROMO gives 3; any other label throws
        // as soon as RecyclerView asks for the type.
        if (Intrinsics.areEqual(widgetType, WidgetType.ADS.getLabel())) {
            viewType = 2;
        } else if (!Intrinsics.areEqual(widgetType, WidgetType.PROMO_HOME.getLabel()) && !Intrinsics.areEqual(widgetType, WidgetType.PROMO.getLabel())) {
            throw new IllegalArgumentException("Invalid view type");
        }
        return viewType;
    }
}
