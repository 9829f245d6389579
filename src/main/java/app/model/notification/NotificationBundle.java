/*
 * Holds a notification's title, body, image, link and two ids as public fields. The constructor
 * fills only title and body, so the other four stay null until set. Only imageUrl and url have
 * setters; contentId and channelId are reached as fields. toString prints all six, showing "null"
 * for unset ones.
 */
package app.model.notification;

public class NotificationBundle {


    public String title, body, imageUrl, contentId, channelId,url;

    public NotificationBundle(String title, String body) {
        this.title = title;
        this.body = body;
    }


    public String getBody() {
        return body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "NotBundle{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", contentId='" + contentId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
