package app.player.listeners.subtitle;

/**
 * The side-loaded subtitle track of a playlist item: where the file is, its MIME type (for example
 * "text/vtt") and its language.
 */
public final class ChatInteractor {
    public final String url;
    public final String mimeType;
    public final String language;

    public ChatInteractor(String url, String mimeType, String language) {
        this.url = url;
        this.mimeType = mimeType;
        this.language = language;
    }

    @Override
    public String toString() {
        return "ChatInteractor{url='" + url + "', mimeType='" + mimeType + "', language='" + language + "'}";
    }
}
