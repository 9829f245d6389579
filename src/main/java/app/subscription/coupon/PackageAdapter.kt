/*
 * Displays a list of PackageInfo entries as cards in a RecyclerView and routes button taps to a
 * Listener. setItems replaces the whole list, and onBindViewHolder passes the item at a position
 * to PackageViewHolder.bind. bind fills in the period, price and button text. The button text of
 * non-TVOD items comes from an observed AB-test value, so each holder keeps a way to remove its
 * current observer before it is rebound. A tap checks login state and then calls either
 * onPackageLogin or onPackageSelected on the listener.
 */
package app.subscription.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.abtesting.AbTestConfig
import app.abtesting.CommonUtils
import app.ui.binding.CardFrameBinding
import app.ui.theme3.StrokedCardThemer
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo
import com.veltevia.ottandroidbuildvariant.subscription.model.Price
import com.veltevia.waztv.R

class PackageAdapter
/**
 * Initialize the dataset of the Adapter.
 */
    : RecyclerView.Adapter<PackageAdapter.PackageViewHolder>() {

    private val dataset = ArrayList<PackageInfo>()
    private var listener: Listener? = null


    // Copies the given items into the adapter's own list and rebinds every row; an empty list
    // clears the display.
    fun setItems(items: List<PackageInfo>) {
        dataset.clear()
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    fun setListener(newListener: Listener) {
        listener = newListener

    }

    fun getItem(position: Int): PackageInfo {
        return dataset.get(position)
    }

    // Returns an empty string for a null price; otherwise it joins amount and currency with one
    // space, so an amount that prints as 4.99 with currency USD gives "4.99 USD".
    fun formatPrice(price: Price?): String {
        return if (price == null) {
            ""
        } else {
            price!!.getAmount().toString() + " " + price!!.getCurrency()
        }
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
       val v = CardFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
       // Theming runs once per created card, not on each bind.
       StrokedCardThemer(v!!).apply()
        return PackageViewHolder(v!!)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val item = dataset.get(position)
        holder.bind(item)
    }

    interface Listener {
        fun onPackageSelected(item: PackageInfo)
        fun onPackageLogin(item: PackageInfo)

    } //end Listener

    /**
     * Provide a reference to the type of views you're using
     */
    inner class PackageViewHolder(
        private val binding: CardFrameBinding) : RecyclerView.ViewHolder(binding.root) {

        private val titleObserver = Observer<String?> { setTitleText(it) }
        private var removeTitleObserver: (() -> Unit)? = null

        init {
            binding.actionButton.setOnClickListener { onItemClick(it) }
        }


        fun onItemClick(view: View) {
            val context = binding.root.context
            // adapterPosition is NO_POSITION while the holder is not tied to a dataset row, such
            // as right after setItems, so the tap is dropped instead of reading an invalid index.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            if (!CommonUtils.isLoggedIn(context)) {
                listener?.onPackageLogin((getItem(position)))
            } else {
                listener?.onPackageSelected((getItem(position)))
            }
        }

        private fun setTitleText(titleText: String?) {
            binding.actionButton.setText(titleText)
        }

        fun bind(packageInfo: PackageInfo) {
            binding.periodText.setText(packageInfo!!.getPeriod())
            binding.priceText.setText(formatPrice(packageInfo!!.getPrice()))
            // Holders are recycled, so the observer registered by the previous bind is removed
            // first; otherwise an earlier item's subscribe title could keep overwriting this
            // button.
            removeTitleObserver?.invoke()
            removeTitleObserver = null
            if (packageInfo!!.isTvodPackage()) {
                binding.actionButton.setText(binding.root.context.getString(R.string.rent_now))
            } else {
                val context = binding.root.context
                val subscribeButton = AbTestConfig.INSTANCE.getSubscribeButton(context)
                // The card's context must be a LifecycleOwner, or this cast throws.
                subscribeButton.observe((context as LifecycleOwner), titleObserver)
                removeTitleObserver = { subscribeButton.removeObserver(titleObserver) }
            }
        }

    }
}
