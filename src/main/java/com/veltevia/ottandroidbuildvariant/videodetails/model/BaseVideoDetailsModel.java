/*
 * Stores the parsed video details response in mostly final fields and builds the app's Embedded
 * model from it through convertedEmbedded. That method reads only the fields of the model passed
 * to it. It creates new ContentSources, Content, DownloadOption, RelatedContent and UserData
 * objects, replacing missing nested values with null, false, 0 or an empty list. The parsed
 * _embedded field is not read by the converter, and getEmbedded returns it unchanged. Only
 * defaultTitle and tvod can change after construction.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.SerializedName;

import app.video.playback.contract.dto.Advertisement2;
import app.video.playback.contract.dto.CastAndCrewItem2;
import app.video.playback.contract.dto.Category2;
import app.video.playback.contract.dto.ContentOwner2;
import app.video.playback.contract.dto.EpisodesItem2;
import app.video.playback.contract.dto.GenreItem2;
import app.video.playback.contract.dto.Program2;
import app.video.playback.contract.dto.RelatedContentItem2;
import app.video.playback.contract.dto.RolesItem2;
import app.video.playback.contract.dto.Sources2;
import app.video.playback.contract.dto.TagItem;
import app.video.playback.contract.dto.UserData2;

import java.util.ArrayList;
import java.util.List;

/*
Gson model of the video details response; convertedEmbedded maps it onto the Embedded structure.
* */
public
class BaseVideoDetailsModel {

    /**
     * Parsed as-is from the "_embedded" key; convertedEmbedded builds its own Embedded rather than
     * starting from this one.
     */
    @SerializedName("_embedded")
    private final Embedded embedded;

    /**
     * Source of the bitrate, the protection scheme type and the HLS, MPD and MP4 addresses copied
     * into ContentSources.
     */
    @SerializedName("sources")
    private final Sources2 sources;

    /**
     * Boxed so an absent key stays null; the converter turns null into 0, as it does for
     * introStarts and introEnds.
     */
    @SerializedName("nextStarts")
    private final Integer nextStarts;

    @SerializedName("defaultTitle")
    private String defaultTitle;

    @SerializedName("language")
    private final String language;

    @SerializedName("title")
    private final String title;

    @SerializedName("thirdPartyTrackingCode")
    private final String thirdPartyTrackingCode;

    @SerializedName("contentOwner")
    private final ContentOwner2 contentOwner;

    @SerializedName("castAndCrew")
    private final List<CastAndCrewItem2> castAndCrew;

    @SerializedName("duration")
    private final String duration;

    @SerializedName("assets")
    private final List<Object> assets;

    @SerializedName("imdbNumber")
    private final String imdbNumber;

    @SerializedName("content_type")
    private final String contentType;

    @SerializedName("advertisement")
    private final Advertisement2 advertisement;

    @SerializedName("genre")
    private final List<GenreItem2> genre;

    @SerializedName("season")
    private final Integer season;

    @SerializedName("id")
    private final String id;

    /**
     * Typed as Object, so Gson fills it with whatever map, list or primitive the JSON holds;
     * convertedEmbedded does not read it, nor assets, originalBroadcast or sourceIdent.
     */
    @SerializedName("saga")
    private final Object saga;

    @SerializedName("systemId")
    private final String systemId;

    @SerializedName("releaseDate")
    private final String releaseDate;

    @SerializedName("episodeNo")
    private final Integer episodeNo;

    @SerializedName("synopsis")
    private final String synopsis;

    @SerializedName("tags")
    private final List<TagItem> tags;

    @SerializedName("introEnds")
    private final Integer introEnds;

    @SerializedName("originalBroadcast")
    private final Object originalBroadcast;

    @SerializedName("source_ident")
    private final Object sourceIdent;

    @SerializedName("introStarts")
    private final Integer introStarts;

    /**
     * Boxed and mapped from "is_premium"; null means the key was missing, and it becomes false in
     * the converted Content.
     */
    @SerializedName("is_premium")
    private final Boolean premium;

    /**
     * Primitive, so a missing "isTvod" key leaves it false; it is not final because setTvod may
     * change it.
     */
    @SerializedName("isTvod")
    private boolean tvod;

    @SerializedName("category")
    private final Category2 category;

    /**
     * Uses the app's own DownloadOption type, the same type convertedEmbedded builds and places
     * inside Content.
     */
    @SerializedName("downloadOption")
    private final DownloadOption downloadOption;

    @SerializedName("relatedContent")
    private final List<RelatedContentItem2> relatedContents;

