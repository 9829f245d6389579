/*
 * Top-level video details response. Its only field maps the _embedded JSON key to a
 * VideoDetailsEmbedded that holds the selector lists.
 */
package home.video.model;

import com.google.gson.annotations.SerializedName;

public class VideoDetailsRes{

	@SerializedName("_embedded")
	private VideoDetailsEmbedded embedded;

	public VideoDetailsEmbedded getEmbedded(){
		return embedded;
	}

	@Override
 	public String toString(){
		return 
			"VideoDetailsRes{" + 
			"_embedded = '" + embedded + '\'' + 
			"}";
		}
}
