/*
 * RecyclerView adapter that shows TelcoItems as operator logos with single selection. setItems
 * replaces the adapter's own list. A click on a row passes through setCheckedPosition, which
 * clears every item's checked flag, sets it on the clicked one and redraws all rows. Only after
 * that is the listener told the item and position. bind reads each item's checked flag to show or
 * hide the selection marker, so the flag on the items, not the view, holds the selection.
 */
package app.subscription.telco;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.waztv.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TelcoAdapter extends RecyclerView.Adapter<TelcoAdapter.TelcoViewHolder> {
    private final Context context;

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not shown;
     * checkedPosition keeps its old value.
     */
    public final void setItems(@NotNull List<TelcoItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        dataset.clear();
        dataset.addAll(items);
        this.notifyDataSetChanged();
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    public int getItemCount() {
        return dataset.size();
    }

    /**
     * Index into dataset of the selected item, or -1 before any selection.
     */
    private int checkedPosition;

    @NotNull
    private ArrayList<TelcoItem> dataset = new ArrayList();
    private OnTelcoSelectedListener listener;

    /**
     * Negative positions are ignored. A position at or past the list size throws
     * IndexOutOfBoundsException, but only after checkedPosition has been stored.
     */
    public final void setCheckedPosition(int pos) {
        if (pos < 0) {
            return;
        }
        checkedPosition = pos;
        String logMessageBefore = "setChecked: checkedPositionA: " + pos;
        // With three items and pos 1, the flags end as false, true, false, so at most one item is
        // ever checked.
        for (TelcoItem carrialSmsItem : dataset) {
            carrialSmsItem.setChecked(false);
        }
        dataset.get(pos).setChecked(true);
        // Redraws every row because both the old and the new selection changed.
        notifyDataSetChanged();
        String logMessageAfter = "setChecked: checkedPositionB: " + checkedPosition;
    }

    public final TelcoItem getItem(int position) {
        TelcoItem item = dataset.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "dataset[position]");
        return item;
    }

    public final void setListener(@NotNull OnTelcoSelectedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public TelcoAdapter(@NotNull Context context) {
        super();
        this.context = context;
        // -1 marks that nothing is selected yet.
        this.checkedPosition = -1;
    }

    @Override
    public void onBindViewHolder(TelcoAdapter.TelcoViewHolder holder, int position) {
        TelcoItem item = dataset.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "dataset[position]");
        holder.bind(item);
    }

    private final int layoutRes = R.layout.cell_telco_item_circle;

    @Override
    public TelcoAdapter.TelcoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new TelcoViewHolder(v);
    }

    /**
     * Invoked after the adapter has updated the checked state, so the item it receives already
     * reports isChecked true.
     */
    public interface OnTelcoSelectedListener {

        void onSelected(TelcoItem item, int position);
    }

    public final class TelcoViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumb;
        private View selectedView;

        public TelcoViewHolder(@NotNull View v) {
            super(v);
            Intrinsics.checkNotNullParameter(TelcoAdapter.this, "this$0");

            Intrinsics.checkNotNullParameter(v, "v");
            View findViewById = v.findViewById(R.id.ivThumb);
            Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.ivThumb)");
            this.thumb = (ImageView) findViewById;
            View findViewById2 = v.findViewById(R.id.viewSelected);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "v.findViewById(R.id.viewSelected)");
            this.selectedView = findViewById2;
            // Registered once per holder; the position is read at click time, because a recycled
            // holder can show a different row later.
            v.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    onItemClick(TelcoAdapter.this,
                            TelcoViewHolder.this, it);
                }
            });
        }

        private final void onItemClick(TelcoAdapter adapter, TelcoViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            // NO_POSITION is returned while the holder is being removed or its position is
            // pending; such clicks are dropped.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // The selection is updated first, so the listener gets the item read back at the new
            // checkedPosition.
            adapter.setCheckedPosition(position);
            if (adapter.listener != null) {
                TelcoAdapter.OnTelcoSelectedListener onTelcoSelectedListener =
                        adapter.listener;
                onTelcoSelectedListener.onSelected(
                        adapter.getItem(adapter.checkedPosition),
                        adapter.checkedPosition);
            }
        }

        public final void bind(@NotNull TelcoItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            thumb.setImageDrawable(getLogoDrawable(item));
            // Reset to GONE on every bind because holders are recycled; otherwise a reused view
            // could keep the marker of an earlier checked row.
            selectedView.setVisibility(View.GONE);
            if (item.isChecked())
                selectedView.setVisibility(View.VISIBLE);
        }

        @NotNull
        private Drawable getLogoDrawable(@NotNull TelcoItem item) {
            int drawableResource;
            // A null gateway would throw NullPointerException in the switch; any gateway not
            // listed falls to the placeholder image.
            switch (item.getPaymentGateway()) {
                case GP:
                    drawableResource = R.drawable.ic_logo_gp;
                    break;
                case ROBI:
                    drawableResource = R.drawable.ic_logo_robi;
                    break;
                case AIRTEL:
                    drawableResource = R.drawable.ic_logo_airtel;
                    break;
                case TELETALK:
                    drawableResource = R.drawable.ic_logo_teletalk;
                    break;
                case BANGLALINK:
                    drawableResource = R.drawable.ic_logo_banglalink;
                    break;
                case ZAIN:
                    drawableResource = R.drawable.ic_logo_zain;
                    break;
                case MOBILY:
                    drawableResource = R.drawable.ic_logo_mobily;
                    break;
                case STC:
                    drawableResource = R.drawable.ic_logo_stc;
                    break;
                case DIGI:
                    drawableResource = R.drawable.ic_logo_digi;
                    break;
                case DHIRAAGU:
                    drawableResource = R.drawable.ic_logo_dhiraagu;
                    break;
                default:
                    drawableResource = R.drawable.placeholder_01;
            }
            // Resolved through the adapter's context, not the item view's.
            return TelcoAdapter.this.getContext().getResources().getDrawable(drawableResource);
        }
    }

}
