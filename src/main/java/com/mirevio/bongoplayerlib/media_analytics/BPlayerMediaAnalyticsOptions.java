/*
 * Per-item metadata a caller fills in and hands to an analytics tracker along with the player: an
 * id, a title and a live flag, a long list of free-text descriptive tags, a watch-time string and
 * a byte total. Every field is public and also has a plain setter and getter with no checking or
 * conversion, so any field may be null. toString lists all fields except the byte total.
 */
package com.mirevio.bongoplayerlib.media_analytics;

public class BPlayerMediaAnalyticsOptions {

    /**
     * id, title and isLive are the only fields the three-argument constructor sets; the rest start
     * null, false or 0.
     */
    public String id;
    public String title;
    /**
     * The only boolean flag; isPrime and isOriginal below are Strings, so their text is stored
     * exactly as given.
     */
    public boolean isLive;
    public String subPackage;
    public String season;
    public String tvShow;
    public String episodeTitle;
    public String gracenoteId;
    public String type;
    public String genre;
    public String language;
    public String cost;
    public String playbackType;
    public String program;
    public String contentResource;
    public String imdbId;
    public String isPrime;
    public String filename;
    /**
     * Separate from id; nothing here copies one into the other or keeps them in step.
     */
    public String content_id;
    public String director;
    public String owner;
    public String parental;
    public String rating;
    public String audioType;
    public String audioChannels;
    public String subscribedGatewayName;
    public String userMsisdn;
    public String platform;
    public String utmSource;
    public String utmCampaignName;
    public String utmMedium;
    public String userEntryPage;
    public String casts;
    public String isOriginal;
    public String appReleaseVersion;
    /**
     * Held as a String; no parsing or unit is applied here.
     */
    public String watchTime;
    /**
     * Defaults to 0 and is the one field toString leaves out.
     */
    public long totalBytes;

    /**
     * Leaves every field at its default; callers fill it through the setters or the public fields.
     */
    public BPlayerMediaAnalyticsOptions() {
    }

    /**
     * Sets only identity and live flag; descriptive tags come afterwards through setters.
     */
    public BPlayerMediaAnalyticsOptions(String id, String title, boolean isLive) {
        this.id = id;
        this.title = title;
        this.isLive = isLive;
    }

