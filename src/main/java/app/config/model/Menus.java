/*
 * Holds the Android drawer menu and bottom navigation item lists read from JSON. The getters
 * return the same list objects the fields hold. Any change made through a returned list, where the
 * list allows it, therefore shows in this instance and in its equals and hashCode results.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Menus {

    /**
     * This is null when the key is missing, while an empty JSON array gives an empty list instead,
     * so callers must handle both cases.
     */
    @SerializedName("drawerMenuMobileAndroid")
    private final List<DrawerMenuItem> drawerMenuMobileAndroid;
    @SerializedName("bottomNavigationNativeAndroid")
    private final List<BottomNavigationItem> bottomNavigationNativeAndroid;

    public Menus() {
        this(null, null, 3, null);
    }

    public Menus(
            List<DrawerMenuItem> drawerMenuMobileAndroid,
            List<BottomNavigationItem> bottomNavigationNativeAndroid
    ) {
        this.drawerMenuMobileAndroid = drawerMenuMobileAndroid;
        this.bottomNavigationNativeAndroid = bottomNavigationNativeAndroid;
    }

    public final List<BottomNavigationItem> getBottomNavigation() {
        return this.bottomNavigationNativeAndroid;
    }

    public final List<DrawerMenuItem> getDrawerMenu() {
        return this.drawerMenuMobileAndroid;
    }

    /**
     * List equality compares elements in order, so the same items in a different order make two
     * menus unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Menus)) {
            return false;
        }
        Menus menus = (Menus) o;
        return Intrinsics.areEqual(this.drawerMenuMobileAndroid, menus.drawerMenuMobileAndroid) && Intrinsics.areEqual(this.bottomNavigationNativeAndroid, menus.bottomNavigationNativeAndroid);
    }

    /**
     * Returns drawerHash * 31 + bottomHash, with nulls counted as 0. An empty list hashes to 1, so
     * two empty lists give 1 * 31 + 1 = 32, while two nulls give 0.
     */
    public int hashCode() {
        int i = 0;
        List<DrawerMenuItem> list = this.drawerMenuMobileAndroid;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<BottomNavigationItem> list2 = this.bottomNavigationNativeAndroid;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "Menus(drawerMenuMobileAndroid=" + this.drawerMenuMobileAndroid + ", bottomNevigationNativeAndroid=" + this.bottomNavigationNativeAndroid + ")";
    }

    /**
     * The raw List parameters accept any list. Bit 1 nulls the drawer list and bit 2 the bottom
     * list.
     */
    public Menus(List list, List list2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : list2);
    }
}
