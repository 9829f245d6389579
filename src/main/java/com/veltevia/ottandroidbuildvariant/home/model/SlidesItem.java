/*
 * Holds one slide entry that Gson fills from JSON, including a list of ETagsItem under "etags".
 * The accessors return and store values unchanged, and two pairs of them share the premium field.
 */
package com.veltevia.ottandroidbuildvariant.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlidesItem{

	@SerializedName("image")
	private String image;

	@SerializedName("is_premium")
	private boolean premium;

	@SerializedName("isTvod")
	private boolean tvod;

	/**
	 * resourceType and resourceValue are kept as raw strings, and nothing here checks their
	 * values.
	 */
	@SerializedName("resourceType")
	private String resourceType;

	@SerializedName("resourceValue")
	private String resourceValue;

	@SerializedName("bongoId")
	private String bongoId;

	/**
	 * Here "contentTitle" is the primary name and "title" the alternate, so Gson reads either but
	 * writes only "contentTitle".
	 */
	@SerializedName(value = "contentTitle", alternate = "title")
	private String title;

	@SerializedName("etags")
	private List<ETagsItem> eTagsItems;

	public String getImage(){
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * isIsPremium and isPremium read the same field, and setIsPremium and setPremium both write
	 * it, so a change made through one name shows through the other.
	 */
	public boolean isIsPremium(){
		return premium;
	}

	public void setIsPremium(boolean premium) {
		this.premium = premium;
	}

	public boolean isPremium() {
		return premium;
	}

	public void setPremium(boolean premium) {
		this.premium = premium;
	}

	public boolean isTvod() {
		return tvod;
	}

	public void setTvod(boolean tvod) {
		this.tvod = tvod;
	}

	public String getResourceType(){
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getResourceValue(){
		return resourceValue;
	}

	public void setResourceValue(String resourceValue) {
		this.resourceValue = resourceValue;
	}

	public String getBongoId(){
		return bongoId;
	}

	public void setBongoId(String bongoId) {
		this.bongoId = bongoId;
	}

	public String getTitle(){
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<ETagsItem> geteTagsItemsList(){
		return eTagsItems;
	}

	public void seteTagsItemsList(List<ETagsItem> eTagsItems) {
		this.eTagsItems = eTagsItems;
	}

	/**
	 * Labels the etags list eTagsItemsList, after its accessors rather than its JSON key.
	 */
	@Override
 	public String toString(){
		return 
			"SlidesItem{" +
			"image='" + image + '\'' + 
			", isPremium=" + premium +
			", isTvod=" + tvod +
			", resourceType='" + resourceType + '\'' + 
			", resourceValue='" + resourceValue + '\'' + 
			", bongoId='" + bongoId + '\'' + 
			", title='" + title + '\'' +
			", eTagsItemsList=" + eTagsItems +
			"}";
		}
}
