/*
 * Shows one Google Mobile Ads banner inside a home-screen row. setCategory reads the ad slot from
 * the category selector and passes its unit id to loadAds. loadAds swaps a fresh PublisherAdView
 * into adContainer and requests an ad. The ad listener then sets the row's visibility: a failed
 * load hides the whole item, and a successful one shows it together with spaceView. In both cases
 * the owning adapter is told about the change when getAdapter returns one.
 */
package app.home.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.veltevia.waztv.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import app.ads.model.AdSlot;

public class AdViewHolder extends CategoryViewHolder {
    public PublisherAdView adView;
    public String adUnitId;
    public RelativeLayout adContainer;
    public View spaceView;

    public AdViewHolder(View view) {
        super(view);
        String msg = "AdViewHolder() called with: view = [" + view + "]";
        // Both views are looked up once here, and loadAds and the ad listener use them on every
        // later bind, so the ad layout has to contain these ids.
        adContainer = itemView.findViewById(R.id.ll_adView);
        spaceView = itemView.findViewById(R.id.viewSpace);
    }

    @Override
    public void setCategory(CommonCategorySelector selector) {
        String msg = "setCategory() called with: category = [" + selector + "]";
        AdSlot adSlot = selector.getAds();
        // Without an ad slot nothing is loaded, and an ad view from an earlier bind stays in the
        // container as it was.
        if (adSlot == null) {
            return;
        }
        adUnitId = adSlot.getSlot();
        loadAds(adUnitId);
    }

    /**
     * Each call builds a new PublisherAdView and adds it to adContainer; the view from an earlier call
     * is removed and destroyed here.
     */
    public final void loadAds(String unitId) {
        String msg = "loadAds() called with: unitId = [" + unitId + "]";
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        if (adView != null) {
            adContainer.removeView(adView);
            adView.destroy();
        }
        adView = new PublisherAdView(itemView.getContext());
        adView.setAdSizes(AdSize.LARGE_BANNER);
        adView.setAdUnitId(unitId);
        adContainer.addView(adView);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                String msg = "onAdFailedToLoad: errorCode = [" + errorCode + "]"
                        + "position: " + getAdapterPosition();
                // The base getAdapter returns null, so this notification runs only when a subclass
                // supplies an adapter; hiding itemView below happens either way.
                if (getAdapter() != null){
                    getAdapter().notifyItemRemoved(getAdapterPosition());
                }
                itemView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading
                String msg = "onAdLoaded: position: " + getAdapterPosition();
                itemView.setVisibility(View.VISIBLE);
                getSpaceView(AdViewHolder.this).setVisibility(View.VISIBLE);
                if(getAdapter() != null){
                    getAdapter().notifyItemInserted(getAdapterPosition());
                }
            }
        });
    }

    public static View getSpaceView(AdViewHolder holder) {
        return holder.spaceView;
    }
}
