/*
 * List row that shows a banner ad for an Ads item. On each bind, bind passes the item's slot as
 * the ad unit id to loadAd. loadAd tears down any ad view left in the container, adds a fresh
 * large banner and requests an ad. A listener then hides the row if loading fails, or shows the
 * row and its spacer when an ad arrives. The callback is stored but never invoked here.
 */
package app.ui.adapter.promo;

import android.view.View;

import androidx.annotation.NonNull;

import com.veltevia.mirevio.view.model.Ads;
import com.veltevia.mirevio.view.model.Promo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import app.ui.binding.BannerAdContainerBinding;
import app.ui.home.widget.adapter.BaseViewHolder;
import app.abtesting.ViewExtensionsKt;
import app.util.log.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdViewHolder extends BaseViewHolder<Ads> {

    public final BannerAdContainerBinding binding;
    public final Function1<Promo, Unit> callback;

    public AdViewHolder(@NonNull BannerAdContainerBinding binding,
                        @NonNull Function1<? super Promo, Unit> callback) {
        super(binding);
        this.binding = binding;
        this.callback = (Function1<Promo, Unit>) callback;
    }

    @Override
    public void bind(@NonNull Ads item) {
        // Rebuilding on every bind matters because a recycled holder may still hold the previous
        // item's ad view.
        loadAd(item.getSlot());

        // Clicks on the row do nothing
        binding.getRoot().setOnClickListener(v -> {
        });
    }

    public final void loadAd(String unitId) {
        Logger.debug("loadAds() called with: unitId = [" + unitId + "]");
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

        // The loop runs backwards so removals do not shift pending indices: with three children,
        // it visits 2, 1, 0, and removing index 2 leaves 1 and 0 unchanged.
        for (int i = binding.adViewContainer.getChildCount() - 1; i >= 0; i--) {
            View child = binding.adViewContainer.getChildAt(i);
            if (child instanceof PublisherAdView) {
                ((PublisherAdView) child).destroy();
                binding.adViewContainer.removeViewAt(i);
            }
        }

        PublisherAdView adView = new PublisherAdView(itemView.getContext());
        // LARGE_BANNER fixes the requested size, and unitId picks the ad unit to serve.
        adView.setAdSizes(AdSize.LARGE_BANNER);
        adView.setAdUnitId(unitId);
        binding.adViewContainer.addView(adView);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Logger.info("onAdFailedToLoad: errorCode = [" + errorCode + "]position: " + getAdapterPosition());
                // A failed load hides the entire row, not just the ad.
                ViewExtensionsKt.hide(itemView);
            }

            @Override
            public void onAdLoaded() {
                Logger.info("onAdLoaded: position: " + getAdapterPosition());
                // The row and the spacer appear only after a successful load, so a row hidden by
                // an earlier failure comes back when a later ad loads.
                ViewExtensionsKt.show(itemView);
                ViewExtensionsKt.show(binding.viewSpace);
            }
        });
    }
}
