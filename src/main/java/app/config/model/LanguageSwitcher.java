/*
 * Names one feature section as an AccessFlags type, adding no fields.
 */
package app.config.model;

public final class LanguageSwitcher extends AccessFlags {
    public LanguageSwitcher() {
        super(null, null, 3, null);
    }
}
