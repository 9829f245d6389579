/*
 * Shows payment records in a RecyclerView list, with one themed row layout per record. Each row's
 * view holder is created and themed once in onCreateViewHolder and then refilled in bind whenever
 * RecyclerView reuses it for another position. setItems replaces the whole backing list and
 * redraws every row.
 */
package app.payment.list;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.model.PaymentRecord;
import app.ui.binding.PaymentInfoBinding;
import app.ui.theme3.PaymentInfoThemer;

import java.util.ArrayList;
import java.util.List;

public final class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.PaymentViewHolder> {
    public ArrayList<PaymentRecord> items = new ArrayList<>();
    public PaymentListener listener;

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final PaymentInfoBinding binding = PaymentInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Theming runs only when a holder is created, not on each bind, because RecyclerView
        // reuses holders and the theme does not depend on the record.
        new PaymentInfoThemer(binding).apply();
        return new PaymentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The adapter keeps its own list and copies the given records into it, so later changes to the
     * caller's list do not reach the rows until setItems is called again.
     */
    public final void setItems(List<? extends PaymentRecord> items) {
        this.items.clear();
        this.items.addAll(items);
        // No per-item diff is computed, so every visible row is rebound after any replacement.
        notifyDataSetChanged();
    }

    public final void setListener(PaymentListener listener) {
        this.listener = listener;
    }

    public interface PaymentListener {
    }

    public final class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final PaymentInfoBinding binding;

        public PaymentViewHolder(PaymentInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(PaymentRecord payment) {
            // The package name is parsed as HTML, so markup inside it renders as styled text
            // rather than literal tags.
            binding.packageName.setText(Html.fromHtml(payment.getPackageName()));
            binding.price.setText(payment.getAmount());
            binding.currencySymbol.setText(payment.getSymbol());
            binding.date.setText(payment.getDate());
            binding.cardNumber.setText(payment.getSource());
        }
    }
}
