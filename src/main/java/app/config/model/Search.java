/*
 * An AccessFlags type with no members; the base gets null arguments and 3.
 */
package app.config.model;

public final class Search extends AccessFlags {
    public Search() {
        super(null, null, 3, null);
    }
}
