/*
 * Holds session values as public static fields that any class can read or overwrite, kept for as
 * long as the process lives. Flags start false, and strings other than startScreen start null.
 */
package app.session2;

import androidx.annotation.Nullable;

import app.analytics.content.ContentData;

public class SessionState {

    /**
     * Stays home until some caller assigns another screen name.
     */
    public static String startScreen = "home";

    public static String pendingTitle = null;

    public static boolean sessionFlag = false;

    public static boolean isSubscribed = false;

    public static boolean isRecreated = false;

    public static boolean isAppUpdated = false;

    public static boolean viewAllOpened;

    public static String screenName;

    public static String sessionCategoryName;

    public static boolean pendingUserPref;

    public static boolean userPrefEnabled;

    public static String userPrefSlug;

    public static boolean fromOnboarding;

    public static boolean backPressed;

    @Nullable
    public static ContentData selectedContent;


    /**
     * Returns the currently selected content.
     * @return selected content
     */
    @Nullable
    public static ContentData getCurrentSelectedContent() {
        String message = "getCurrentSelectedContent: " + selectedContent;
        return selectedContent;
    }

    /**
     * Sets the currently selected content.
     */
    public static void setCurrentSelectedContent(@Nullable ContentData contentData) {
        String message = "setCurrentSelectedContent() called with: contentData = [" + contentData + "]";

        // Null is accepted and clears the current selection.
        SessionState.selectedContent = contentData;

    }
}