    @SerializedName("program")
    private final Program2 program;

    @SerializedName("campaign_url")
    private final String campaignUrl;

    @SerializedName("userData")
    private final UserData2 userData;

    /**
     * Assigns each argument to the field of the same name with no checks, so list arguments stay
     * shared with the caller.
     */
    public BaseVideoDetailsModel(
            Embedded embedded, Sources2 sources, Integer nextStarts, String defaultTitle, String language,
            String title, String thirdPartyTrackingCode, ContentOwner2 contentOwner, List<CastAndCrewItem2> castAndCrew,
            String duration, List<Object> assets, String imdbNumber, String contentType, Advertisement2 advertisement,
            List<GenreItem2> genre, Integer season, String id, Object saga, String systemId, String releaseDate, Integer episodeNo,
            String synopsis, List<TagItem> tags, Integer introEnds, Object originalBroadcast, Object sourceIdent, Integer introStarts,
            Boolean premium, boolean tvod, Category2 category, DownloadOption downloadOption, List<RelatedContentItem2> relatedContents,
            Program2 program, String campaignUrl, UserData2 userData
    ) {
        this.embedded = embedded;
        this.sources = sources;
        this.nextStarts = nextStarts;
        this.defaultTitle = defaultTitle;
        this.language = language;
        this.title = title;
        this.thirdPartyTrackingCode = thirdPartyTrackingCode;
        this.contentOwner = contentOwner;
        this.castAndCrew = castAndCrew;
        this.duration = duration;
        this.assets = assets;
        this.imdbNumber = imdbNumber;
        this.contentType = contentType;
        this.advertisement = advertisement;
        this.genre = genre;
        this.season = season;
        this.id = id;
        this.saga = saga;
        this.systemId = systemId;
        this.releaseDate = releaseDate;
        this.episodeNo = episodeNo;
        this.synopsis = synopsis;
        this.tags = tags;
        this.introEnds = introEnds;
        this.originalBroadcast = originalBroadcast;
        this.sourceIdent = sourceIdent;
        this.introStarts = introStarts;
        this.premium = premium;
        this.tvod = tvod;
        this.category = category;
        this.downloadOption = downloadOption;
        this.relatedContents = relatedContents;
        this.program = program;
        this.campaignUrl = campaignUrl;
        this.userData = userData;
    }

    /**
     * Passes null for every reference field and false for tvod, the only primitive, giving an
     * empty model; the thirty-five arguments follow the main constructor's order.
     */
    public BaseVideoDetailsModel() {
        this(null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, false, null,
                null, null, null, null, null);
    }

