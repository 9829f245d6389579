/*
 * Builds image addresses for content, promo, slide and channel artwork, and loads content images
 * into views with Glide. Each address is a base path passed through ApiFactory.resolveUrl, then
 * the identity, then a file extension. A boolean picks the portrait or landscape HD folder for
 * content and promo images. loadContentImage pairs that folder choice with a placeholder drawable
 * of the same orientation. getEtagForDimension picks a cache tag from a list by dimension and
 * falls back to a formatted date string when nothing matches.
 */
package app.abtesting;

import android.content.Context;
import android.widget.ImageView;

import com.veltevia.mirevio.view.model.ContentListItem;
import com.veltevia.ottandroidbuildvariant.home.model.ETagsItem;
import com.veltevia.waztv.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.network.ApiFactory;

public final class ImageUrls {
    public static final String bannerMobileKey = "bongoBannerMobile";

    public static final String bannerSpKey = "bongoBannerSP";

    /**
     * Shared instance assigned in the static block. The instance methods are reached through it,
     * while the address builders are static.
     */
    public static final ImageUrls instance;

    public final String getBannerMobileKey() {
        return bannerMobileKey;
    }

    public final String getBannerSpKey() {
        return bannerSpKey;
    }

    /**
     * Yields the resolved slide banner base followed by the identity and ".jpg". A null identity
     * gives a name ending in "null.jpg" through Java string concatenation.
     */
    public static final String getSlideImageUrl(String identity, boolean isTV) {
        return ApiFactory.resolveUrl("https://cdn.media.example/upload/slide/bannerMobile/") + identity + ".jpg";
    }

    public static final String getPromoImageUrl(String identity, boolean isTV) {
        // False selects the landscape HD folder and true the portrait one. For identity "abc" and
        // false, the result is the resolved landscape base followed by "abc.jpg".
        String url = (!isTV
                ? ApiFactory.resolveUrl("https://cdn.media.example/upload/content/landscape/hd/")
                : ApiFactory.resolveUrl("https://cdn.media.example/upload/content/portrait/hd/")) + identity + ".jpg";

        Intrinsics.stringPlus("getPromoImageUrl: url: ", url);
        return url;
    }

    public static final String getChannelImageUrl(String identity, boolean isTV) {
        // Channel images take a ".png" extension from a single SD folder, unlike the ".jpg"
        // content paths.
        String url = ApiFactory.resolveUrl("https://cdn.media.example/upload/channels/sd/") + identity + ".png";

        Intrinsics.stringPlus("getChannelImageUrl: url: ", url);
        return url;
    }

    /**
     * Builds the same string as getContentImageUrl, getContentImageUrlAlt and getPromoImageUrl for
     * the same arguments.
     */
    public static final String getContentImageUrlCopy(String identity, boolean isTV) {
        String url = (!isTV
                ? ApiFactory.resolveUrl("https://cdn.media.example/upload/content/landscape/hd/")
                : ApiFactory.resolveUrl("https://cdn.media.example/upload/content/portrait/hd/")) + identity + ".jpg";

        Intrinsics.stringPlus("getContentImageUrl: url: ", url);
        return url;
    }

    public static final String getContentImageUrl(String identity, boolean isTV) {
        String url = (!isTV
                ? ApiFactory.resolveUrl("https://cdn.media.example/upload/content/landscape/hd/")
                : ApiFactory.resolveUrl("https://cdn.media.example/upload/content/portrait/hd/")) + identity + ".jpg";

        Intrinsics.stringPlus("getContentImageUrl: url: ", url);
        return url;
    }

    /**
     * Returns the eTag of the first item whose dimension equals the argument, ignoring case. Items
     * with a null dimension are skipped, and a null argument never matches a non-null dimension,
     * so it reaches the fallback. For "hd" and items with "SD" and then "HD", the second item's
     * eTag is returned. The list itself must not be null.
     */
    public static final String getEtagForDimension(String dimension, List<? extends ETagsItem> eTagsItemList) {
        Intrinsics.checkNotNullParameter(eTagsItemList, "eTagsItemList");

        String eTagValue;
        // Only the fallback below uses this formatter, when no item matches, including when the
        // list is empty.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm", new Locale("en"));
        for (ETagsItem eTagsItem : eTagsItemList) {
            String propDimension = eTagsItem.getDimension();
            if (propDimension != null && StringsKt.equals(propDimension, dimension, true)) {
                eTagValue = eTagsItem.geteTag();
                return eTagValue;
            }
        }

        // With no match, the tag comes from DateFormatUtils.format using the English-locale
        // pattern above, not from the list.
        eTagValue = DateFormatUtils.format(sdf);
        return eTagValue;
    }

    /**
     * Instance form used by loadContentImage. True selects the portrait folder and false the
     * landscape one.
     */
    public final String getContentImageUrlAlt(String identity, boolean isTV) {
        String url = (!isTV
                ? ApiFactory.resolveUrl("https://cdn.media.example/upload/content/landscape/hd/")
                : ApiFactory.resolveUrl("https://cdn.media.example/upload/content/portrait/hd/")) + identity + ".jpg";

        Intrinsics.stringPlus("getContentImageUrl: url: ", url);
        return url;
    }

    /**
     * Get placeholder resource based on portrait flag
     */
    public final int getContentPlaceholderRes(boolean isPortrait) {
        // Must stay in step with the folder chosen in getContentImageUrlAlt so the placeholder and
        // the loaded image share an orientation.
        return isPortrait
                ? R.drawable.ph_content_portrait
                : R.drawable.ph_content_landscape;
    }


    /**
     * Load image using Glide with content item and placeholder
     */
    public final void loadContentImage(
            ContentListItem item,
            Context context,
            ImageView imageView,
            boolean isPortrait
    ) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // isPortrait is passed as the folder flag, so a portrait item gets both the portrait image
        // and the portrait placeholder. DiskCacheStrategy.ALL lets Glide keep source and
        // transformed images on disk.
        Glide.with(context)
                .load(getContentImageUrlAlt(item.getBongoId(), isPortrait))
                .placeholder(getContentPlaceholderRes(isPortrait))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    static {
        // Runs once when the class initializes.
        instance = new ImageUrls();
    }
}
