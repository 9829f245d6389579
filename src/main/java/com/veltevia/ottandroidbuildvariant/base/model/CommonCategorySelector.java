package com.veltevia.ottandroidbuildvariant.base.model;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.home.model.SlidesItem;

import java.util.List;

import app.ads.model.AdSlot;
import h.d.b.w.promo.PromoData;

/**
 * One home row as the adapters and view holders read it. getCategoryType decides which holder
 * binds the row; the lists that do not belong to that type may be null.
 */
public interface CommonCategorySelector {

    String getCategoryName();

    String getChannelSelectorSlug();

    CategoryType getCategoryType();

    List<SlidesItem> getSliderList();

    List<ContentsItem> getContentList();

    List<ChannelsItem> getChannelList();

    List<ContentsItem> getHistoryList();

    AdSlot getAds();

    boolean isPortrait();

    PromoData getPromoData();

    String getSlug();
}
