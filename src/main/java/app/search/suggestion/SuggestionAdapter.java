/*
 * Lists search suggestions as title-only rows in a RecyclerView. replaceItems copies items into
 * the adapter's own list, and each SuggestionViewHolder shows an item's title. A tap hands the
 * tapped item to the listener, which is read from the adapter when the tap happens.
 */
package app.search.suggestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

import app.ui.binding.SearchHintRowBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {

    /**
     * RecyclerView positions index straight into this list, whose size is the row count.
     */
    public ArrayList<ContentsItem> items = new ArrayList<>();
    public OnItemClickListener listener;

    /**
     * Copies rather than keeps the caller's list, so edits to it show only after the next call.
     * Null throws, and an empty list clears all rows.
     */
    public final void replaceItems(final List<? extends ContentsItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * ArrayList.get throws for positions outside 0 to size minus one.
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
    public void onBindViewHolder(final SuggestionViewHolder suggestionViewHolder, final int position) {
        Intrinsics.checkNotNullParameter(suggestionViewHolder, "holder");
        final Object value = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "dataset[position]");
        suggestionViewHolder.bind((ContentsItem) value);
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final SearchHintRowBinding inflate = SearchHintRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new SuggestionViewHolder(inflate);
    }

    public final void setOnItemClickListener(final OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(final ContentsItem item);
    }

    public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final SearchHintRowBinding binding;

        public SuggestionViewHolder(final SearchHintRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            View root = this.binding.getRoot();
            // The NO_POSITION check skips taps on a row that is being removed or not yet laid out
            // after a data change, where getItem would fail. With no listener set, taps do
            // nothing.
            root.setOnClickListener((view) -> {
                final int position = getAdapterPosition();
                if( listener != null && position != RecyclerView.NO_POSITION)
                    listener.onItemClicked(getItem(position));
            });
        }

        /**
         * Only the title is bound; other item fields don't affect suggestion rows.
         */
        public final void bind(final ContentsItem contentsItem) {
            Intrinsics.checkNotNullParameter(contentsItem, "item");
            this.binding.titleText.setText(contentsItem.getTitle());
        }
    }
}
