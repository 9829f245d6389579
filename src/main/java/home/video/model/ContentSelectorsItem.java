/*
 * Models one content row from JSON: a list of content items, a portrait flag, an id, a title, a
 * widget type and a slug. Getters cover contents, slug, title and the portrait flag.
 */
package home.video.model;

import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentSelectorsItem{

	@SerializedName("contents")
	private List<ContentsItem> contents;

	/**
	 * The JSON key is the snake_case is_portrait while the field is camelCase, and the annotation
	 * links the two. As a primitive, the flag is false when never assigned.
	 */
	@SerializedName("is_portrait")
	private boolean isPortrait;

	@SerializedName("id")
	private int id;

	@SerializedName("title")
	private String title;

	@SerializedName("widgetType")
	private String widgetType;

	@SerializedName("slug")
	private String slug;

	public List<ContentsItem> getContents(){
		return contents;
	}

	public String getSlug(){
		return slug;
	}

	public String getTitle(){
		return title;
	}

	public boolean isPortrait(){
		return isPortrait;
	}

	@Override
 	public String toString(){
		return 
			"ContentSelectorsItem{" + 
			"contents = '" + contents + '\'' + 
			",is_portrait = '" + isPortrait + '\'' + 
			",id = '" + id + '\'' + 
			",title = '" + title + '\'' + 
			",slug = '" + slug + '\'' + 
			"}";
		}
}
