/*
 * Holds one content entry that Gson fills from JSON, with accessors that store and return values
 * unchanged. The five-argument constructor builds an item without JSON and leaves the image,
 * default title, uuid, program and owner null. The two public flags, fromSearchResults and
 * checked, sit outside the annotated fields and start false, and fromSearchResults has two
 * accessor pairs sharing the one field.
 */
package com.veltevia.ottandroidbuildvariant.home.model;

import androidx.annotation.Nullable;

import com.veltevia.mirevio.view.model.ContentOwner;
import com.google.gson.annotations.SerializedName;

import app.net.model.content.DiscoverImg;

public class ContentsItem {

	@SerializedName("bongoId")
	private String bongoId;

	/**
	 * Read from either "title" or "contentTitle" but written back only as "title", the reverse of
	 * SlidesItem, which writes "contentTitle".
	 */
	@SerializedName(value="title", alternate = "contentTitle")
	private String title;

	@SerializedName("defaultTitle")
	@Nullable
	private String defaultTitle;

	@SerializedName("type")
	private String type;

	@SerializedName("is_premium")
	private boolean premium;

	@SerializedName("isTvod")
	private boolean tvod;

	@SerializedName("image")
	private DiscoverImg image;

	/**
	 * The explicit null matches the default; JSON values, when present, overwrite it after
	 * construction.
	 */
	@SerializedName("contentUuid")
	@Nullable
	private String contentUuid = null;

	@SerializedName("contentProgram")
	@Nullable
	private ContentProgram contentProgram = null;

	@SerializedName("contentOwner")
	@Nullable
	private ContentOwner contentOwner = null;

	/**
	 * Neither flag carries an annotation, so Gson still maps them by the field names
	 * "fromSearchResults" and "checked" when those keys appear.
	 */
	public boolean fromSearchResults = false;
	public boolean checked = false;

	/**
	 * Kept beside the five-argument constructor, whose declaration otherwise removes the implicit
	 * no-argument one.
	 */
	public ContentsItem() {

	}

	/**
	 * Takes the premium and TVOD flags in that order after type; swapping the two booleans still
	 * compiles.
	 */
	public ContentsItem(String bongoId, String title, String type, boolean isPremium, boolean isTvod) {
		this.bongoId = bongoId;
		this.title = title;
		this.type = type;
		this.premium = isPremium;
		this.tvod = isTvod;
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

	public String getType() {
		return type;
	}

	public boolean isPremium() {
		return premium;
	}

	public DiscoverImg getImage() {
		return image;
	}

	public void setImage(DiscoverImg image) {
		this.image = image;
	}

	public boolean isTvod() {
		return tvod;
	}

	@Nullable
	public String getContentUuid() {
		return contentUuid;
	}

	@Nullable
	public ContentProgram getContentProgram() {
		return contentProgram;
	}

	@Nullable
	public ContentOwner getContentOwner() {
		return contentOwner;
	}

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

	public void setChecked(boolean isChecked){
		this.checked = isChecked;
	}

	public boolean isChecked() {
		return checked;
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

	public void setType(String type) {
		this.type = type;
	}

	public void setPremium(boolean premium) {
		this.premium = premium;
	}

	public void setTvod(boolean tvod) {
		this.tvod = tvod;
	}

	public void setContentUuid(@Nullable String contentUuid) {
		this.contentUuid = contentUuid;
	}

	public void setContentProgram(@Nullable ContentProgram contentProgram) {
		this.contentProgram = contentProgram;
	}

	public void setContentOwner(@Nullable ContentOwner contentOwner) {
		this.contentOwner = contentOwner;
	}

	/**
	 * Prints the two public flags as isFromSearchResults and isChecked; image, program and owner
	 * print through their own toString.
	 */
	@Override
	public String toString() {
		return
				"ContentsItem{" +
						"bongoId='" + bongoId + '\'' +
						", title='" + title + '\'' +
						", defaultTitle='" + defaultTitle + '\'' +
						", type='" + type + '\'' +
						", isPremium=" + premium +
						", isTvod=" + tvod +
						", image=" + image +
						", contentUuid='" + contentUuid + '\'' +
						", contentProgram=" + contentProgram +
						", contentOwner=" + contentOwner +
						", isFromSearchResults=" + fromSearchResults +
						", isChecked=" + checked +
						"}";
	}
}
