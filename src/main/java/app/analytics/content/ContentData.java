/*
 * Mutable holder for one content item's analytics fields: id, title, type, owner, program title,
 * prime flag and subscription type. All fields are public and start as null or false until set.
 * There is no getter for isPrime, so readers use the field or the toString output.
 */
package app.analytics.content;

public class ContentData {

    public String contentId, title, contentType, owner, programTitle;
    public boolean isPrime;
    public String subsType;

    public ContentData() {}

    public String getContentId() {
        return contentId;
    }

    public String getOwner() {
        return owner;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public String getSubsType() {
        return subsType;
    }

    public String getTitle() {
        return title;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPrime(boolean prime) {
        isPrime = prime;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public void setSubsType(String subsType) {
        this.subsType = subsType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Each string field is printed in single quotes. A field that was never set prints as 'null'.
     * isPrime is printed without quotes.
     */
    @Override
    public String toString() {
        return "ContentData{" +
                "id='" + contentId + '\'' +
                ", title='" + title + '\'' +
                ", type='" + contentType + '\'' +
                ", owner='" + owner + '\'' +
                ", programTitle='" + programTitle + '\'' +
                ", isPrime=" + isPrime +
                ", subsType='" + subsType + '\'' +
                '}';
    }
}
