/*
 * Pairs a title with a list of channels; the list passed in is stored as is, so later changes by
 * the caller show through getChannels.
 */
package app.catchup.model;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;

import java.util.ArrayList;

public class ChannelGroup {
    public String title;

    public ArrayList<ChannelsItem> channels;

    public ChannelGroup(String title, ArrayList<ChannelsItem> channels) {
        this.title = title;
        this.channels = channels;
    }

    public ArrayList<ChannelsItem> getChannels() {
        return channels;
    }

    public String getTitle() {
        return title;
    }
}
