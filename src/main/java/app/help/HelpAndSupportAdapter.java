/*
 * Shows a list of HelpItem rows in a RecyclerView, one inflated HelpOptionBinding per row.
 * onCreateViewHolder inflates a row, applies HeaderThemer to it and wraps it in a HelpViewHolder.
 * onBindViewHolder passes the item, the adapter's callback and a last-row flag to
 * HelpViewHolder.bind. bind sets the title and hides the divider on the last row. For clickable
 * items it also installs a click listener, picked by the item's type, that calls one ViewActions
 * method on the callback. The callback is the Context given to the constructor, so that context
 * must implement ViewActions.
 */
package app.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.abtesting.ViewExtensionsKt;
import app.ui.binding.HelpOptionBinding;
import app.ui.theme3.HeaderThemer;
import app.watchlist.ViewActions;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HelpAndSupportAdapter extends RecyclerView.Adapter<HelpAndSupportAdapter.HelpViewHolder> {
    public final Context context;
    /**
     * Set once in the constructor from the context. The click handlers skip the call when it is
     * null.
     */
    public ViewActions callback;
    /**
     * Holds the binding inflated by the most recent onCreateViewHolder call. Each holder keeps its
     * own reference, so this field is only read while a holder is being created.
     */
    public HelpOptionBinding binding;
    /**
     * The adapter keeps the caller's list, not a copy, and reads it on each bind and count.
     * Changes to it show only after the RecyclerView is notified.
     */
    public final ArrayList<HelpItem> items;

    public HelpAndSupportAdapter(ArrayList<HelpItem> items, Context context) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = items;
        this.context = context;
        // The cast throws ClassCastException at construction when the context does not implement
        // ViewActions.
        this.callback = (ViewActions) this.context;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HelpItem item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        // The last-row flag is true only for position size - 1. With 6 items, position 5 hides its
        // divider and positions 0 to 4 show it.
        holder.bind(item, this.callback, position == getItemCount() - 1);
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HelpOptionBinding helpOptionBindingInflate = HelpOptionBinding.inflateWithParent(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(helpOptionBindingInflate, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
        // The new binding is stored in the shared field and read back from it, both for theming
        // and for building the holder.
        this.binding = helpOptionBindingInflate;
        HelpOptionBinding helpOptionBinding = this.binding;

        HelpOptionBinding binding;
        if (helpOptionBinding != null) {
            binding = helpOptionBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Theming runs once per created row, not on each bind, so a recycled row keeps the styling
        // it got here.
        HeaderThemer headerThemer = new HeaderThemer(binding);
        headerThemer.apply();

        HelpOptionBinding helpOptionBindingInflate2 = this.binding;
        if (helpOptionBindingInflate2 != null) {
            binding = helpOptionBindingInflate2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return new HelpViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class HelpViewHolder extends RecyclerView.ViewHolder {
        public final HelpOptionBinding binding;

        public HelpViewHolder(HelpOptionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(HelpAndSupportAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(HelpItem item, ViewActions callback, boolean isLast) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.optionName.setText(item.getTitle());
            // A non-clickable item gets no listener set in this call.
            if (item.isClickable()) {
                View root = this.itemView;
                Intrinsics.checkNotNullExpressionValue(root, "itemView");
                bindClick(item, root, callback);
            }
            // Visibility is set on both branches because holders are reused. A row that was last
            // before may later be bound to a middle position and needs its divider shown again.
            if (isLast) {
                View view = this.binding.optionDivider;
                Intrinsics.checkNotNullExpressionValue(view, "binding.optionDivider");
                ViewExtensionsKt.hide(view);
            } else {
                this.binding.optionDivider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Each type maps to one ViewActions call: speed test to onError, terms to onItemClick,
         * privacy to onShowMore, FAQ to onRefresh, feedback to onBack, contact to
         * onLoadComplete.
         */
        public final void bindClick(HelpItem item, View parent, ViewActions callback) {
            // Each case replaces any listener already on the row, and the lambda captures the
            // callback passed to bind.
            switch (item.getType()) {
                case INTERNET_SPEED_TEST:
                    parent.setOnClickListener(v -> onSpeedTestClick(callback, v));
                    break;
                case TERMS_OF_USE:
                    parent.setOnClickListener(v -> onTermsClick(callback, v));
                    break;
                case PRIVACY_POLICY:
                    parent.setOnClickListener(v -> onPrivacyClick(callback, v));
                    break;
                case FAQ:
                    parent.setOnClickListener(v -> onFaqClick(callback, v));
                    break;
                case FEEDBACK:
                    parent.setOnClickListener(v -> onFeedbackClick(callback, v));
                    break;
                case CONTACT:
                    parent.setOnClickListener(v -> onContactClick(callback, v));
                    break;
            }
        }

        /**
         * The click handlers are static, ignore the clicked view, and do nothing when the callback
         * is null.
         */
        public static final void onSpeedTestClick(ViewActions callback, View v) {
            if (callback != null) {
                callback.onError();
            }
        }

        public static final void onTermsClick(ViewActions callback, View v) {
            if (callback != null) {
                callback.onItemClick();
            }
        }

        public static final void onPrivacyClick(ViewActions callback, View v) {
            if (callback != null) {
                callback.onShowMore();
            }
        }

        public static final void onFaqClick(ViewActions callback, View v) {
            if (callback != null) {
                callback.onRefresh();
            }
        }

        public static final void onFeedbackClick(ViewActions callback, View v) {
            if (callback != null) {
                callback.onBack();
            }
        }

        public static final void onContactClick(ViewActions callback, View v) {
            if (callback != null) {
                callback.onLoadComplete();
            }
        }
    }
}
