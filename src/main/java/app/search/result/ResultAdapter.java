/*
 * Shows search results in a RecyclerView. replaceItems copies a list into the adapter, and
 * onCreateViewHolder inflates and themes a row. onBindViewHolder hands each item to its
 * ResultViewHolder, which sets the title, shows at most one badge from the premium and TVOD flags,
 * and loads a thumbnail through Glide with a URL chosen by item type. Row taps go through the
 * adapter's listener field, which holders read at click time, so the listener can be set before or
 * after rows exist.
 */
package app.search.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.waztv.R;

import app.abtesting.ImageUrls;
import app.subscription.ui2.SubscriptionHelper;
import app.ui.binding.RowWatchHistoryBinding;
import app.ui.theme3.SimpleTitleThemer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

    /**
     * Backing list owned by the adapter; its size is the item count, and RecyclerView positions
     * index straight into it.
     */
    public ArrayList<ContentsItem> items = new ArrayList<>();
    public OnResultClickListener listener;

    /**
     * Copies the given items rather than keeping the caller's list, so later edits to that list
     * don't show until the next call. An empty list clears the rows, null throws, and
     * notifyDataSetChanged redraws every row.
     */
    public final void replaceItems(final List<? extends ContentsItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * ArrayList.get throws for a position outside 0 to size minus one.
     */
    public final ContentsItem getItem(final int position) {
        final Object value = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "dataset[position]");
        return (ContentsItem) value;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final ResultViewHolder resultViewHolder, final int position) {
        Intrinsics.checkNotNullParameter(resultViewHolder, "holder");
        final Object value = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "dataset[position]");
        resultViewHolder.bind((ContentsItem) value);
    }

    @Override
    public ResultViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final RowWatchHistoryBinding inflate = RowWatchHistoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // Theming runs once per inflated row, not per bind, so recycled rows keep it.
        new SimpleTitleThemer(inflate).apply();
        return new ResultViewHolder(inflate);
    }

    public final void setOnItemClickListener(final OnResultClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public interface OnResultClickListener {
        void onItemClicked(final ContentsItem item);
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final RowWatchHistoryBinding binding;

        public ResultViewHolder(final RowWatchHistoryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // getAdapterPosition returns NO_POSITION while the row is being removed or a data
            // change is not yet laid out; the check keeps getItem from being called with it.
            this.binding.getRoot().setOnClickListener((view) -> {
                final int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(getItem(position));
                }
            });
        }

        public final void hideView(final View view) {

            if(view == null) {
                return;
            }
            view.setVisibility(View.GONE);
        }

        public final void showView(final View view) {
            if(view == null) {
                return;
            }
            view.setVisibility(View.VISIBLE);
        }

        public final void bind(final ContentsItem contentsItem) {
            Intrinsics.checkNotNullParameter(contentsItem, "item");
            this.binding.tvTitle.setText(contentsItem.getTitle());
            this.updateBadges(contentsItem.isPremium(), contentsItem.isTvod());
            // The placeholder drawable shows while the image loads.
            com.bumptech.glide.Glide.with(this.binding.ivThumb.getContext()).load(this.getImageUrl(contentsItem)).placeholder(R.drawable.ph_content_landscape).into(this.binding.ivThumb);
        }

        /**
         * Only type "episode" uses getContentImageUrlCopy; "content", null and every other type go
         * to getContentImageUrl, both called with the item's BongoId and false.
         */
        public final String getImageUrl(final ContentsItem contentsItem) {
            if (contentsItem.getType() != null && Intrinsics.areEqual(contentsItem.getType(), "content")) {
                return ImageUrls.getContentImageUrl(contentsItem.getBongoId(), false);
            }
            if (contentsItem.getType() != null && Intrinsics.areEqual(contentsItem.getType(), "episode")) {
                return ImageUrls.getContentImageUrlCopy(contentsItem.getBongoId(), false);
            }
            return ImageUrls.getContentImageUrl(contentsItem.getBongoId(), false);
        }

        // shows at most one badge; the TVOD badge wins over the premium one
        public final void updateBadges(final boolean isPremium, final boolean isTvod) {
            // Both badges are hidden first because a recycled row may still show the badge of an
            // earlier item.
            this.hideView(this.binding.primeTagBinding.primeTagLayout);
            this.hideView(this.binding.tvodTagBinding.tvodTagLayout);
            boolean showView = true;
            // The TVOD badge needs both isTvod and SubscriptionHelper's debug mode; otherwise only
            // the premium flag matters. E.g. isTvod true, isPremium true and debug off give the
            // premium badge alone.
            if (!isTvod || !SubscriptionHelper.INSTANCE.isDebugMode()) {
                if (isPremium) {
                    this.showView(this.binding.primeTagBinding.primeTagLayout);
                }
                showView = false;
            }
            if (showView) {
                this.showView(this.binding.tvodTagBinding.tvodTagLayout);
            }
        }
    }
}