    /**
     * Maps the given model onto an {@link Embedded} with the structure used by the rest of the app.
     */
    public final Embedded convertedEmbedded(BaseVideoDetailsModel ktVideoDetailsModel) {
        // Built up step by step and returned at the end; the nested objects are new, and lists
        // from the source are copied entry by entry into new ArrayLists.
        Embedded embedded = new Embedded();
        ContentSources contentSources = new ContentSources();

        //set content sources
        contentSources.setBitrate(ktVideoDetailsModel.sources == null ? null : ktVideoDetailsModel.sources.getBitrate());
        // Each chain checks every link before the last call, so a missing sources,
        // protectionScheme or nested URL object yields null instead of an exception.
        contentSources.setProtectionScheme(ktVideoDetailsModel.sources == null || ktVideoDetailsModel.sources.getProtectionScheme() == null ? null : ktVideoDetailsModel.sources.getProtectionScheme().getType());
        Urls urls = new Urls();
        urls.setHls(ktVideoDetailsModel.sources == null || ktVideoDetailsModel.sources.getUrls() == null || ktVideoDetailsModel.sources.getUrls().getHls() == null ? null : ktVideoDetailsModel.sources.getUrls().getHls().getUrl());
        urls.setMpd(ktVideoDetailsModel.sources == null || ktVideoDetailsModel.sources.getUrls() == null || ktVideoDetailsModel.sources.getUrls().getMpd() == null ? null : ktVideoDetailsModel.sources.getUrls().getMpd().getUrl());
        // Unlike HLS and MPD, whose objects supply the address through getUrl, MP4 is copied
        // directly from the URLs object.
        urls.setMp4(ktVideoDetailsModel.sources == null || ktVideoDetailsModel.sources.getUrls() == null ? null : ktVideoDetailsModel.sources.getUrls().getMp4());
        contentSources.setUrls(urls);

        //setContent

        Content content = new Content(ktVideoDetailsModel.systemId, ktVideoDetailsModel.title, ktVideoDetailsModel.premium, ktVideoDetailsModel.tvod);
        content.setTitle(ktVideoDetailsModel.title);
        content.setDefaultTitle(ktVideoDetailsModel.defaultTitle);
        content.setLanguage(ktVideoDetailsModel.language);
        content.setDuration(ktVideoDetailsModel.duration == null ? null : ktVideoDetailsModel.duration.toString());
        // releaseDate feeds both the released date and the publication date.
        content.setReleasedDate(ktVideoDetailsModel.releaseDate);
        content.setPublicationDate(ktVideoDetailsModel.releaseDate);
        content.setLanguage(ktVideoDetailsModel.language);
        // Unboxes only after the null check, so a missing is_premium becomes false without a
        // NullPointerException.
        content.setPremium(ktVideoDetailsModel.premium == null ? false : ktVideoDetailsModel.premium);

        Synopsis synopsis = new Synopsis();
        synopsis.setDetailSynopsis(ktVideoDetailsModel.synopsis);
        content.setSynopsis(synopsis);

        // systemId becomes bongoId while id is copied separately, so the two identifiers stay
        // distinct in Content.
        content.setBongoId(ktVideoDetailsModel.systemId);
        content.setId(ktVideoDetailsModel.id);
        // Missing timing markers become 0; for example, introStarts null and introEnds 90 give
        // Content values 0 and 90.
        content.setIntroStarts(ktVideoDetailsModel.introStarts == null ? 0 : ktVideoDetailsModel.introStarts);
        content.setIntroEnds(ktVideoDetailsModel.introEnds == null ? 0 : ktVideoDetailsModel.introEnds);
        content.setNextStarts(ktVideoDetailsModel.nextStarts == null ? 0 : ktVideoDetailsModel.nextStarts);
        content.setThirdPartyTrackingCode(ktVideoDetailsModel.thirdPartyTrackingCode);
        // Content always gets a Category object, even when the source category is absent, in which
        // case its name is null.
        Category category = new Category();
        category.setName(ktVideoDetailsModel.category == null ? null : ktVideoDetailsModel.category.getName());
        content.setCategory(category);

        // A null list yields an empty genre list, while a null entry still yields a Genre with a
        // null name, so [A, null] becomes two Genres named A and null; tags follow the same rule.
        List<Genre> genreList = new ArrayList<>();
        if (ktVideoDetailsModel.genre != null) {
            for (GenreItem2 genreItem :
                    ktVideoDetailsModel.genre) {
                Genre genre = new Genre();
                genre.setName(genreItem == null ? null : genreItem.getName());
                genreList.add(genre);
            }
        }
        content.setGenre(genreList);

        List<Tag> tagList = new ArrayList<>();
        if (ktVideoDetailsModel.tags != null) {
            for (TagItem tagItem : ktVideoDetailsModel.tags) {
                Tag tag = new Tag();
                tag.setName(tagItem == null ? null : tagItem.getName());
                tagList.add(tag);
            }
        }
        content.setTags(tagList);

        // As with category, the owner object is always present and only its name can be null.
        ContentOwner contentOwner = new ContentOwner();
        contentOwner.setName(ktVideoDetailsModel.contentOwner == null ? null : ktVideoDetailsModel.contentOwner.getName());
        content.setContentOwner(contentOwner);


        List<CastAndCrew> castAndCrews = new ArrayList<>();
        List<Artist> artists = new ArrayList<>();
        List<Staring> staringList = new ArrayList<>();


        // Each cast item produces exactly one CastAndCrew and one Staring, so both lists match the
        // source length, null items included.
        if (ktVideoDetailsModel.castAndCrew != null) {
            for (CastAndCrewItem2 castAndCrewItem : ktVideoDetailsModel.castAndCrew) {
                Role role = new Role();
                List<Artist> artistList = new ArrayList<>();

                Artist artist = new Artist();
                if (castAndCrewItem != null && castAndCrewItem.getRoles() != null) {
                    // Each pass overwrites the role and artist names, so the last role wins: roles
                    // [Actor, Director] leave both default names as Director. A missing role name
                    // gives the Role an empty string, while the Artist keeps null.
                    for (RolesItem2 rolesItem : castAndCrewItem.getRoles()) {
                        role.setDefaultName(rolesItem == null || rolesItem.getName() == null ? "" : rolesItem.getName());
                        // Role.name holds the person's full name, not the role title.
                        role.setName(castAndCrewItem.getFirstName() + " " + castAndCrewItem.getLastName());

                        //artist
                        artist.setDefaultName(rolesItem == null ? null : rolesItem.getName());
                    }
                }
                // String concatenation turns null parts into the text null, so a null item gives
                // "null null" and a missing last name gives, for example, "Ann null".
                artist.setName((castAndCrewItem == null ? null : castAndCrewItem.getFirstName()) + " " + (castAndCrewItem == null ? null : castAndCrewItem.getLastName()));
                artistList.add(artist);

                CastAndCrew castAndCrew = new CastAndCrew();
                castAndCrew.setArtists(artistList);
                castAndCrew.setRole(role);

                // Staring receives the same Role and artist list objects as the CastAndCrew, so a
                // later change to either is visible through both.
                Staring staring = new Staring();
                staring.setRole(castAndCrew.getRole());
                staring.setArtists(castAndCrew.getArtists());

                castAndCrew.setRole(role);
                castAndCrew.setArtists(artistList);

                castAndCrews.add(castAndCrew);
                staringList.add(staring);

            }

        }

        //download
        DownloadOption downloadOption = new DownloadOption();
        // Fresh lists are always set, so fileQuality and availableOnPlatforms are never null in
        // the result, only possibly empty.
        List<String> stringList = new ArrayList<>();
        List<String> platformList = new ArrayList<>();


        // Each scalar download field falls back to null when the source has no download option.
        downloadOption.setProtectionScheme(ktVideoDetailsModel.downloadOption == null ? null : ktVideoDetailsModel.downloadOption.getProtectionScheme());
        downloadOption.setFileExtension(ktVideoDetailsModel.downloadOption == null ? null : ktVideoDetailsModel.downloadOption.getFileExtension());
        // Null quality strings are dropped here, unlike null genres or tags, so [HD, null] gives
        // just [HD]; platforms below are filtered the same way.
        if (ktVideoDetailsModel.downloadOption != null && ktVideoDetailsModel.downloadOption.getFileQuality() != null) {
            for (String fileQuality : ktVideoDetailsModel.downloadOption.getFileQuality()) {
                if (fileQuality != null) {
                    stringList.add(fileQuality);
                }
            }
        }
        downloadOption.setFileQuality(stringList);

        if (ktVideoDetailsModel.downloadOption != null && ktVideoDetailsModel.downloadOption.getAvailableOnPlatforms() != null) {
            for (String availableOnPlatform : ktVideoDetailsModel.downloadOption.getAvailableOnPlatforms()) {
                if (availableOnPlatform != null) {
                    platformList.add(availableOnPlatform);
                }
            }
        }

        downloadOption.setAvailableOnPlatforms(platformList);
        downloadOption.setExpiry(ktVideoDetailsModel.downloadOption == null ? null : ktVideoDetailsModel.downloadOption.getExpiry());
        downloadOption.setExpiryDays(ktVideoDetailsModel.downloadOption == null ? null : ktVideoDetailsModel.downloadOption.getExpiryDays());
        downloadOption.setExpiryTimestamp(ktVideoDetailsModel.downloadOption == null ? null : ktVideoDetailsModel.downloadOption.getExpiryTimestamp());
        //download options urls
        Urls urlsDownload = new Urls();
        // Only the HLS value is copied for downloads, taken as getHls returns it rather than
        // through getUrl as for streaming.
        urlsDownload.setHls(ktVideoDetailsModel.downloadOption == null ? null : ktVideoDetailsModel.downloadOption.getUrls() == null ? null : ktVideoDetailsModel.downloadOption.getUrls().getHls());
        downloadOption.setUrls(urlsDownload);

        //related
        List<RelatedContent> relatedContents = new ArrayList<>();
        if (ktVideoDetailsModel.relatedContents != null) {
            // Each related item maps title and systemId into title and bongoId; null entries still
            // add a RelatedContent with both values null.
            for (RelatedContentItem2 relatedContentItem : ktVideoDetailsModel.relatedContents) {
                RelatedContent relatedContent = new RelatedContent();
                relatedContent.setTitle(relatedContentItem == null ? null : relatedContentItem.getTitle());
                relatedContent.setBongoId(relatedContentItem == null ? null : relatedContentItem.getSystemId());
                relatedContents.add(relatedContent);
            }
        }

        //episode
        content.setProgram(ktVideoDetailsModel.program == null ? null : ktVideoDetailsModel.program.getTitle());
        // The program title goes into Content; each episode copies systemId, title and duration,
        // and a null episode still adds an empty Episode.
        List<Episode> episodes = new ArrayList<>();
        if (ktVideoDetailsModel.program != null && ktVideoDetailsModel.program.getEpisodes() != null) {
            for (EpisodesItem2 episodesItem : ktVideoDetailsModel.program.getEpisodes()) {
                Episode episode = new Episode();
                episode.setBongoId(episodesItem == null ? null : episodesItem.getSystemId());
                episode.setTitle(episodesItem == null ? null : episodesItem.getTitle());
                episode.setDuration(episodesItem == null ? null : episodesItem.getDuration());
                episodes.add(episode);
            }
        }

        // userData
        UserData userData = new UserData();
        userData.setUserRating(String.valueOf(ktVideoDetailsModel.userData == null ? null : ktVideoDetailsModel.userData.getUserRating()));
        // userLike falls back to false when either userData or its like flag is missing.
        userData.setUserLike(ktVideoDetailsModel.userData == null ? false : ktVideoDetailsModel.userData.getUserLike() == null ? false : ktVideoDetailsModel.userData.getUserLike());

        // The download option is attached only when at least one non-null platform survived
        // filtering; platforms [null] or a missing option leave Content's download option null.
        content.setDownloadOption(downloadOption.getAvailableOnPlatforms() == null || (downloadOption.getAvailableOnPlatforms().isEmpty()) ? null : downloadOption);
        content.setCastAndCrew(castAndCrews);
        content.setStaring(staringList);
        content.setEpisodes(episodes);
        content.setUserData(userData);

        // Related contents hang off Embedded rather than Content, while episodes, cast and user
        // data sit inside Content.
        embedded.setContentSources(contentSources);
        embedded.setContent(content);
        embedded.setCampaignUrl(ktVideoDetailsModel.campaignUrl);
        embedded.setRelatedContents(relatedContents);


        // The result always carries non-null contentSources, content and relatedContents; only
        // campaignUrl may be null here.
        return embedded;
    }

