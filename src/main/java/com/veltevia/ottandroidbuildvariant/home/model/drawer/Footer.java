/*
 * Gson model for the drawer footer's links: app store links, FAQ, terms and privacy pages, and
 * social pages, each read from the JSON key in its annotation. Only getters exist, so values come
 * only from parsing, and a key absent from the response makes its getter return null.
 */
package com.veltevia.ottandroidbuildvariant.home.model.drawer;

import com.google.gson.annotations.SerializedName;

public class Footer {
    /**
     * The order of fields has no effect on parsing, because Gson maps each one by key name.
     */
    @SerializedName("android_app_link")
    private String androidAppLink;
    @SerializedName("faq_url")
    private String faqUrl;
    @SerializedName("youtube_page")
    private String youtubePage;
    @SerializedName("tos_url")
    private String tosUrl;
    @SerializedName("fb_page")
    private String fbPage;
    @SerializedName("privacy_url")
    private String privacyUrl;
    @SerializedName("ios_app_link")
    private String iosAppLink;
    @SerializedName("instagram_page")
    private String instagramPage;

    public String getAndroidAppLink() {
        return androidAppLink;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public String getFbPage() {
        return fbPage;
    }

    public String getInstagramPage() {
        return instagramPage;
    }

    public String getIosAppLink() {
        return iosAppLink;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getTosUrl() {
        return tosUrl;
    }

    public String getYoutubePage() {
        return youtubePage;
    }
}
