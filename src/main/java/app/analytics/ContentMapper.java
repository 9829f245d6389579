/*
 * Converts home, detail, related and episode models into the ContentData records used for content
 * analytics, and turns a watch-list MediaItem into a ContentsItem. Each mapper returns null for
 * null input, copies the id, and sets the content type to the lowercased enum name, "channel" or
 * "content". The subscription label comes from the premium and tvod flags through getAccessLabel.
 * The plain title is written first and replaced by the default title whenever that is non-null.
 */
package app.analytics;

import com.veltevia.mirevio.view.model.watch_list.MediaItem;
import com.veltevia.ottandroidbuildvariant.base.model.ContentType;
import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Episode;
import com.veltevia.ottandroidbuildvariant.videodetails.model.RelatedContent;

import app.analytics.content.ContentData;
import app.subscription.ui2.SubscriptionHelper;

public class ContentMapper {

    /**
     * The owner is explicitly null for channels. With title "News" and a null default title, the
     * record keeps "News"; a non-null default title replaces it.
     */
    public static ContentData toChannelItem(ChannelsItem channelsItem) {
        if (channelsItem == null) {
            return null;
        }

        ContentData contentData = new ContentData();
        contentData.setContentId(channelsItem.getBongoId());
        contentData.setTitle(channelsItem.getTitle());
        contentData.setContentType(ContentType.CHANNEL.name().toLowerCase());
        contentData.setOwner(null);
        contentData.setPrime(channelsItem.isPremium());
        contentData.setSubsType(getAccessLabel(channelsItem.isPremium(), channelsItem.isTvod()));

        if (channelsItem.getDefaultTitle() != null) {
            contentData.setTitle(channelsItem.getDefaultTitle());
        }

        return contentData;
    }

    /**
     * The program title is filled only when the item has a content program; the owner stays null.
     */
    public static ContentData toContentItem(ContentsItem contentsItem) {
        if (contentsItem == null) {
            return null;
        }

        ContentData contentData = new ContentData();
        contentData.setContentId(contentsItem.getBongoId());
        contentData.setTitle(contentsItem.getTitle());
        contentData.setContentType(ContentType.CONTENT.name().toLowerCase());
        contentData.setOwner(null);
        contentData.setPrime(contentsItem.isPremium());
        contentData.setSubsType(getAccessLabel(contentsItem.isPremium(), contentsItem.isTvod()));

        if (contentsItem.getContentProgram() != null) {
            contentData.setProgramTitle(contentsItem.getContentProgram().getDefaultTitle());
        }
        if (contentsItem.getDefaultTitle() != null) {
            contentData.setTitle(contentsItem.getDefaultTitle());
        }

        return contentData;
    }

    /**
     * Only this mapper fills the owner, using the content owner's name when that owner object is
     * present.
     */
    public static ContentData toContentItem(Content content) {
        if (content == null) {
            return null;
        }

        ContentData contentData = new ContentData();
        contentData.setContentId(content.getBongoId());
        contentData.setTitle(content.getTitle());
        contentData.setContentType(ContentType.CONTENT.name().toLowerCase());
        if (content.getContentOwner() != null) {
            contentData.setOwner(content.getContentOwner().getName());
        }
        contentData.setPrime(content.isPremium());
        contentData.setSubsType(getAccessLabel(content.isPremium(), content.isTvod()));

        if (content.getDefaultTitle() != null) {
            contentData.setTitle(content.getDefaultTitle());
        }

        return contentData;
    }

    public static ContentData toRelatedItem(RelatedContent relatedContent) {
        if (relatedContent == null) {
            return null;
        }

        ContentData contentData = new ContentData();
        contentData.setContentId(relatedContent.getBongoId());
        contentData.setTitle(relatedContent.getTitle());
        contentData.setContentType(ContentType.CONTENT.name().toLowerCase());
        contentData.setOwner(null);
        contentData.setPrime(relatedContent.isPremium());
        contentData.setSubsType(getAccessLabel(relatedContent.isPremium(), relatedContent.isTvod()));

        if (relatedContent.getDefaultTitle() != null) {
            contentData.setTitle(relatedContent.getDefaultTitle());
        }

        return contentData;
    }

    /**
     * Episodes map to the generic content type, not to a separate episode type.
     */
    public static ContentData toEpisodeItem(Episode episode) {
        if (episode == null) {
            return null;
        }

        ContentData contentData = new ContentData();
        contentData.setContentId(episode.getBongoId());
        contentData.setTitle(episode.getTitle());
        contentData.setContentType(ContentType.CONTENT.name().toLowerCase());
        contentData.setOwner(null);
        if (episode.getDefaultTitle() != null) {
            contentData.setTitle(episode.getDefaultTitle());
        }
        contentData.setPrime(episode.isPremium());
        contentData.setSubsType(getAccessLabel(episode.isPremium(), episode.isTvod()));

        return contentData;
    }

    /**
     * Passes both flags unchanged to SubscriptionHelper, which decides the label text for each
     * premium and tvod combination.
     */
    public static String getAccessLabel(boolean printable, boolean tvod) {
        return SubscriptionHelper.INSTANCE.getPackageTypeName(printable, tvod);
    }

    // Direct converter from MediaItem -> ContentsItem
    public static ContentsItem toContentsItem(MediaItem mediaItem) {
        // Copies the id, both titles, type, owner and the premium and tvod flags; every other
        // ContentsItem field keeps its default. Such an item passed to toContentItem therefore
        // yields no program title.
        if (mediaItem == null) return null;

        ContentsItem item = new ContentsItem();
        item.setBongoId(mediaItem.getBongoId());
        item.setTitle(mediaItem.getTitle());
        item.setDefaultTitle(mediaItem.getDefaultTitle());
        item.setType(mediaItem.getType());
        item.setContentOwner(mediaItem.getContentOwner());
        item.setPremium(mediaItem.isPremium());
        item.setTvod(mediaItem.isTvod());
        return item;
    }
}
