/*
 * Holds the _embedded block of a video details response: two lists, of channel selectors and of
 * content selectors, plus a single channelSelector object.
 */
package home.video.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoDetailsEmbedded{

	/**
	 * Either list getter returns null if the field was never assigned, so callers check before
	 * iterating.
	 */
	@SerializedName("channelSelectors")
	private List<ChannelSelectorsItem> channelSelectors;

	@SerializedName("channelSelector")
	private ChannelSelector channelSelector;

	@SerializedName("contentSelectors")
	private List<ContentSelectorsItem> contentSelectors;

	public List<ChannelSelectorsItem> getChannelSelectors(){
		return channelSelectors;
	}

	public List<ContentSelectorsItem> getContentSelectors(){
		return contentSelectors;
	}
}
