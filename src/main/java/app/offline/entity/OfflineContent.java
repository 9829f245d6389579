/*
 * Room entity for one downloaded item in the "content" table, keyed by a non-null contentId.
 * Besides plain columns, it stores the content and selected-episode models as strings, which
 * getContent and getSelectedEpisode turn into objects through CommonUtils on each call.
 * getDuration takes the episode's duration when an episode is selected, otherwise the content's.
 * The is_selected column holds the selection flag that the download adapter toggles.
 */
package app.offline.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.SelectedEpisode;

import app.abtesting.CommonUtils;

@Entity(tableName = "content")
public class OfflineContent {
    /**
     * Room requires a non-null primary key; createDummyContent fills it with a fixed id.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    public String contentId;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "content_model")
    public String contentModel;

    @ColumnInfo(name = "selected_episode_model")
    public String selectedEpisodeModel;

    @ColumnInfo(name = "url")
    public String url;

    @ColumnInfo(name = "quality")
    public int quality;

    /**
     * Boxed Double, so a missing size is stored as null.
     */
    @ColumnInfo(name = "size")
    public Double size;

    @ColumnInfo(name = "is_episode")
    public boolean isEpisode;

    @ColumnInfo(name = "serial_id")
    public String serialId;

    @ColumnInfo(name = "path")
    public String path;

    /**
     * Whole percent: bind copies the truncated live value here, and markDownloadCompleted sets it
     * to 100.
     */
    @ColumnInfo(name = "downloaded_percentage")
    public int downloadedPercentage;

    @ColumnInfo(name = "is_download_only_wifi")
    public boolean isDownloadOnlyWifi;

    @ColumnInfo(name = "is_download_pause")
    public boolean isDownloadPause;

    @ColumnInfo(name = "expire_date")
    public String expireDate;

    @ColumnInfo(name = "created_date")
    public String createdDate;

    @ColumnInfo(name = "updated_date")
    public String updatedDate;

    /**
     * Stored like the other columns, so updating this item through the DAO also writes its current
     * selection flag.
     */
    @ColumnInfo(name = "is_selected")
    public boolean isSelected;

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedEpisodeModel(String selectedEpisodeModel) {
        this.selectedEpisodeModel = selectedEpisodeModel;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setSize(Double size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Computed by CommonUtils on each call; nothing is cached here.
     */
    public Content getContent() {
        return CommonUtils.getContent(this);
    }

    /**
     * hasSelectedEpisode also calls getSelectedEpisode, so the episode is looked up twice on the
     * episode branch.
     */
    public String getDuration() {
        if (hasSelectedEpisode()) {
            return getSelectedEpisode().getDuration();
        } else {
            return getContent().getDuration();
        }
    }

    public String getContentModel() {
        return contentModel;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getDownloadedPercentage() {
        return downloadedPercentage;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getContentId() {
        return contentId;
    }

    public String getPath() {
        return path;
    }

    public int getQuality() {
        return quality;
    }

    public SelectedEpisode getSelectedEpisode() {
        return CommonUtils.getSelectedEpisode(this);
    }


    public String getSelectedEpisodeModel() {
        return selectedEpisodeModel;
    }

    public String getSerialId() {
        return serialId;
    }

    public Double getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownloadOnlyWifi() {
        return isDownloadOnlyWifi;
    }

    public boolean isDownloadPause() {
        return isDownloadPause;
    }

    /**
     * True when CommonUtils yields an episode for this item.
     */
    public boolean hasSelectedEpisode() {
        return getSelectedEpisode() != null;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every column except is_selected; selectedEpisodeModel appears under the label
        // selectedEpisode.
        return "OContent{" +
                "id='" + contentId + '\'' +
                ", title='" + title + '\'' +
                ", contentModel='" + contentModel + '\'' +
                ", selectedEpisode='" + selectedEpisodeModel + '\'' +
                ", url='" + url + '\'' +
                ", quality=" + quality +
                ", size=" + size +
                ", isEpisode=" + isEpisode +
                ", serialId='" + serialId + '\'' +
                ", path='" + path + '\'' +
                ", downloadedPercentage=" + downloadedPercentage +
                ", isDownloadOnlyWifi=" + isDownloadOnlyWifi +
                ", isDownloadPause=" + isDownloadPause +
                ", expireDate='" + expireDate + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                '}';
    }

    public void setContentModel(String contentModel) {
        this.contentModel = contentModel;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDownloadOnlyWifi(boolean downloadOnlyWifi) {
        isDownloadOnlyWifi = downloadOnlyWifi;
    }

    public void setDownloadPause(boolean downloadPause) {
        isDownloadPause = downloadPause;
    }

    public void setDownloadedPercentage(int downloadedPercentage) {
        this.downloadedPercentage = downloadedPercentage;
    }

    public void setEpisode(boolean episode) {
        isEpisode = episode;
    }
}
