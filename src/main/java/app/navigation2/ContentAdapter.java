/*
 * Feeds a RecyclerView with content cells in either a portrait or a landscape layout, chosen when
 * the adapter is built, and sends taps to a ContentClickListener as the tapped ContentsItem. The
 * adapter owns its item list, which starts empty. addItems appends to it and replaceItems swaps
 * its contents; both ignore a null list and redraw every row. Only portrait cells are resized from
 * the screen width, and landscape cells keep the size their layout gives them.
 */
package app.navigation2;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.ContentViewHolder;
import com.veltevia.waztv.R;

import app.home.contract2.ContentClickListener;
import app.home.viewholder.ViewHolderFactory;
import app.abtesting.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentViewHolder> {

    private static final float RATIO = 1.5f;

    public List<ContentsItem> items = new ArrayList<>();

    public boolean portrait;

    public ContentClickListener listener;

    public ContentAdapter(boolean portrait) {
        this.portrait = portrait;
    }

    /**
     * Returns null instead of throwing when the position is past the end of the list, so callers
     * have to handle a missing item.
     */
    @Nullable
    public ContentsItem getItem(int position) {
        if (items == null || items.isEmpty() || position > items.size() - 1) {
            return null;
        }
        return items.get(position);
    }

    public void addItems(List<ContentsItem> list) {
        if (null != list) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void replaceItems(List<ContentsItem> list) {
        if (null != list) {
            items.clear();
            addItems(list);
        }
    }

    public final int getLayoutRes() {
        if (portrait) {
            return R.layout.cell_content_portrait;
        }
        return R.layout.cell_content_landscape;
    }

    /**
     * Example: a 1080-pixel-wide screen and a getDpiBucket result of 10 give a width of 1080 / 3 −
     * 10 = 350 and a height of 350 × 1.5 = 525. With no display metrics, the inflated size stays.
     */
    public final void applySize(ContentViewHolder contentViewHolder) {
        DisplayMetrics metrics = CommonUtils.getDisplayMetrics2(contentViewHolder.itemView.getContext());
        if (metrics != null) {
            int width = metrics.widthPixels / 3 - CommonUtils.getDpiBucket(contentViewHolder.itemView.getContext());
            int height = (int) (((double) width) * RATIO);
            contentViewHolder.itemView.getLayoutParams().width = width;
            contentViewHolder.itemView.getLayoutParams().height = height;
        }
    }

    private void onItemClicked(int adapterPosition) {
        if (adapterPosition == RecyclerView.NO_POSITION) return;
        listener.onContentSelected(getItem(adapterPosition));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        ContentsItem contentsItem = getItem(position);
        if (portrait) {
            applySize(holder);
        }
        if(null!=contentsItem)
            holder.bind(contentsItem);
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewHolderFactory.inflateLayout(getLayoutRes(), parent);
        ContentViewHolder viewHolder = new ContentViewHolder(itemView, portrait);
        // The click callback is attached only if a listener is already set when the holder is
        // created, so setListener must come before the RecyclerView builds its holders.
        // onItemClicked then reads the listener when the tap happens.
        if (listener != null) {
            viewHolder.setOnItemClickListener(this::onItemClicked);
        }
        return viewHolder;
    }

    public void setListener(ContentClickListener listener) {
        this.listener = listener;
    }
}
