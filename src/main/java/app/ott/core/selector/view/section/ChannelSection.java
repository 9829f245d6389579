package app.ott.core.selector.view.section;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;

import java.util.ArrayList;

/**
 * One titled group of channels in the channel list, such as the most watched or all channels.
 */
public class ChannelSection {

    public final String title;

    public final ArrayList<ChannelsItem> channels;

    public ChannelSection(String title, ArrayList<ChannelsItem> channels) {
        this.title = title;
        this.channels = channels;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ChannelsItem> getChannels() {
        return channels;
    }
}
