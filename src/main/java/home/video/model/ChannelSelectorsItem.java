/*
 * Models one channel selector entry in a JSON list, with the same keys as ChannelSelector and
 * getters for channels, slug and title. id is a primitive int, so it reads as 0 if never assigned,
 * and the list getter can return null.
 */
package home.video.model;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelSelectorsItem{

	@SerializedName("channels")
	private List<ChannelsItem> channels;

	@SerializedName("id")
	private int id;

	@SerializedName("title")
	private String title;

	@SerializedName("slug")
	private String slug;

	public List<ChannelsItem> getChannels(){
		return channels;
	}

	public String getSlug(){
		return slug;
	}

	public String getTitle(){
		return title;
	}

	@Override
 	public String toString(){
		return 
			"ChannelSelectorsItem{" + 
			"channels = '" + channels + '\'' + 
			",id = '" + id + '\'' + 
			",title = '" + title + '\'' + 
			",slug = '" + slug + '\'' + 
			"}";
		}
}
