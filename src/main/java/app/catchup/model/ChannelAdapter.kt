/*
 * Shows a row of ChannelsItem entries as circular logo cards sized from the screen width so that
 * about four fit across. Each bind sizes the card, loads the logo with Glide from a path built
 * from the item's bongoId, shows a label only for premium items and passes taps to the
 * ContentClickListener. The context must be an Activity, because bindChannel casts it to read the
 * display metrics.
 */
package app.catchup.model

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.contract2.ContentClickListener
import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem
import com.veltevia.waztv.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ChannelAdapter(
    private val context: Context,
    private val arrayList: ArrayList<ChannelsItem>,
    private val contentClickListener: ContentClickListener,
    ) : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {

    /**
     * item_child_row_layout must contain all three ids looked up here.
     */
    inner class ChannelViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val label: TextView
        val logo: ImageView
        val cardView: CardView

        init {
            logo = v.findViewById(R.id.liveTvLogo)
            label = v.findViewById(R.id.item_label)
            cardView = v.findViewById(R.id.cardViewNegativeButton)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ChannelViewHolder {
        val layout: Int = R.layout.item_child_row_layout
        val v = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false)
        return ChannelViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ChannelViewHolder, i: Int) {
        val channelItem = arrayList[i]

        bindChannel(channelItem, viewHolder)

        // Holders are recycled, so the label is hidden for non-premium items; otherwise a reused
        // view would keep an earlier item's label.
        if (channelItem.isPremium) {
            viewHolder.label.visibility = View.VISIBLE
            viewHolder.label.setText(context.getString(R.string.premium))
        } else {
            viewHolder.label.visibility = View.GONE
        }
        // The listener is set again on each bind so that it captures the item now at this
        // position.
        viewHolder.itemView.setOnClickListener {
            contentClickListener.onChannelSelected(channelItem)
        }
    }


    private fun bindChannel(
        channel: ChannelsItem,
        viewHolder: ChannelViewHolder
    ) {
        // The display metrics are read again on every bind.
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)

        val width = metrics.widthPixels
        // For a 1080 px wide screen: margin = 54, childWidth = 270 - 54 = 216, logo width = 216 -
        // 64.8 = 151, and the card is 216 x 216 with radius 108, which gives a circle.
        val margin = width / 20
        val childWidth = width / 4 - margin

        viewHolder.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        // Only the logo's width is changed here; its height stays as the layout sets it.
        viewHolder.logo.layoutParams.width = (childWidth - margin * 1.2).toInt()
        viewHolder.logo.layoutParams.width = (childWidth - margin * 1.2).toInt()
        viewHolder.cardView.layoutParams.width = childWidth
        viewHolder.cardView.layoutParams.height = childWidth
        viewHolder.cardView.radius = (childWidth / 2).toFloat()
        var requestOptions = RequestOptions()
        // The placeholder is shown while the logo loads. The URL is the resolved base path
        // followed by the bongoId and ".png".
        requestOptions = requestOptions.placeholder(R.drawable.banner_placeholder).fitCenter()
        //Load Channel Logo
        Glide.with(viewHolder.itemView)
            .load(app.network.ApiFactory.resolveUrl("https://cdn.streaming.example/upload/channels/sd/") + channel.bongoId + ".png")
            .apply(requestOptions)
            .into(viewHolder.logo)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