    public final Advertisement2 getAdvertisement() {
        return advertisement;
    }

    public final List<Object> getAssets() {
        return assets;
    }

    public final String getCampaignUrl() {
        return campaignUrl;
    }

    public final List<CastAndCrewItem2> getCastAndCrew() {
        return castAndCrew;
    }

    public final Category2 getCategory() {
        return category;
    }

    public final ContentOwner2 getContentOwner() {
        return contentOwner;
    }

    public final String getContentType() {
        return contentType;
    }

    public final String getDefaultTitle() {
        return defaultTitle;
    }

    public final DownloadOption getDownloadOption() {
        return downloadOption;
    }

    public final String getDuration() {
        return duration;
    }

    public final Embedded getEmbedded() {
        return embedded;
    }

    public final Integer getEpisodeNo() {
        return episodeNo;
    }

    public final List<GenreItem2> getGenre() {
        return genre;
    }

    public final String getId() {
        return id;
    }

    public final String getImdbNumber() {
        return imdbNumber;
    }

    public final Integer getIntroEnds() {
        return introEnds;
    }

    public final Integer getIntroStarts() {
        return introStarts;
    }

    public final String getLanguage() {
        return language;
    }

    public final Integer getNextStarts() {
        return nextStarts;
    }

    public final Object getOriginalBroadcast() {
        return originalBroadcast;
    }

    public final Program2 getProgram() {
        return program;
    }

    public final List<RelatedContentItem2> getRelatedContents() {
        return relatedContents;
    }

    public final String getReleaseDate() {
        return releaseDate;
    }

    public final Object getSaga() {
        return saga;
    }

    public final Integer getSeason() {
        return season;
    }

    public final Object getSourceIdent() {
        return sourceIdent;
    }

    public final Sources2 getSources() {
        return sources;
    }

    public final String getSynopsis() {
        return synopsis;
    }

    public final String getSystemId() {
        return systemId;
    }

    public final List<TagItem> getTags() {
        return tags;
    }

    public final String getThirdPartyTrackingCode() {
        return thirdPartyTrackingCode;
    }

    public final String getTitle() {
        return title;
    }

    public final UserData2 getUserData() {
        return userData;
    }

    /**
     * Returns the boxed value, so callers get null when is_premium was absent; convertedEmbedded
     * maps that case to false.
     */
    public final Boolean isPremium() {
        return premium;
    }

    public final boolean isTvod() {
        return tvod;
    }

    /**
     * defaultTitle and tvod are the only non-final fields, hence the only setters.
     */
    public final void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public final void setTvod(boolean tvod) {
        this.tvod = tvod;
    }
}
