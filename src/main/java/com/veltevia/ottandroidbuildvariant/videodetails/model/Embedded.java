/*
 * Holds the embedded payload of a video-details response: the Content record, its ContentSources,
 * an optional selected episode, advertisement data, a campaign URL, related contents and a premium
 * flag. It is a plain Gson target with getters and setters and no logic; absent keys leave
 * references null and isPremium false.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {

    @Expose
    @SerializedName("selected_episode")
    private SelectedEpisode selectedEpisode;

    @Expose
    @SerializedName("content")
    private Content content;

    @SerializedName("sources")
    private ContentSources sources;

    /**
     * This isPremium is separate from Content.premium; both read a key named is_premium but at
     * different levels of the JSON, so the two can hold different values.
     */
    @Expose
    @SerializedName("is_premium")
    private boolean isPremium;

    @Expose
    @SerializedName("advertisement")
    private Advertisement advertisement;

    @Expose
    @SerializedName("campaign_url")
    private String campaignUrl;

    @Expose
    @SerializedName("relatedContents")
    private List<RelatedContent> relatedContents = null;

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public Content getContent() {
        return content;
    }

    public ContentSources getContentSources() {
        return sources;
    }

    public boolean getIsPremium() {
        return isPremium;
    }

    public List<RelatedContent> getRelatedContents() {
        return relatedContents;
    }

    public SelectedEpisode getSelectedEpisode() {
        return selectedEpisode;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public void setCampaignUrl(String campaignUrl) {
        this.campaignUrl = campaignUrl;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setContentSources(ContentSources sources) {
        this.sources = sources;
    }

    public void setIsPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    public void setRelatedContents(List<RelatedContent> relatedContents) {
        this.relatedContents = relatedContents;
    }

    public void setSelectedEpisode(SelectedEpisode selectedEpisode) {
        this.selectedEpisode = selectedEpisode;
    }
}
