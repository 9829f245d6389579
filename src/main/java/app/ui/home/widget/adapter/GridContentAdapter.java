/*
 * Feeds a list of content items to a RecyclerView as portrait or landscape grid cells. The widget
 * type label picks one view type for every position. onCreateViewHolder inflates the matching cell
 * and gives its holder the click callback, and onBindViewHolder hands each item to that holder.
 */
package app.ui.home.widget.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.mirevio.view.model.ContentListItem;

import app.ui.binding.LandscapeGridCellBinding;
import app.ui.binding.PortraitGridCellBinding;
import app.ui.adapter.promo.LandscapeThumbViewHolder;
import app.ui.adapter.promo.ThumbGridViewHolder;
import app.ui.widget.layout.WidgetType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GridContentAdapter extends RecyclerView.Adapter<BaseViewHolder<Object>> {

    /**
     * Holds the caller's list itself, cast to List<Object>; positions are read from it directly.
     */
    public final List<Object> items;

    public final String type;
    public int currentViewType;

    public final Function1<ContentListItem, Unit> callback;

    public GridContentAdapter(final List<? extends Object> data, final String type, final Function1<? super ContentListItem, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.items = (List<Object>)data;
        this.type = type;
        this.callback = (Function1<ContentListItem, Unit>) callback;
        currentViewType = 1;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<Object> holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A non-ContentListItem entry throws, so every element must be a ContentListItem even
        // though the list is typed as Object.
        final Object item = items.get(position);
        if (item instanceof ContentListItem) {
            holder.bind(item);
            return;
        }
        throw new IllegalArgumentException("Invalid binding");
    }

    @Override
    public BaseViewHolder<Object> onCreateViewHolder(final ViewGroup parent, final int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final BaseViewHolder result;
        // Type 0 inflates the portrait cell into ThumbGridViewHolder and type 1 the landscape cell
        // into LandscapeThumbViewHolder; both holders forward taps to callback. attachToParent is
        // false because RecyclerView attaches the view itself.
        if (type == 0) {
            final PortraitGridCellBinding binding = PortraitGridCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            final Function1<ContentListItem, Unit> callback1 = this.callback;
            result = new ThumbGridViewHolder(binding, callback1);
        } else if (type == 1) {
            final LandscapeGridCellBinding binding2 = LandscapeGridCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding2, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            final Function1<ContentListItem, Unit> callback2 = this.callback;
            result = new LandscapeThumbViewHolder(binding2, callback2);
        } else {
            throw new IllegalArgumentException("Invalid view type");
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        final String widgetType = type;
        int viewType = 0;
        // Position is ignored. Example: the EMPTY label gives 1, as does the GRID_LAND label when
        // it differs from the GRID label; every other value gives 0.
        if (Intrinsics.areEqual(widgetType, WidgetType.EMPTY.getLabel()) || !Intrinsics.areEqual(widgetType, WidgetType.GRID.getLabel()) && Intrinsics.areEqual(widgetType, WidgetType.GRID_LAND.getLabel())) {
            viewType = 1;
        }
        currentViewType = viewType;
        return viewType;
    }
}
