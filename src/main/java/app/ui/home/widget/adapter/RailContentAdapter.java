/*
 * Feeds content items to a RecyclerView rail as portrait or landscape cells, with the widget type
 * label choosing one view type for all positions. getItemViewType records its result in
 * currentViewType. onBindViewHolder reads that field to size each holder through WidgetLayouts and
 * to decide whether to add side margins.
 */
package app.ui.home.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.mirevio.view.model.ContentListItem;

import app.abtesting.CommonUtils;
import app.ui.binding.LandscapeGridCellBinding;
import app.ui.binding.PortraitGridCellBinding;
import app.ui.adapter.promo.LandscapeThumbViewHolder;
import app.ui.adapter.promo.ThumbGridViewHolder;
import app.ui.widget.layout.WidgetLayouts;
import app.ui.widget.layout.WidgetType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RailContentAdapter extends RecyclerView.Adapter<BaseViewHolder<Object>> {

    public final List<Object> items;

    public final String viewType;
    public final Function1<ContentListItem, Unit> callback;
    /**
     * Starts at 2 (portrait) and is overwritten by each getItemViewType call; because every
     * position yields the same value, binding sees the type chosen from viewType.
     */
    public int currentViewType;

    public RailContentAdapter(List<? extends Object> items, String type, Function1<? super ContentListItem, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.items = (List<Object>) items;
        this.viewType = type;
        this.callback = (Function1<ContentListItem, Unit>) callback;
        currentViewType = 2;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Object> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Sizing uses the recorded type rather than the holder's own view type; the two agree
        // because the type never varies by position.
        WidgetLayouts.applyItemSize(currentViewType, holder);
        // A null list yields a null item and thus the exception below.
        Object item = items == null ? null : items.get(position);
        if (item instanceof ContentListItem) {
            // Only portrait cells (type 2) get 4dp left and right margins, converted to pixels
            // with the item's context; landscape cells get no margin change here.
            if (currentViewType != 3) {
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                WidgetLayouts.setMargins(itemView, CommonUtils.dpToPx(4.0f, holder.itemView.getContext()), 0, CommonUtils.dpToPx(4.0f, holder.itemView.getContext()), 0);
            }
            holder.bind(item);
        } else {
            throw new IllegalArgumentException("Invalid binding");
        }
    }

    @Override
    public BaseViewHolder<Object> onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder result;
        // Here types are 2 for the portrait cell and 3 for the landscape cell; any other value
        // throws.
        if (type == 2) {
            PortraitGridCellBinding binding = PortraitGridCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026lse\n                    )");
            Function1<ContentListItem, Unit> callback1 = this.callback;
            result = new ThumbGridViewHolder(binding, callback1);
        } else if (type == 3) {
            LandscapeGridCellBinding binding2 = LandscapeGridCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding2, "inflate(\n               \u2026lse\n                    )");
            Function1<ContentListItem, Unit> callback2 = this.callback;
            result = new LandscapeThumbViewHolder(binding2, callback2);
        } else {
            throw new IllegalArgumentException("Invalid view type");
        }
        return result;
    }

    @Override
    public int getItemCount() {
        List<Object> list = items;
        Integer count = list == null ? null : list.size();
        // A null list fails this check, so the adapter needs a list before RecyclerView asks for
        // the count.
        Intrinsics.checkNotNull(count);
        return (Integer) count;
    }

    @Override
    public int getItemViewType(int position) {
        String widgetType = viewType;
        int type = 3;
        // Example: the EMPTY label gives 3, as does the RAIL_LAND label when it differs from
        // RAIL_PORT; every other value gives 2, the portrait rail.
        if (Intrinsics.areEqual(widgetType, WidgetType.EMPTY.getLabel()) || !Intrinsics.areEqual(widgetType, WidgetType.RAIL_PORT.getLabel()) && Intrinsics.areEqual(widgetType, WidgetType.RAIL_LAND.getLabel())) {
            type = 3;
        } else {
            type = 2;
        }
        currentViewType = type;
        return type;
    }
}
