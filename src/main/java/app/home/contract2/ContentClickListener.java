/*
 * Receives a chosen content item or a chosen channel item, through two separate callbacks.
 */
package app.home.contract2;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;

public interface ContentClickListener {
    void onContentSelected(ContentsItem data);

    void onChannelSelected(ChannelsItem channel);
}
