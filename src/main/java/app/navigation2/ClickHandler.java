/*
 * Base class for click handlers that turn a selected channel or content into navigation;
 * subclasses decide what a selection does. It holds the Context that every launch uses and builds
 * ChannelsItem and ContentsItem values from loose fields. It also writes the last click into the
 * LastContentClick held by AppState, and it starts LiveVideoActivity for channels or
 * VideoDetailsActivity2 for contents.
 */
package app.navigation2;

import android.content.Context;

import com.veltevia.ottandroidbuildvariant.base.model.ContentType;
import com.veltevia.ottandroidbuildvariant.base.model.LastContentClick;
import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;

import app.home.contract2.ContentClickListener;
import app.home.contract2.ViewMarker;
import app.session.AppState;
import app.abtesting.CommonUtils;

public abstract class ClickHandler implements ContentClickListener, ViewMarker {

    public Context context;

    public ClickHandler(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh channel item that carries only the given fields, so every other ChannelsItem
     * property keeps whatever the no-argument constructor gives it.
     */
    public static ChannelsItem createChannelItem(String bongoId, String title, String slug, boolean premium,
            boolean tvod, boolean isSearchResult) {
        ChannelsItem channelsItem = new ChannelsItem();
        channelsItem.setBongoId(bongoId);
        channelsItem.setTitle(title);
        channelsItem.setSlug(slug);
        channelsItem.setPremium(premium);
        channelsItem.setTvod(tvod);
        channelsItem.setIsFromSearchResults(isSearchResult);
        return channelsItem;
    }

    /**
     * Works like createChannelItem, except that a content item takes no slug.
     */
    public static ContentsItem createContentItem(String bongoId, String title, boolean premium, boolean tvod,
            boolean isSearchResult) {
        ContentsItem contentsItem = new ContentsItem();
        contentsItem.setBongoId(bongoId);
        contentsItem.setTitle(title);
        contentsItem.setPremium(premium);
        contentsItem.setTvod(tvod);
        contentsItem.setIsFromSearchResults(isSearchResult);
        return contentsItem;
    }

    public Context getContext() {
        return context;
    }

    /**
     * getContext, openChannel and openContent all read this field, so after this call they pass
     * null to whatever they call.
     */
    public void clearContext() {
        context = null;
    }

    /**
     * Changes the LastContentClick object returned by AppState in place instead of building a new
     * one, and sets shouldOpen to true. Nothing is returned, so other code sees the click only
     * through AppState.
     */
    public void recordLastClick(ContentType contentType, String bongoId, String slug, String contentAccessType) {
        LastContentClick lastContentClick = AppState.getLastContentClick();
        lastContentClick.setBongoId(bongoId);
        lastContentClick.setChannelSlug(slug);
        lastContentClick.setContentType(contentType);
        lastContentClick.setContentSubscriptionType(contentAccessType);
        lastContentClick.setShouldOpen(true);
    }

    /**
     * The live screen gets the channel's slug first and its bongoId second.
     */
    public void openChannel(ChannelsItem channelsItem) {
        LiveVideoActivity.launch(context,
                channelsItem.getSlug(),
                channelsItem.getBongoId());
    }

    /**
     * Both branches open VideoDetailsActivity2 with the bongoId and the from-search flag.
     */
    public void openContent(ContentsItem contentsItem) {
        if (CommonUtils.isCastEnabled()) {
            VideoDetailsActivity2.launchFromSearch(context, contentsItem.getBongoId(), contentsItem.getIsFromSearchResults());
        } else {
            VideoDetailsActivity2.launchFromSearch(context,
                    contentsItem.getBongoId(),
                    contentsItem.getIsFromSearchResults()
            );
        }
    }


}
