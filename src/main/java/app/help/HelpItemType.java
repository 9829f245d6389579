/*
 * Kinds of help row; the adapter picks each row's click action by this value.
 */
package app.help;

public enum HelpItemType {
    INTERNET_SPEED_TEST,
    TERMS_OF_USE,
    PRIVACY_POLICY,
    FAQ,
    FEEDBACK,
    CONTACT;

    /**
     * Returns a new array in declaration order on each call, so callers may change it.
     */
    public static final HelpItemType[] allTypes() {
        return new HelpItemType[]{INTERNET_SPEED_TEST, TERMS_OF_USE, PRIVACY_POLICY, FAQ, FEEDBACK, CONTACT};
    }
}
