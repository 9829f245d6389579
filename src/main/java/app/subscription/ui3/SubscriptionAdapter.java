/*
 * RecyclerView adapter listing subscriptions, with each row showing a rental label, the package
 * name, a formatted price and an expiry date. setSubscriptions replaces the whole list and redraws
 * every row. Each holder fills its text views from the item at bind time, using the row's context
 * for string resources.
 */
package app.subscription.ui3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;
import com.veltevia.waztv.R;

import app.abtesting.ViewExtensionsKt;
import app.ui.binding.SubscriptionRowBinding;
import app.ui.theme3.SubscriptionThemeApplier;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionAdapter
        extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    public ArrayList<Subscription> subscriptions = new ArrayList<>();
    public SubscriptionListener subscriptions2;

    public interface SubscriptionListener {
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the argument are not
     * seen; the argument must be non-null.
     */
    public final void setSubscriptions(List<? extends Subscription> items) {
        subscriptions.clear();
        subscriptions.addAll(items);
        notifyDataSetChanged();
    }

    public final void setListener(SubscriptionListener listener) {
        this.subscriptions2 = listener;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubscriptionRowBinding binding = SubscriptionRowBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        new SubscriptionThemeApplier(binding).apply();
        return new SubscriptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        Subscription item = subscriptions.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final SubscriptionRowBinding binding;

        public SubscriptionViewHolder(SubscriptionRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Subscription item) {
            // Every row is labelled with the rental string regardless of the subscription's own
            // data.
            ViewExtensionsKt.show(binding.tvSubsType);
            binding.tvSubsType.setText(getRentalLabel());


            binding.titleText.setText(item.getPackageName());
            binding.priceText.setText(formatPrice(item.getPrice(), item.getCurrency(), item.getDuration()));
            // getExpiryDate() must be non-null; only the date string inside it is checked for
            // null.
            binding.expireDateText.setText(formatExpiryDate(item.getExpiryDate().getDate()));

        }

        public final String getRentalLabel() {
            return binding.getRoot().getContext().getString(R.string.rental);
        }

        /**
         * Returns "" for null. Otherwise it joins the ends_on string, a space and the first 10
         * characters of rawDate, so any time part after those characters is dropped. A string
         * shorter than 10 characters throws StringIndexOutOfBoundsException.
         */
        public final String formatExpiryDate(String rawDate) {

            if (rawDate == null) return "";

            String endsOn = binding.getRoot().getContext().getString(R.string.ends_on);
            String dateOnly = rawDate.substring(0, 10);

            return endsOn + " " + dateOnly;
        }

        /**
         * Returns "" when price is null. Otherwise it joins the parts with Double's toString, e.g.
         * currency USD, price 4.5 and duration month give "USD 4.5 / month", and a price of 99
         * prints as 99.0. A null currency or duration prints as "null".
         */
        public final String formatPrice(Double price, String currency, String duration) {
            if (price == null) return "";
            return currency + " " + price + " / " + duration;
        }
    }
}
