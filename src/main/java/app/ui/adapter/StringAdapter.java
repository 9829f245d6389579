/*
 * Shows a list of plain strings as single-label rows, reusing the artist row layout, and reports
 * the tapped string to the caller. onCreateViewHolder inflates and themes a row and gives it the
 * adapter's callback. onBindViewHolder hands the string at the position to the holder. The holder
 * sets the label and a click listener that forwards that same string.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StarringRowBinding;
import app.ui.home.widget.adapter.BaseViewHolder;
import app.ui.theme.ThemeSearchBinder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringAdapter extends RecyclerView.Adapter<StringAdapter.StringViewHolder> {

    @NonNull
    public final List<String> items;
    @NonNull
    public final Function1<String, Unit> callback;

    public StringAdapter(
            @NonNull List<String> items,
            @NonNull Function1<? super String, Unit> callback
    ) {
        // The list is kept as passed, not copied, and is read on every size and bind call. Any
        // edit to it must be followed by a notify call on the adapter.
        this.items = items;
        this.callback = (Function1<String, Unit>) callback;
    }


    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StarringRowBinding binding = StarringRowBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        // apply theme
        new ThemeSearchBinder(binding).apply();
        // All holders share the one callback given to the adapter.
        return new StringViewHolder(binding, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {
        // The position must lie within 0 to items.size() - 1; it is not checked here.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class StringViewHolder extends BaseViewHolder<String> {

        @NonNull
        public final StarringRowBinding binding;
        @NonNull
        public final Function1<String, Unit> callback;

        public StringViewHolder(
                @NonNull StarringRowBinding binding,
                @NonNull Function1<? super String, Unit> callback
        ) {
            super(binding);
            this.binding = binding;
            this.callback = (Function1<String, Unit>) callback;
        }

        @Override
        public void bind(@NonNull String item) {
            binding.personName.setText(item);
            // The listener is replaced on each bind, so a reused row reports the string it
            // currently shows.
            binding.getRoot().setOnClickListener(view -> onItemClick(this, item, view));
        }

        @NonNull
        public final Function1<String, Unit> getCallback() {
            return callback;
        }

        private static void onItemClick(
                @NonNull StringViewHolder this$0,
                @NonNull String item,
                View ignored
        ) {
            // The view argument is unused; only the string captured at bind time reaches the
            // callback.
            this$0.getCallback().invoke(item);
        }
    }
}
