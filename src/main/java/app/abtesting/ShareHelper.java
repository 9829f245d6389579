package app.abtesting;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the public web links of the app and hands text to the system share sheet. The web
 * address is kept in one shared instance; HomeActivity.clearGlobalState drops it together with
 * ApiFactory.instance, and the next call makes a new one.
 */
public final class ShareHelper {

    public static ShareHelper instance;

    private static final String WEB_BASE_URL = "https://www.streaming.example";

    public final String webBaseUrl;

    private ShareHelper(String webBaseUrl) {
        this.webBaseUrl = webBaseUrl;
    }

    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper(WEB_BASE_URL);
        }
        return instance;
    }

    /**
     * The absolute address of a web path, for example "%s/faq" gives
     * "https://www.streaming.example/%s/faq"; the caller fills in the language.
     */
    public static String getUrlFormat(String path) {
        return getInstance().webBaseUrl + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Shares a web path of the app, for example "en/watch?v=abc", as its absolute link. A value
     * that is already a full link is shared as it is.
     */
    public static void share(Context context, String link, String title) {
        String url = link.startsWith("http://") || link.startsWith("https://") ? link : getUrlFormat(link);
        shareText(context, url, title);
    }

    /**
     * Opens the system chooser for plain text, with title as the chooser title and the subject.
     */
    public static void shareText(Context context, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
