/*
 * Holds the content of one notification: the title and body are fixed when it is built, while the
 * image url and the payload are set afterwards through setters. Either of those two stays null
 * until its setter is called.
 */
package shared.app.core.util.notification;

/**
 * What a push notification shows: title and body, an optional image url, and the deep-link payload
 * opened on tap.
 */
public class NotificationData {

    private final String title;
    private final String body;
    /**
     * Null until setImageUrl is called, and toString then prints it as the word null.
     */
    private String imageUrl;
    private String payload;

    public NotificationData(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "NotificationData{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", payload='" + payload + '\'' +
                '}';
    }
}
