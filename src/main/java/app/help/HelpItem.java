/*
 * Immutable value holding a help row's title, its HelpItemType and whether it reacts to clicks.
 * Equality and hash cover all three fields.
 */
package app.help;

import kotlin.jvm.internal.Intrinsics;

public final class HelpItem {
    public final boolean clickable;
    public final String title;
    public final HelpItemType type;

    /**
     * name and type must be non-null; the checks throw before any field is set.
     */
    public HelpItem(String name, HelpItemType type, boolean clickable) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = name;
        this.type = type;
        this.clickable = clickable;
    }

    public final String getTitle() {
        return this.title;
    }

    public final HelpItemType getType() {
        return this.type;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HelpItem)) {
            return false;
        }
        HelpItem helpItem = (HelpItem) other;
        if (!Intrinsics.areEqual(this.title, helpItem.title) || this.type != helpItem.type) {
            return false;
        }
        return this.clickable == helpItem.clickable;
    }

    @Override
    public int hashCode() {
        // The fields are combined with multiplier 31. A title hash h and type hash t give (h*31 +
        // t)*31, plus 1 when the item is clickable, so two items that differ only in clickable
        // have hashes one apart.
        int result = ((this.title.hashCode() * 31) + this.type.hashCode()) * 31;
        return result + (this.clickable ? 1 : 0);
    }

    @Override
    public String toString() {
        // The text labels the title as name and the flag as isClickable.
        return "HelpAndSupportItem(name=" + this.title + ", type=" + this.type + ", isClickable=" + this.clickable + ')';
    }
}
