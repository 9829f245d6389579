/*
 * Holds a single channel selector from JSON: its channel list, numeric id, title and slug. Only
 * toString reads the fields here.
 */
package home.video.model;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelSelector{

	@SerializedName("channels")
	private List<ChannelsItem> channels;

	@SerializedName("id")
	private int id;

	@SerializedName("title")
	private String title;

	@SerializedName("slug")
	private String slug;

	@Override
 	public String toString(){
		// Each value is wrapped in single quotes, so a null title prints as 'null'.
		return 
			"ChannelSelector{" + 
			"channels = '" + channels + '\'' + 
			",id = '" + id + '\'' + 
			",title = '" + title + '\'' + 
			",slug = '" + slug + '\'' + 
			"}";
		}
}
