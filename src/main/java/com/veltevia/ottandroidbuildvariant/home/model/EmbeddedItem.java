/*
 * Describes one section of a page returned as JSON and exposes it through CommonCategorySelector,
 * whose getCategoryType picks the kind of section from the type string and from whether the
 * matching list has entries. Each kind reads its own field (contents, channels, slides, promo or
 * ads), and the other fields stay as parsed. getContentList and getHistoryList return the same
 * contents list, and getSlug and getChannelSelectorSlug return the same slug.
 */
package com.veltevia.ottandroidbuildvariant.home.model;

import com.veltevia.ottandroidbuildvariant.base.model.CategoryType;
import com.veltevia.ottandroidbuildvariant.base.model.CommonCategorySelector;
import com.google.gson.annotations.SerializedName;

import app.ads.model.AdSlot;
import h.d.b.w.promo.PromoData;

import java.util.List;

public class EmbeddedItem implements CommonCategorySelector {

	@SerializedName("contents")
	private List<ContentsItem> contents;

	@SerializedName("is_portrait")
	private boolean isPortrait;

	@SerializedName("type")
	private String type;

	@SerializedName("title")
	private String title;

	@SerializedName("slug")
	private String slug;

	@SerializedName("content-selector")
	private ContentSelector contentSelector;

	@SerializedName("genre")
	private List<GenreItem> genre;

	@SerializedName("channels")
	private List<ChannelsItem> channels;

	@SerializedName("slides")
	private List<SlidesItem> slides;

	@SerializedName("promo")
	private PromoData promoData;

	@SerializedName("ads")
	private AdSlot ads;


	/**
	 * As the only constructor, it forces code that builds an item by hand to give a type; Gson
	 * fills type and every other field from the JSON keys.
	 */
	public EmbeddedItem(String type) {
		this.type = type;
	}

	@Override
	public String getCategoryName() {
		return title;
	}

	@Override
	public String getChannelSelectorSlug() {
		return slug;
	}

	/**
	 * Checks run in the order written, each comparing type without regard to case, and the first
	 * match wins. List-backed kinds need a non-null, non-empty list: type "Banner" with zero
	 * slides fails the first test and every later one, so the result is null. "promo" and "ad"
	 * need no list, and "ad" maps to the same kind as the literal enum name
	 * TYPE_ADMOB_MULTIPLE_ADS. A null type matches nothing and yields null, since
	 * equalsIgnoreCase(null) is false.
	 */
	@Override
	public CategoryType getCategoryType() {
		if ("banner".equalsIgnoreCase(type) && getSlides()!=null && getSlides().size() > 0)
			return CategoryType.TYPE_SLIDER;

		else if ("channel-selector".equalsIgnoreCase(type) && getChannels()!=null && getChannels().size() > 0)
			return CategoryType.TYPE_CHANNEL;

		else if("featured-content-selector".equalsIgnoreCase(type) && getContents()!=null && getContents().size() > 0)
			return CategoryType.TYPE_FEATURED;

		else if ("content-selector".equalsIgnoreCase(type) && getContents()!=null && getContents().size() > 0)
			return CategoryType.TYPE_CONTENT;

		else if ("promo".equalsIgnoreCase(type))
			return CategoryType.TYPE_PROMO;

		else if ("watch-list".equalsIgnoreCase(type) && getContents()!=null && getContents().size() > 0)
			return CategoryType.TYPE_CONTINUE_WATCH;

		else if ("recommendation-selector".equalsIgnoreCase(type) && getContents()!=null && getContents().size() > 0)
			return CategoryType.TYPE_RECOMMENDATION;

		else if ("ad".equalsIgnoreCase(type))
			return CategoryType.TYPE_ADMOB_MULTIPLE_ADS;

		else if (CategoryType.TYPE_ADMOB_FIXED_POS_SINGLE_ADS.name().equalsIgnoreCase(type))
			return CategoryType.TYPE_ADMOB_FIXED_POS_SINGLE_ADS;

		else if (CategoryType.TYPE_ADMOB_MULTIPLE_ADS.name().equalsIgnoreCase(type))
			return CategoryType.TYPE_ADMOB_MULTIPLE_ADS;

		else
			return null;
	}

	@Override
	public List<SlidesItem> getSliderList() {
		return slides;
	}

	@Override
	public List<ContentsItem> getContentList() {
		return contents;
	}

	@Override
	public List<ChannelsItem> getChannelList() {
		return channels;
	}

	/**
	 * Returns the same contents list as getContentList, so a watch-list section reads its entries
	 * from the contents key.
	 */
	@Override
	public List<ContentsItem> getHistoryList() {
		return contents;
	}

	@Override
	public AdSlot getAds() {
		return ads;
	}

	@Override
	public  boolean isPortrait() {
		return isPortrait;
	}

	@Override
	public PromoData getPromoData() {
		return promoData;
	}

	public List<ContentsItem> getContents() {
		return contents;
	}

	public void setContents(List<ContentsItem> contents) {
		this.contents = contents;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPortrait(boolean portrait) {
		isPortrait = portrait;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public ContentSelector getContentSelector() {
		return contentSelector;
	}

	public void setContentSelector(ContentSelector contentSelector) {
		this.contentSelector = contentSelector;
	}

	public List<GenreItem> getGenre() {
		return genre;
	}

	public void setGenre(List<GenreItem> genre) {
		this.genre = genre;
	}

	public List<ChannelsItem> getChannels() {
		return channels;
	}

	public void setChannels(List<ChannelsItem> channels) {
		this.channels = channels;
	}

	public List<SlidesItem> getSlides() {
		return slides;
	}

	public void setSlides(List<SlidesItem> slides) {
		this.slides = slides;
	}
	public void setPromoData(PromoData promoData) {
		this.promoData = promoData;
	}

	public void setAds(AdSlot ads) {
		this.ads = ads;
	}

	/**
	 * Does nothing when no ads object was parsed; otherwise it changes the slot on the AdSlot held
	 * here, which every caller of getAds sees.
	 */
	public void setAdsId(String slot) {
		if (ads == null) return;

		ads.setSlot(slot);
	}

	@Override
	public String toString() {
		return
				"EmbeddedItem{" +
						"contents=" + contents +
						", isPortrait=" + isPortrait +
						", type='" + type + '\'' +
						", title='" + title + '\'' +
						", slug='" + slug + '\'' +
						", contentSelector=" + contentSelector +
						", genre=" + genre +
						", channels=" + channels +
						", slides=" + slides +
						", promoData=" + promoData +
						", ads=" + ads +
						"}";
	}
}
