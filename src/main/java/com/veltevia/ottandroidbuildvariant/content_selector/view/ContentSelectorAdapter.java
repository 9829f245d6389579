/*
 * Binds a list of content items to cells whose portrait or landscape layout comes from isPortrait.
 * Each holder finds its views through ButterKnife, tints the card from the theme and shows at most
 * one tag per item. It loads the thumbnail with Glide, using a placeholder chosen for the
 * orientation. A click looks up the item at the holder's current adapter position and passes it to
 * the click listener. The list is held by reference, so items the caller appends appear after it
 * calls notifyDataSetChanged.
 */
package com.veltevia.ottandroidbuildvariant.content_selector.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.waztv.R;

import app.subscription.ui2.SubscriptionHelper;
import app.home.contract2.ContentClickListener;
import app.catchup.CatchupLayoutHelper;
import app.ott.core.theme.tv.TvViewStyler;
import app.abtesting.CommonUtils;
import app.abtesting.UiUtilsKt;
import app.abtesting.ImageUrls;
import app.abtesting.ThemeColors;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class ContentSelectorAdapter extends RecyclerView.Adapter<ContentSelectorAdapter.ViewHolder> {


    public List<ContentsItem> items;
    public ContentClickListener clickListener;
    public boolean isPortrait = true;

    /**
     * Keeps the caller's list itself rather than a copy, so later additions to it are shown.
     */
    public ContentSelectorAdapter(List<ContentsItem> items, boolean portrait) {
        this.items = items;
        int SIZE_THUMB = items.size();
        isPortrait = portrait;
    }

    /**
     * Read on each onCreateViewHolder call, so setPortrait only affects holders created
     * afterwards. bindContent, by contrast, reads isPortrait at every bind to choose the
     * placeholder and image URL.
     */
    public final int getLayoutResId() {
        return CatchupLayoutHelper.getCellLayoutRes(isPortrait);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bindContent(items.get(position));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutResId(), parent, false);
        // Emulators and TV devices get TV styling on the titles and on the card.
        if (CommonUtils.isEmulator() || CommonUtils.isTvDevice()){
            TvViewStyler.styleTitle(itemView.findViewById(R.id.tvVideoTitle));
            TvViewStyler.styleTitle(itemView.findViewById(R.id.tvCastName));
            TvViewStyler.styleItem(itemView);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(final ContentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPortrait(final boolean portrait) {
        isPortrait = portrait;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.divider)
        @Nullable
        public View divider;
        @BindView(R.id.viewPrimeTag)
        @Nullable
        public View viewPrimeTag;
        @BindView(R.id.viewTvodTag)
        @Nullable
        public View viewTvodTag;
        @BindView(R.id.ivThumb)
        @Nullable
        public ImageView ivThumb;
        @BindView(R.id.rlExclusiveTag)
        @Nullable
        public RelativeLayout rlExclusiveTag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Tints the card with state colors built from the theme's card color.
            view.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getCardColor()));
            view.setOnClickListener(view1 -> onItemClicked(view1));

            TvViewStyler.styleTag(viewPrimeTag);
            if (rlExclusiveTag != null)
                TvViewStyler.styleTag(rlExclusiveTag);
        }

        /**
         * Skips clicks while the holder has no adapter position, so items.get is never called with
         * NO_POSITION.
         */
        private void onItemClicked(final View v) {

            int position = getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onContentSelected(items.get(position));
            }
            String message = "onClick() called with: v = [" + v + "]";
        }

        public final void bindContent(ContentsItem item) {
            updateTags(item.isPremium(), item.isTvod());

            // isPortrait is read at bind time, so the placeholder follows the adapter's current
            // orientation.
            int placeHolderRes = isPortrait ? R.drawable.ph_content_portrait : R.drawable.ph_content_landscape;

            RequestBuilder requestManager = Glide.with(ivThumb.getContext())
                    .load(getThumbUrl(item))
                    .placeholder(placeHolderRes);

            requestManager.into(ivThumb);
        }


        /**
         * Episodes use getContentImageUrlCopy and every other type uses getContentImageUrl; both
         * take the item's getBongoId and the current orientation.
         */
        public final String getThumbUrl(ContentsItem item) {
            return "episode".equalsIgnoreCase(item.getType())
                    ? ImageUrls.getContentImageUrlCopy(item.getBongoId(), isPortrait)
                    : ImageUrls.getContentImageUrl(item.getBongoId(), isPortrait);
        }

        /**
         * Both tags are hidden first because holders are recycled and would otherwise keep an
         * earlier item's tag. A TVOD item shows the TVOD tag only in debug mode, as elsewhere,
         * otherwise a premium item shows the prime tag, and at most one tag is ever visible.
         */
        public final void updateTags(final boolean primeTag, final boolean tvodTag) {
            hideView(viewPrimeTag);
            hideView(viewTvodTag);

            if (tvodTag && SubscriptionHelper.INSTANCE.isDebugMode()) {
                showView(viewTvodTag);
            } else if (primeTag) {
                showView(viewPrimeTag);
            }
        }

        /**
         * Null views are skipped, because each tag view is bound as optional.
         */
        public final void hideView(final View view) {
            if (view == null) return;
            view.setVisibility(View.GONE);
        }

        public final void showView(final View view) {
            if (view == null) return;
            view.setVisibility(View.VISIBLE);
        }
    }


}