    /**
     * Each setter below stores its argument unchanged, null included, and returns nothing, so
     * calls cannot be chained.
     */
    public void setSubPackage(String subPackage) {
        this.subPackage = subPackage;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setTvShow(String tvShow) {
        this.tvShow = tvShow;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setGracenoteId(String gracenoteId) {
        this.gracenoteId = gracenoteId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setPlaybackType(String playbackType) {
        this.playbackType = playbackType;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setContentResource(String contentResource) {
        this.contentResource = contentResource;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }

    public void setIsPrime(String isPrime) {
        this.isPrime = isPrime;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * The name keeps the field's underscore, unlike the camel-case setters around it.
     */
    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setParental(String parental) {
        this.parental = parental;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public void setAudioChannels(String audioChannels) {
        this.audioChannels = audioChannels;
    }

    public void setSubscribedGatewayName(String subscribedGatewayName) {
        this.subscribedGatewayName = subscribedGatewayName;
    }

    public void setUserMsisdn(String userMsisdn) {
        this.userMsisdn = userMsisdn;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmCampaignName(String utmCampaignName) {
        this.utmCampaignName = utmCampaignName;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUserEntryPage(String userEntryPage) {
        this.userEntryPage = userEntryPage;
    }

    public void setCasts(String casts) {
        this.casts = casts;
    }

    public void setIsOriginal(String isOriginal) {
        this.isOriginal = isOriginal;
    }

    public void setAppReleaseVersion(String appReleaseVersion) {
        this.appReleaseVersion = appReleaseVersion;
    }

    /**
     * Getters return stored values as they are; unset tags come back null.
     */
    public String getSubPackage() {
        return subPackage;
    }

    public String getSeason() {
        return season;
    }

    public String getTvShow() {
        return tvShow;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getGracenoteId() {
        return gracenoteId;
    }

    public String getType() {
        return type;
    }

    public String getGenre() {
        return genre;
    }

    public String getLanguage() {
        return language;
    }

    public String getCost() {
        return cost;
    }

    public String getPlaybackType() {
        return playbackType;
    }

    public String getProgram() {
        return program;
    }

    public String getContentResource() {
        return contentResource;
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getIsPrime() {
        return isPrime;
    }

    public String getFilename() {
        return filename;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getDirector() {
        return director;
    }

    public String getOwner() {
        return owner;
    }

    public String getParental() {
        return parental;
    }

    public String getRating() {
        return rating;
    }

    public String getAudioType() {
        return audioType;
    }

    public String getAudioChannels() {
        return audioChannels;
    }

    public String getSubscribedGatewayName() {
        return subscribedGatewayName;
    }

    public String getUserMsisdn() {
        return userMsisdn;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmCampaignName() {
        return utmCampaignName;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUserEntryPage() {
        return userEntryPage;
    }

    public String getCasts() {
        return casts;
    }

    public String getIsOriginal() {
        return isOriginal;
    }

    public String getAppReleaseVersion() {
        return appReleaseVersion;
    }

    /**
     * id and title can be replaced after construction; nothing ties them to the constructor's
     * values.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Setter for isLive under the name setLive; the matching getter is isLive().
     */
    public void setLive(boolean live) {
        isLive = live;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    /**
     * null unless setWatchTime was called.
     */
    public String getWatchTime() {
        return watchTime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * 0 unless setTotalBytes was called; BPlayerMediaAnalytics declares its own getTotalBytes and
     * setTotalBytes, separate from this field.
     */
    public long getTotalBytes() {
        return totalBytes;
    }

    /**
     * Any long is accepted, negatives included; no check is made.
     */
    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * One line with each String field in single quotes and isLive bare; a null tag prints as
     * 'null'. For id "a1", no title and a live item it begins
     * BPlayerMediaAnalyticsOptions{id='a1', title='null', isLive=true, and totalBytes never
     * appears.
     */
    @Override
    public String toString() {
        return "BPlayerMediaAnalyticsOptions{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", isLive=" + isLive +
                ", subPackage='" + subPackage + '\'' +
                ", season='" + season + '\'' +
                ", tvShow='" + tvShow + '\'' +
                ", episodeTitle='" + episodeTitle + '\'' +
                ", gracenoteId='" + gracenoteId + '\'' +
                ", type='" + type + '\'' +
                ", genre='" + genre + '\'' +
                ", language='" + language + '\'' +
                ", cost='" + cost + '\'' +
                ", playbackType='" + playbackType + '\'' +
                ", program='" + program + '\'' +
                ", contentResource='" + contentResource + '\'' +
                ", imdbId='" + imdbId + '\'' +
                ", isPrime='" + isPrime + '\'' +
                ", filename='" + filename + '\'' +
                ", content_id='" + content_id + '\'' +
                ", director='" + director + '\'' +
                ", owner='" + owner + '\'' +
                ", parental='" + parental + '\'' +
                ", rating='" + rating + '\'' +
                ", audioType='" + audioType + '\'' +
                ", audioChannels='" + audioChannels + '\'' +
                ", subscribedGatewayName='" + subscribedGatewayName + '\'' +
                ", userMsisdn='" + userMsisdn + '\'' +
                ", platform='" + platform + '\'' +
                ", utmSource='" + utmSource + '\'' +
                ", utmCampaignName='" + utmCampaignName + '\'' +
                ", utmMedium='" + utmMedium + '\'' +
                ", userEntryPage='" + userEntryPage + '\'' +
                ", casts='" + casts + '\'' +
                ", isOriginal='" + isOriginal + '\'' +
                ", appReleaseVersion='" + appReleaseVersion + '\'' +
                ", watchTime='" + watchTime + '\'' +
                '}';
    }
}
