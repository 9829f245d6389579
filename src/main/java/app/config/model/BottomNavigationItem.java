/*
 * Describes one bottom navigation entry read from JSON: page slug and id, icon and icon type, a
 * localized Name, platform id, position and type, all nullable. A public mutable tag lets callers
 * attach any object after deserialization. The tag is left out of equals, hashCode and toString,
 * so setting it never changes how an item behaves in hash-based collections. getDisplayName picks
 * the Bengali or English label from the Name by calling CommonUtils.isBengaliLanguage(). Because
 * it asks on each call, the result follows that setting. id, platformId, position, pageId and type
 * have no getters.
 */
package app.config.model;

import app.abtesting.CommonUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigationItem {
    @SerializedName("pageSlug")
    private final String pageSlug;
    @SerializedName("iconType")
    private final String iconType;
    @SerializedName("name")
    private final Name name;
    @SerializedName("icon")
    private final String icon;
    @SerializedName("id")
    private final String id;

    @SerializedName("platformId")
    private final String platformId;
    /**
     * Boxed Integer, so a missing position is null, which is distinct from an explicit 0.
     */
    @SerializedName("position")
    private final Integer position;

    @SerializedName("pageId")
    private final String pageId;
    @SerializedName("type")
    private final String type;

    /**
     * Has no JSON annotation and is left out of every value method; it defaults to null and
     * changes only through setTag or direct assignment.
     */
    public Object tag;

    public BottomNavigationItem(){
        // Mask 511 is 2^9 - 1, one bit for each of the nine JSON-backed parameters, so every field
        // starts null; tag is not a parameter.
        this((String) null, (String) null, (Name) null, (String) null, (String) null, (String) null, (Integer) null, (String) null, (String) null, 511, (DefaultConstructorMarker) null);
    }

    public BottomNavigationItem(String pageSlug, String iconType, Name name, String icon, String id, String platformId, Integer position, String pageId, String type) {
        this.pageSlug = pageSlug;
        this.iconType = iconType;
        this.name = name;
        this.icon = icon;
        this.id = id;
        this.platformId = platformId;
        this.position = position;
        this.pageId = pageId;
        this.type = type;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public BottomNavigationItem(String pageSlug, String iconType, Name name, String icon, String id, String platformId, Integer position, String pageId, String type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : pageSlug, (mask & 2) != 0 ? null : iconType, (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? null : icon, (mask & 16) != 0 ? null : id, (mask & 32) != 0 ? null : platformId,
                (mask & 64) != 0 ? null : position, (mask & 128) != 0 ? null : pageId, (mask & 256) != 0 ? null : type);
    }

    /**
     * Returns whatever was last stored through setTag or direct assignment, or null if neither has
     * happened.
     */
    public final Object getTag() {
        return this.tag;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getIconType() {
        return this.iconType;
    }

    public final Name getName() {
        return this.name;
    }

    public final String getPageSlug() {
        return this.pageSlug;
    }

    /**
     * Reads the language flag on every call rather than caching it.
     */
    public final String getDisplayName() {
        boolean isBengali = CommonUtils.isBengaliLanguage();

        // A null name gives null in either language; when isBengaliLanguage() is false, the
        // English value is used.
        return !isBengali ? (this.name == null ? null : this.name.getEnglish()) : (this.name == null ? null : this.name.getBengali());
    }
    public final void setTag( Object tag) {
        this.tag = tag;
    }
    @Override
    public boolean equals( Object other) {
        if (this != other) {
            if (other instanceof BottomNavigationItem) {
                BottomNavigationItem that = (BottomNavigationItem)other;
                // Compares all nine JSON-backed fields in declaration order with null-safe
                // Intrinsics.areEqual, so two items that differ only in tag are equal.
                if (Intrinsics.areEqual(this.pageSlug, that.pageSlug) && Intrinsics.areEqual(this.iconType, that.iconType) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.icon, that.icon) && Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.platformId, that.platformId) && Intrinsics.areEqual(this.position, that.position) && Intrinsics.areEqual(this.pageId, that.pageId) && Intrinsics.areEqual(this.type, that.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = this.pageSlug;
        int typeHash = 0;
        int pageSlugHash;
        if (text == null) {
            pageSlugHash = 0;
        } else {
            pageSlugHash = text.hashCode();
        }

        text = this.iconType;
        int iconTypeHash;
        if (text == null) {
            iconTypeHash = 0;
        } else {
            iconTypeHash = text.hashCode();
        }

        Name name = this.name;
        int nameHash;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }

        text = this.icon;
        int iconHash;
        if (text == null) {
            iconHash = 0;
        } else {
            iconHash = text.hashCode();
        }

        text = this.id;
        int idHash;
        if (text == null) {
            idHash = 0;
        } else {
            idHash = text.hashCode();
        }

        text = this.platformId;
        int platformIdHash;
        if (text == null) {
            platformIdHash = 0;
        } else {
            platformIdHash = text.hashCode();
        }

        Integer position = this.position;
        int positionHash;
        if (position == null) {
            positionHash = 0;
        } else {
            positionHash = position.hashCode();
        }

        text = this.pageId;
        int pageIdHash;
        if (text == null) {
            pageIdHash = 0;
        } else {
            pageIdHash = text.hashCode();
        }

        text = this.type;
        if (text != null) {
            typeHash = text.hashCode();
        }

        // The nine fields are folded with multiplier 31, so pageSlug is weighted by 31^8 and
        // overflow wraps silently. tag is left out here just as in equals, so equal items always
        // hash equally.
        return (((((((pageSlugHash * 31 + iconTypeHash) * 31 + nameHash) * 31 + iconHash) * 31 + idHash) * 31 + platformIdHash) * 31 + positionHash) * 31 + pageIdHash) * 31 + typeHash;
    }

    @Override
    public String toString() {
        return "BottomNevigationNativeAndroidItem(pageSlug=" + this.pageSlug + ", iconType=" + this.iconType + ", name=" + this.name + ", icon=" + this.icon + ", id=" + this.id + ", platformId=" + this.platformId + ", position=" + this.position + ", pageId=" + this.pageId + ", type=" + this.type + ")";
    }
}
