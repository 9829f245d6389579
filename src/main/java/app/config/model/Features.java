/*
 * Holds the feature section of a configuration document as sixteen nullable sub-objects, one per
 * JSON key, each read into a final field through Gson's @SerializedName mapping. Instances are
 * built either through the full constructor or through the mask constructor, which puts null in
 * place of each parameter whose bit is set. The no-argument constructor uses the mask constructor
 * to produce an all-null instance. Getters return the stored references unchanged, and equals,
 * hashCode and toString all walk the same sixteen fields in declaration order, so a field added to
 * one of them must be added to all.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Features {

    /**
     * Each field holds whatever Gson finds under the named key; a key absent from the JSON leaves
     * the field null, since nothing in this class replaces missing sections with defaults.
     */
    @SerializedName("removeAds")
    private final RemoveAds removeAds;

    @SerializedName("playerSettings")
    private final PlayerSettings playerSettings;

    @SerializedName("languageSwitcher")
    private final LanguageSwitcher languageSwitcher;

    @SerializedName("hdVideo")
    private final HdVideo hdVideo;

    @SerializedName("playerPreviewThumbnail")
    private final PlayerPreviewThumbnail playerPreviewThumbnail;

    @SerializedName("autoplayContent")
    private final AutoplayContent autoplayContent;

    @SerializedName("subscription")
    private final Subscription subscription;

    @SerializedName("login")
    private final Login login;

    @SerializedName("dataSaver")
    private final DataSaver dataSaver;

    @SerializedName("search")
    private final Search search;

    @SerializedName("chromecast")
    private final Chromecast chromecast;

    @SerializedName("videoAds")
    private final VideoAds videoAds;

    @SerializedName("downloads")
    private final Downloads downloads;

    @SerializedName("pictureInPicture")
    private final PictureInPicture pictureInPicture;

    @SerializedName("share")
    private final Share share;

    @SerializedName("addToFavourite")
    private final AddToFavourite addToFavourite;

    /**
     * Sets all sixteen sections to null, which gives Gson an empty instance whose fields it then
     * fills from the keys it finds.
     */
    public Features() {
        // 65535 is 2^16 - 1, so the sixteen low bits are all set, one per parameter, and every
        // argument is replaced by null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    /**
     * Stores each argument as given, with no null checks and no copying, so the instance shares
     * references with the caller.
     */
    public Features(RemoveAds removeAds, PlayerSettings playerSettings, LanguageSwitcher languageSwitcher, HdVideo hdVideo, PlayerPreviewThumbnail playerPreviewThumbnail, AutoplayContent autoplayContent, Subscription subscription, Login login, DataSaver dataSaver, Search search, Chromecast chromecast, VideoAds videoAds, Downloads downloads, PictureInPicture pictureInPicture, Share share, AddToFavourite addToFavourite) {
        this.removeAds = removeAds;
        this.playerSettings = playerSettings;
        this.languageSwitcher = languageSwitcher;
        this.hdVideo = hdVideo;
        this.playerPreviewThumbnail = playerPreviewThumbnail;
        this.autoplayContent = autoplayContent;
        this.subscription = subscription;
        this.login = login;
        this.dataSaver = dataSaver;
        this.search = search;
        this.chromecast = chromecast;
        this.videoAds = videoAds;
        this.downloads = downloads;
        this.pictureInPicture = pictureInPicture;
        this.share = share;
        this.addToFavourite = addToFavourite;
    }

    /**
     * Returns the stored section, or null when the key was missing from the source JSON or null
     * was passed in; the other getters below behave the same way.
     */
    public final RemoveAds getRemoveAds() {
        return this.removeAds;
    }

    public final PlayerSettings getPlayerSettings() {
        return this.playerSettings;
    }

    public final LanguageSwitcher getLanguageSwitcher() {
        return this.languageSwitcher;
    }

    public final PlayerPreviewThumbnail getPlayerPreviewThumbnail() {
        return this.playerPreviewThumbnail;
    }

    public final AutoplayContent getAutoplayContent() {
        return this.autoplayContent;
    }

    public final Subscription getSubscription() {
        return this.subscription;
    }

    public final Login getLogin() {
        return this.login;
    }

    public final DataSaver getDataSaver() {
        return this.dataSaver;
    }

    public final Chromecast getChromecast() {
        return this.chromecast;
    }

    public final VideoAds getVideoAds() {
        return this.videoAds;
    }

    public final Downloads getDownloads() {
        return this.downloads;
    }

    public final PictureInPicture getPictureInPicture() {
        return this.pictureInPicture;
    }

    /**
     * Two instances are equal when each of the sixteen sections matches under Intrinsics.areEqual,
     * which treats two nulls as equal and otherwise calls equals on the first value. The chain
     * stops at the first mismatch. Because the class is final, the instanceof test admits only
     * Features itself.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Features)) {
            return false;
        }
        Features features = (Features) o;
        return Intrinsics.areEqual(this.removeAds, features.removeAds) && Intrinsics.areEqual(this.playerSettings, features.playerSettings) && Intrinsics.areEqual(this.languageSwitcher, features.languageSwitcher) && Intrinsics.areEqual(this.hdVideo, features.hdVideo) && Intrinsics.areEqual(this.playerPreviewThumbnail, features.playerPreviewThumbnail) && Intrinsics.areEqual(this.autoplayContent, features.autoplayContent) && Intrinsics.areEqual(this.subscription, features.subscription) && Intrinsics.areEqual(this.login, features.login) && Intrinsics.areEqual(this.dataSaver, features.dataSaver) && Intrinsics.areEqual(this.search, features.search) && Intrinsics.areEqual(this.chromecast, features.chromecast) && Intrinsics.areEqual(this.videoAds, features.videoAds) && Intrinsics.areEqual(this.downloads, features.downloads) && Intrinsics.areEqual(this.pictureInPicture, features.pictureInPicture) && Intrinsics.areEqual(this.share, features.share) && Intrinsics.areEqual(this.addToFavourite, features.addToFavourite);
    }

    /**
     * Folds the sixteen section hashes left to right as h = (h + part) * 31, with a null section
     * counting as 0 and the last section added without the final multiply. Int overflow wraps
     * silently. An all-null instance therefore hashes to 0, and equal instances get equal hashes
     * because both methods read the same fields.
     */
    public int hashCode() {
        RemoveAds removeAds2 = this.removeAds;
        int i = 0;
        int hashCode = (removeAds2 == null ? 0 : removeAds2.hashCode()) * 31;
        PlayerSettings playerSettings2 = this.playerSettings;
        int hashCode2 = (hashCode + (playerSettings2 == null ? 0 : playerSettings2.hashCode())) * 31;
        LanguageSwitcher languageSwitcher2 = this.languageSwitcher;
        int hashCode3 = (hashCode2 + (languageSwitcher2 == null ? 0 : languageSwitcher2.hashCode())) * 31;
        HdVideo hdVideo2 = this.hdVideo;
        int hashCode4 = (hashCode3 + (hdVideo2 == null ? 0 : hdVideo2.hashCode())) * 31;
        PlayerPreviewThumbnail playerPreviewThumbnail2 = this.playerPreviewThumbnail;
        int hashCode5 = (hashCode4 + (playerPreviewThumbnail2 == null ? 0 : playerPreviewThumbnail2.hashCode())) * 31;
        AutoplayContent autoplayContent2 = this.autoplayContent;
        int hashCode6 = (hashCode5 + (autoplayContent2 == null ? 0 : autoplayContent2.hashCode())) * 31;
        Subscription subscription2 = this.subscription;
        int hashCode7 = (hashCode6 + (subscription2 == null ? 0 : subscription2.hashCode())) * 31;
        Login login2 = this.login;
        int hashCode8 = (hashCode7 + (login2 == null ? 0 : login2.hashCode())) * 31;
        DataSaver dataSaver2 = this.dataSaver;
        int hashCode9 = (hashCode8 + (dataSaver2 == null ? 0 : dataSaver2.hashCode())) * 31;
        Search search2 = this.search;
        int hashCode10 = (hashCode9 + (search2 == null ? 0 : search2.hashCode())) * 31;
        Chromecast chromecast2 = this.chromecast;
        int hashCode11 = (hashCode10 + (chromecast2 == null ? 0 : chromecast2.hashCode())) * 31;
        VideoAds videoAds2 = this.videoAds;
        int hashCode12 = (hashCode11 + (videoAds2 == null ? 0 : videoAds2.hashCode())) * 31;
        Downloads downloads2 = this.downloads;
        int hashCode13 = (hashCode12 + (downloads2 == null ? 0 : downloads2.hashCode())) * 31;
        PictureInPicture pictureInPicture2 = this.pictureInPicture;
        int hashCode14 = (hashCode13 + (pictureInPicture2 == null ? 0 : pictureInPicture2.hashCode())) * 31;
        Share share2 = this.share;
        int hashCode15 = (hashCode14 + (share2 == null ? 0 : share2.hashCode())) * 31;
        AddToFavourite addToFavourite2 = this.addToFavourite;
        // The last section is added without a multiply, so i stays 0 when it is null.
        if (addToFavourite2 != null) {
            i = addToFavourite2.hashCode();
        }
        return hashCode15 + i;
    }

    /**
     * Lists every section under its field name using that section's own toString; string
     * concatenation prints a null section as null.
     */
    public String toString() {
        return "Features(removeAds=" + this.removeAds + ", playerSettings=" + this.playerSettings + ", languageSwitcher=" + this.languageSwitcher + ", hdVideo=" + this.hdVideo + ", playerPreviewThumbnail=" + this.playerPreviewThumbnail + ", autoplayContent=" + this.autoplayContent + ", subscription=" + this.subscription + ", login=" + this.login + ", dataSaver=" + this.dataSaver + ", search=" + this.search + ", chromecast=" + this.chromecast + ", videoAds=" + this.videoAds + ", downloads=" + this.downloads + ", pictureInPicture=" + this.pictureInPicture + ", share=" + this.share + ", addToFavourite=" + this.addToFavourite + ")";
    }

    public final Search getSearch() {
        return this.search;
    }

    /**
     * Bit k of the mask, value 2^k, replaces the k-th parameter with null no matter what was
     * passed, and the trailing marker is never read. For example, a mask of 8 nulls only hdVideo,
     * and 65535 nulls all sixteen.
     */
    public Features(RemoveAds removeAds2, PlayerSettings playerSettings2, LanguageSwitcher languageSwitcher2, HdVideo hdVideo2, PlayerPreviewThumbnail playerPreviewThumbnail2, AutoplayContent autoplayContent2, Subscription subscription2, Login login2, DataSaver dataSaver2, Search search2, Chromecast chromecast2, VideoAds videoAds2, Downloads downloads2, PictureInPicture pictureInPicture2, Share share2, AddToFavourite addToFavourite2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Only the sixteen low bits are tested, so higher bits in the mask have no effect.
        this((i2 & 1) != 0 ? null : removeAds2, (i2 & 2) != 0 ? null : playerSettings2, (i2 & 4) != 0 ? null : languageSwitcher2, (i2 & 8) != 0 ? null : hdVideo2, (i2 & 16) != 0 ? null : playerPreviewThumbnail2, (i2 & 32) != 0 ? null : autoplayContent2, (i2 & 64) != 0 ? null : subscription2, (i2 & 128) != 0 ? null : login2, (i2 & 256) != 0 ? null : dataSaver2, (i2 & 512) != 0 ? null : search2, (i2 & 1024) != 0 ? null : chromecast2, (i2 & 2048) != 0 ? null : videoAds2, (i2 & 4096) != 0 ? null : downloads2, (i2 & 8192) != 0 ? null : pictureInPicture2, (i2 & 16384) != 0 ? null : share2, (i2 & 32768) != 0 ? null : addToFavourite2);
    }
}
