package com.veltevia.ottandroidbuildvariant.base.model;

import app.subscription.ui2.AccessType;

/**
 * The last click that needed a login or a subscription first, kept in AppState so that it can be
 * replayed afterwards. contentType with shouldOpen names a content, channel or package list to
 * open; lastPage names a page of the account area ("my_account", "my_favorite", "my_watchlist",
 * "my_download") or "package_list".
 */
public class LastContentClick {

    private String bongoId;

    private String contentId;

    private String channelSlug;

    private ContentType contentType;

    // "tvod", "svod" or "free", as SubscriptionHelper.getPackageTypeName names them.
    private String contentSubscriptionType;

    private String lastPage;

    private boolean shouldOpen;

    public String getBongoId() {
        return bongoId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getChannelSlug() {
        return channelSlug;
    }

    public void setChannelSlug(String channelSlug) {
        this.channelSlug = channelSlug;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public String getContentSubscriptionType() {
        return contentSubscriptionType;
    }

    public void setContentSubscriptionType(String contentSubscriptionType) {
        this.contentSubscriptionType = contentSubscriptionType;
    }

    public String getLastPage() {
        return lastPage;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isShouldOpen() {
        return shouldOpen;
    }

    public void setShouldOpen(boolean shouldOpen) {
        this.shouldOpen = shouldOpen;
    }

    public boolean isContent() {
        return contentType == ContentType.CONTENT;
    }

    public boolean isChannel() {
        return contentType == ContentType.CHANNEL;
    }

    public boolean isPackageList() {
        return contentType == ContentType.PACKAGE_LIST;
    }

    public boolean isTvodContent() {
        return AccessType.TVOD.name().equalsIgnoreCase(contentSubscriptionType);
    }

    public boolean isMyAccount() {
        return "my_account".equalsIgnoreCase(lastPage);
    }

    public boolean isMyFavorite() {
        return "my_favorite".equalsIgnoreCase(lastPage);
    }

    public boolean isMyWatchlist() {
        return "my_watchlist".equalsIgnoreCase(lastPage);
    }

    public boolean isMyDownload() {
        return "my_download".equalsIgnoreCase(lastPage);
    }

    /**
     * The package list saved as a page (by the onboarding "buy plan" button), not as a click.
     */
    public boolean isPackageList2() {
        return "package_list".equalsIgnoreCase(lastPage);
    }

    @Override
    public String toString() {
        return "LastContentClick{bongoId='" + bongoId + "', contentId='" + contentId + "', channelSlug='" + channelSlug
                + "', contentType=" + contentType + ", contentSubscriptionType='" + contentSubscriptionType
                + "', lastPage='" + lastPage + "', shouldOpen=" + shouldOpen + "}";
    }
}
