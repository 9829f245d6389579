/*
 * Two sources, search or others; all() returns both in a new array.
 */
package app.subscription.ui2;

public enum SearchSource {
    search,
    others;

    public static final SearchSource[] all() {
        return new SearchSource[]{search, others};
    }
}
