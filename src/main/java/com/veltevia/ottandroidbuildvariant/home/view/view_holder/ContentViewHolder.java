/*
 * Binds one content item to a list row. The constructor looks up the thumbnail and tag views and
 * tints the row background. bind then picks which tag to show and loads the thumbnail with Glide.
 * The portrait flag is fixed at construction and chooses both the image URL variant and the
 * placeholder drawable. Clicks reach an ErrorCodeListener with the row's adapter position once
 * setOnItemClickListener has been given a non-null listener.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.waztv.R;

import app.abtesting.ImageUrls;
import app.abtesting.ThemeColors;
import app.abtesting.UiUtilsKt;
import h.d.b.n.view.ErrorCodeListener;
import app.subscription.ui2.SubscriptionHelper;
import app.ui.theme3.GradientBackgroundStyler;
import com.bumptech.glide.Glide;

/**
 * Handles UI update of the content view including click listener.
 */

public class ContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivThumb)
    public ImageView ivThumb;
    /**
     * May stay null when the layout has no prime tag view, which is why hide and show accept null.
     */
    @Nullable
    @BindView(R.id.viewPrimeTag)
    public View viewPrimeTag;
    @Nullable
    @BindView(R.id.viewTvodTag)
    public View viewTvodTag;

    /**
     * Set from the constructor argument, so the default true is replaced before any use.
     */
    public boolean portrait = true;

    /**
     * Kept so callers can clear the bound view references later; a second unbind throws
     * IllegalStateException.
     */
    public final Unbinder unbinder;

    public ContentViewHolder(@NonNull View itemView, boolean isPortrait) {
        super(itemView);
        this.portrait = isPortrait;
        // Must run before the styling below, because it fills viewPrimeTag, which is used on the
        // next lines.
        unbinder = ButterKnife.bind(this, itemView);

        itemView.setBackgroundTintList(UiUtilsKt.buildStateColors(ThemeColors.Companion.getBackgroundColor()));
        GradientBackgroundStyler.applyGradientBackground(viewPrimeTag);
    }

    private void dispatchClick(ErrorCodeListener listener, View view) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is no longer tied
        // to an adapter item.
        listener.onErrorCode(getAdapterPosition());
    }

    public final String buildImageUrl(ContentsItem contentsItem) {
        // The match ignores case, so "Episode" takes this path; a null type does not match and
        // falls through to the default URL.
        if ("episode".equalsIgnoreCase(contentsItem.getType())) {
            return ImageUrls.getContentImageUrlCopy(contentsItem.getBongoId(), portrait);
        }

        return ImageUrls.getContentImageUrl(contentsItem.getBongoId(), portrait);
    }

    public void bind(ContentsItem entity) {
        // Tags are reset on every bind because a recycled holder keeps the visibility left by its
        // previous item.
        updateTags(entity.isPremium(), entity.isTvod());

        int placeHolderImg = R.drawable.ph_content_portrait;
        if (!portrait) placeHolderImg = R.drawable.ph_content_landscape;

        Glide.with(ivThumb.getContext())
                .load(buildImageUrl(entity))
                .placeholder(placeHolderImg)
                .into(ivThumb);
    }

    public void setOnItemClickListener(ErrorCodeListener clickListener) {
        if (clickListener != null) {
            // A null listener leaves any earlier click listener attached.
            itemView.setOnClickListener(view -> dispatchClick(clickListener, view));
        }
    }

    public final void updateTags(boolean isPremiumContent, boolean isTvodContent) {
        // Both tags are hidden first, so at most one is visible afterwards. Example: an item that
        // is both TVOD and premium shows only the prime tag when debug mode is off, and only the
        // TVOD tag when it is on.
        hide(viewPrimeTag);
        hide(viewTvodTag);

        // Tvod content tag is only visible on the debug mode of subscription.
        // otherwise, premium content gets the premium tag.
        if (isTvodContent && SubscriptionHelper.INSTANCE.isDebugMode()) {
            show(viewTvodTag);
            return;
        }

        if (isPremiumContent) {
            show(viewPrimeTag);
        }
    }

    public final void hide(View view) {
        // Null is skipped so that optional tag views missing from the layout cause no error.
        if (view == null) return;
        view.setVisibility(View.GONE);
    }

    public final void show(View view) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
    }
}
