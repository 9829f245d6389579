/*
 * An AccessFlags type with no members; built from null arguments and 3.
 */
package app.config.model;

public final class DataSaver extends AccessFlags {
    public DataSaver() {
        super(null, null, 3, null);
    }
}
