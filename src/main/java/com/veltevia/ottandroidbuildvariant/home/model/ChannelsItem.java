/*
 * Holds one channel entry that Gson fills from JSON, binding each private field to its key through
 * @SerializedName, and the accessors store and return values unchanged. The public
 * fromSearchResults flag has no annotation, so Gson binds it under its own field name; it starts
 * false on each new item.
 */
package com.veltevia.ottandroidbuildvariant.home.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ChannelsItem {

	/**
	 * A missing key leaves this primitive false, so an entry without is_premium reads as not
	 * premium.
	 */
	@SerializedName("is_premium")
	private boolean premium;

	@SerializedName("isTvod")
	private boolean tvod;

	@SerializedName("slug")
	private String slug;

	@SerializedName("mainUrl")
	private String mainUrl;

	@SerializedName("bongoId")
	private String bongoId;

	/**
	 * Gson reads either "title" or "contentTitle" into this field, but writes it back only under
	 * "title".
	 */
	@SerializedName(value="title", alternate = "contentTitle")
	private String title;

	@SerializedName("defaultTitle")
	@Nullable
	private String defaultTitle;

	@SerializedName("server")
	private String server;

	@SerializedName("name")
	private String name;

	public boolean fromSearchResults = false;


	public boolean isPremium() {
		return premium;
	}

	public boolean isTvod() {
		return tvod;
	}

	public String getSlug() {
		return slug;
	}

	public String getMainUrl() {
		return mainUrl;
	}

	public String getBongoId() {
		return bongoId;
	}

	public String getTitle() {
		return title;
	}

	@Nullable
	public String getDefaultTitle() {
		return defaultTitle;
	}

	public String getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public void setPremium(boolean premium) {
		this.premium = premium;
	}

	public void setTvod(boolean tvod) {
		this.tvod = tvod;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setMainUrl(String mainUrl) {
		this.mainUrl = mainUrl;
	}

	public void setBongoId(String bongoId) {
		this.bongoId = bongoId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDefaultTitle(@Nullable String defaultTitle) {
		this.defaultTitle = defaultTitle;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * setFromSearchResults and setIsFromSearchResults both write fromSearchResults, and
	 * isFromSearchResults and getIsFromSearchResults both read it, so either naming reaches the
	 * same flag.
	 */
	public void setFromSearchResults(boolean isItemFromSearchResult) {
		this.fromSearchResults = isItemFromSearchResult;
	}

	public boolean isFromSearchResults() {
		return fromSearchResults;
	}

	public void setIsFromSearchResults(boolean isItemFromSearchResult) {
		this.fromSearchResults = isItemFromSearchResult;
	}

	public boolean getIsFromSearchResults() {
		return fromSearchResults;
	}

	/**
	 * Labels follow neither the JSON keys nor every field name, for example isPremium for the
	 * is_premium key; a null string prints as slug='null'.
	 */
	@Override
	public String toString() {
		return
				"ChannelsItem{" +
						"isPremium=" + premium +
						", isTvod=" + tvod +
						", slug='" + slug + '\'' +
						", mainUrl='" + mainUrl + '\'' +
						", bongoId='" + bongoId + '\'' +
						", title='" + title + '\'' +
						", defaultTitle='" + defaultTitle + '\'' +
						", server='" + server + '\'' +
						", name='" + name + '\'' +
						", isFromSearchResults=" + fromSearchResults +
						"}";
	}
}
