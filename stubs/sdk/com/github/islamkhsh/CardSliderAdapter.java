/* Stand-in for CardSliderViewPager (com.github.islamkhsh:cardslider), which no registry here serves.
 * Only what the app calls: an adapter whose pages are bound through bindVH. */
package com.github.islamkhsh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Adapter for the pages of a CardSliderViewPager. */
public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public CardSliderAdapter() {
    }

    /** Binds the page at position. */
    public abstract void bindVH(VH holder, int position);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // ViewPager2 takes only pages that fill it
        holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        bindVH(holder, position);
    }
}
