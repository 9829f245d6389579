/*
 * Navigation drawer entry that Gson builds from JSON and the drawer reads through the NavItem
 * interface. Nine JSON-mapped fields are final; the public tag field is the one mutable slot, set
 * by the caller and left out of equals, hashCode and toString. getTitle picks a localized name on
 * each call, so the same item can return different titles if the language setting changes.
 */
package app.config.model;

import app.abtesting.CommonUtils;
import app.navigation2.NavigationDrawer.NavItem;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerMenuItem implements NavItem {

    @SerializedName("icon")
    private final String icon;

    @SerializedName("iconType")
    private final String iconType;

    /**
     * The JSON key "id" is stored as itemId, and toString prints it back as id.
     */
    @SerializedName("id")
    private final String itemId;

    @SerializedName("name")
    private final Name name;

    @SerializedName("pageId")
    private final String pageId;

    @SerializedName("pageSlug")
    private final String pageSlug;

    @SerializedName("platformId")
    private final String platformId;

    /**
     * Boxed, so a missing position stays null rather than becoming 0.
     */
    @SerializedName("position")
    private final Integer position;

    @SerializedName("type")
    private final String type;

    /**
     * Caller-owned data outside equality and hashing, so changing it never affects set or map
     * lookups.
     */
    public Object tag;

    public DrawerMenuItem() {
        // Mask 511 sets nine bits, one per JSON field, so every one of them starts null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * Parameter order differs from field declarations: str is pageSlug, str4 itemId, num position,
     * str7 type.
     */
    public DrawerMenuItem(String str, String str2, Name name2, String str3, String str4, String str5, Integer num, String str6, String str7) {
        this.pageSlug = str;
        this.iconType = str2;
        this.name = name2;
        this.icon = str3;
        this.itemId = str4;
        this.platformId = str5;
        this.position = num;
        this.pageId = str6;
        this.type = str7;
    }

    /**
     * Bit 1 nulls pageSlug, 4 name, 64 position, 256 type; mask 65 nulls only pageSlug and
     * position. The marker argument is ignored.
     */
    public DrawerMenuItem(String str, String str2, Name name2, String str3, String str4, String str5, Integer num, String str6, String str7, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : name2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : num, (i & 128) != 0 ? null : str6, (i & 256) != 0 ? null : str7);
    }

    /**
     * Reads the public tag field, which is also reachable directly.
     */
    public final Object getDrawerMenuMobileAndroidItemTag() {
        return this.tag;
    }

    @Override // app.navigation2.NavigationDrawer.NavItem
    public int getMenuItemType() {
        // Constant 1 for every instance; the drawer gets this value, not one from JSON.
        return 1;
    }

    public final Integer getPosition() {
        return this.position;
    }

    @Override // app.navigation2.NavigationDrawer.NavItem
    public String getResIcon() {
        // Returns the raw icon string; iconType is not consulted here.
        return this.icon;
    }

    @Override // app.navigation2.NavigationDrawer.NavItem
    public String getCategoryId() {
        // The category id comes from pageSlug, not from pageId or itemId.
        return this.pageSlug;
    }

    @Override // app.navigation2.NavigationDrawer.NavItem
    public String getTitle() {
        Name name2;
        Name name3;
        // Language is checked on every call; when Bengali is active the Bengali name is returned
        // as is, even if null, without falling back to English.
        if (CommonUtils.isBengaliLanguage()) {
            name3 = this.name;
            if (name3 != null) {
                return name3.getBengali();
            }
            return null;
        }
        // Any other language uses the English name, and a null name object yields null.
        name2 = this.name;
        if (name2 != null) {
            return name2.getEnglish();
        }
        return null;
    }

    public final void setDrawerMenuMobileAndroidItemTag(Object obj) {
        this.tag = obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawerMenuItem)) {
            return false;
        }
        DrawerMenuItem drawerMenuItem = (DrawerMenuItem) obj;
        // Compares the nine JSON fields null-safely in constructor order; tag is excluded.
        if (!Intrinsics.areEqual(this.pageSlug, drawerMenuItem.pageSlug) || !Intrinsics.areEqual(this.iconType, drawerMenuItem.iconType) || !Intrinsics.areEqual(this.name, drawerMenuItem.name) || !Intrinsics.areEqual(this.icon, drawerMenuItem.icon) || !Intrinsics.areEqual(this.itemId, drawerMenuItem.itemId) || !Intrinsics.areEqual(this.platformId, drawerMenuItem.platformId) || !Intrinsics.areEqual(this.position, drawerMenuItem.position) || !Intrinsics.areEqual(this.pageId, drawerMenuItem.pageId) || !Intrinsics.areEqual(this.type, drawerMenuItem.type)) {
            return false;
        }
        return true;
    }

    /**
     * A 31-multiplier fold over the same nine fields: an all-null item hashes to 0, and type alone
     * contributes its hash unmultiplied.
     */
    @Override
    public int hashCode() {
        String str = this.pageSlug;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.iconType;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Name name2 = this.name;
        int hashCode3 = (hashCode2 + (name2 != null ? name2.hashCode() : 0)) * 31;
        String str3 = this.icon;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.itemId;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.platformId;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        Integer num = this.position;
        int hashCode7 = (hashCode6 + (num != null ? num.hashCode() : 0)) * 31;
        String str6 = this.pageId;
        int hashCode8 = (hashCode7 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.type;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return hashCode8 + i;
    }

    @Override
    public String toString() {
        // The label reads DrawerMenuMobileAndroidItem, not the class name, and tag is not printed.
        return "DrawerMenuMobileAndroidItem(pageSlug=" + this.pageSlug + ", iconType=" + this.iconType + ", name=" + this.name + ", icon=" + this.icon + ", id=" + this.itemId + ", platformId=" + this.platformId + ", position=" + this.position + ", pageId=" + this.pageId + ", type=" + this.type + ")";
    }
}
