/*
 * Shows each ChannelGroup as a titled section holding its own horizontal RecyclerView, which gets
 * a new ChannelAdapter with that group's channels on every bind. The click listener is lateinit
 * and is passed into each ChannelAdapter. This means setContentClickListener must be called before
 * the first bind, or binding throws UninitializedPropertyAccessException.
 */
package app.catchup.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.contract2.ContentClickListener
import com.veltevia.waztv.R

class SeeAllAdapter(
    private val context: Context,
    private val seeAllTvSectionModelArrayList: ArrayList<ChannelGroup>
) :
    RecyclerView.Adapter<SeeAllAdapter.SectionViewHolder>() {
    private lateinit var contentClickListener: ContentClickListener


    inner class SectionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var label: TextView
        var recycler: RecyclerView

        init {
            label = v.findViewById(R.id.section_label)
            recycler = v.findViewById(R.id.item_recycler_view)
            val childLayout = v.findViewById<View>(R.id.childLayout) as ConstraintLayout


        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SectionViewHolder {
        val layout: Int = R.layout.item_see_all_page
        val v = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false)
        return SectionViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: SectionViewHolder, i: Int) {
        val sectionItem = seeAllTvSectionModelArrayList[i]
        viewHolder.label.setText(sectionItem.title)
        // Both settings are applied again on each bind because the inner RecyclerView is reused
        // across sections.
        viewHolder.recycler.setHasFixedSize(true);
        // This stops the inner list from taking part in nested scrolling with its parent.
        viewHolder.recycler.setNestedScrollingEnabled(false)
        //Create and set adapter
        val channels = sectionItem.channels

        // The same context is passed on, so it must be an Activity for ChannelAdapter to size its
        // cards.
        val adapter = ChannelAdapter(context, channels, contentClickListener)
        viewHolder.recycler.setAdapter(adapter)

    }

    fun setContentClickListener(contentClickListener: ContentClickListener){
        this.contentClickListener=contentClickListener
    }
    override fun getItemCount(): Int {
        return seeAllTvSectionModelArrayList.size
    }
}
