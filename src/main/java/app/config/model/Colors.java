/*
 * Theme palette model that Gson fills from the "colors" section: sixteen colour strings and five
 * nested background objects, all nullable and final. Every constructor path ends in the
 * 21-argument constructor, whose parameter order matches field declaration order and is also the
 * order used by the mask bits, equals, hashCode and toString. Only eleven string values have
 * getters; the nested objects and the remaining strings are read only inside equality, hashing and
 * printing. Strings are stored as received, and nothing here parses or checks them.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Colors {

    /**
     * First in constructor, mask bit 1 and hash order, so its hash is multiplied by 31 twenty
     * times.
     */
    @SerializedName("bgSecondaryColor")
    private final String bgSecondaryColor;

    /**
     * Nested object with no getter; it affects only equals, hashCode and toString.
     */
    @SerializedName("navigationBarColorWeb")
    private final NavigationBarColorWeb navigationBarColorWeb;

    @SerializedName("ternaryColor")
    private final String ternaryColor;

    /**
     * Three-stop gradient model whose printed form is labelled TrailerComponentBackground.
     */
    @SerializedName("trailerComponentBackground")
    private final GradientStops trailerComponentBackground;

    /**
     * Fifth field; null here means the key was missing or explicitly null in the JSON.
     */
    @SerializedName("primaryColor")
    private final String primaryColor;

    /**
     * Nested login background object; like the other four nested fields, it has no getter in this
     * class.
     */
    @SerializedName("loginBackground")
    private final LoginBackground loginBackground;

    @SerializedName("primeBadgeColor")
    private final String primeBadgeColor;

    @SerializedName("navigationBarColor")
    private final String navigationBarColor;

    @SerializedName("bottomTabBgColor")
    private final String bottomTabBgColor;

    @SerializedName("bottomTabItemColor")
    private final String bottomTabItemColor;

    @SerializedName("homeFeedShadowColor")
    private final String homeFeedShadowColor;

    /**
     * Nested player gradient; as the twelfth field it takes mask bit 2048.
     */
    @SerializedName("playerGradBackground")
    private final PlayerGradBackground playerGradBackground;

    @SerializedName("statusBarColor")
    private final String statusBarColor;

    @SerializedName("tagBgColor")
    private final String tagBgColor;

    @SerializedName("bgPrimaryColor")
    private final String bgPrimaryColor;

    /**
     * Nested slider background, the sixteenth field, with mask bit 32768.
     */
    @SerializedName("sliderBackground")
    private final SliderBackground sliderBackground;

    @SerializedName("tagTextColor")
    private final String tagTextColor;

    @SerializedName("textPrimaryColor")
    private final String textPrimaryColor;

    @SerializedName("textSecondaryColor")
    private final String textSecondaryColor;

    @SerializedName("secondaryColor")
    private final String secondaryColor;

    /**
     * Last field and highest mask bit, 1048576; its hash is added after the final multiplication,
     * not multiplied by 31.
     */
    @SerializedName("ternaryLightColor")
    private final String ternaryLightColor;

    /**
     * Mask 2097151 is 2^21 - 1, one bit per field, so every field is null and the result equals
     * any other default instance.
     */
    public Colors() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2097151, null);
    }

    /**
     * Arguments map one-to-one to fields in declaration order: str is bgSecondaryColor, str3
     * primaryColor, str11 bgPrimaryColor, str16 ternaryLightColor. Nested-object parameters sit
     * between the strings, so a shifted string argument silently lands in the wrong colour slot.
     */
    public Colors(String str, NavigationBarColorWeb navigationBarColorWeb, String str2, GradientStops gradientStops, String str3, LoginBackground loginBackground, String str4, String str5, String str6, String str7, String str8, PlayerGradBackground playerGradBackground, String str9, String str10, String str11, SliderBackground sliderBackground, String str12, String str13, String str14, String str15, String str16) {
        this.bgSecondaryColor = str;
        this.navigationBarColorWeb = navigationBarColorWeb;
        this.ternaryColor = str2;
        this.trailerComponentBackground = gradientStops;
        this.primaryColor = str3;
        this.loginBackground = loginBackground;
        this.primeBadgeColor = str4;
        this.navigationBarColor = str5;
        this.bottomTabBgColor = str6;
        this.bottomTabItemColor = str7;
        this.homeFeedShadowColor = str8;
        this.playerGradBackground = playerGradBackground;
        this.statusBarColor = str9;
        this.tagBgColor = str10;
        this.bgPrimaryColor = str11;
        this.sliderBackground = sliderBackground;
        this.tagTextColor = str12;
        this.textPrimaryColor = str13;
        this.textSecondaryColor = str14;
        this.secondaryColor = str15;
        this.ternaryLightColor = str16;
    }

    /**
     * The bit of value 2^k nulls argument k, counting from 0: 1 bgSecondaryColor, 16 primaryColor,
     * 16384 bgPrimaryColor, 1048576 ternaryLightColor. Mask 17 (1 + 16) nulls only
     * bgSecondaryColor and primaryColor. The marker argument is ignored.
     */
    public Colors(String str, NavigationBarColorWeb navigationBarColorWeb, String str2, GradientStops gradientStops, String str3, LoginBackground loginBackground, String str4, String str5, String str6, String str7, String str8, PlayerGradBackground playerGradBackground, String str9, String str10, String str11, SliderBackground sliderBackground, String str12, String str13, String str14, String str15, String str16, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : navigationBarColorWeb, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : gradientStops, (i & 16) != 0 ? null : str3, (i & 32) != 0 ? null : loginBackground, (i & 64) != 0 ? null : str4, (i & 128) != 0 ? null : str5, (i & 256) != 0 ? null : str6, (i & 512) != 0 ? null : str7, (i & 1024) != 0 ? null : str8, (i & 2048) != 0 ? null : playerGradBackground, (i & 4096) != 0 ? null : str9, (i & 8192) != 0 ? null : str10, (i & 16384) != 0 ? null : str11, (i & 32768) != 0 ? null : sliderBackground, (i & 65536) != 0 ? null : str12, (i & 131072) != 0 ? null : str13, (i & 262144) != 0 ? null : str14, (i & 524288) != 0 ? null : str15, (i & 1048576) != 0 ? null : str16);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Colors)) {
            return false;
        }
        Colors colors = (Colors) obj;
        // All 21 fields are compared with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals, so nested objects compare by their own equals; the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.bgSecondaryColor, colors.bgSecondaryColor) || !Intrinsics.areEqual(this.navigationBarColorWeb, colors.navigationBarColorWeb) || !Intrinsics.areEqual(this.ternaryColor, colors.ternaryColor) || !Intrinsics.areEqual(this.trailerComponentBackground, colors.trailerComponentBackground) || !Intrinsics.areEqual(this.primaryColor, colors.primaryColor) || !Intrinsics.areEqual(this.loginBackground, colors.loginBackground) || !Intrinsics.areEqual(this.primeBadgeColor, colors.primeBadgeColor) || !Intrinsics.areEqual(this.navigationBarColor, colors.navigationBarColor) || !Intrinsics.areEqual(this.bottomTabBgColor, colors.bottomTabBgColor) || !Intrinsics.areEqual(this.bottomTabItemColor, colors.bottomTabItemColor) || !Intrinsics.areEqual(this.homeFeedShadowColor, colors.homeFeedShadowColor) || !Intrinsics.areEqual(this.playerGradBackground, colors.playerGradBackground) || !Intrinsics.areEqual(this.statusBarColor, colors.statusBarColor) || !Intrinsics.areEqual(this.tagBgColor, colors.tagBgColor) || !Intrinsics.areEqual(this.bgPrimaryColor, colors.bgPrimaryColor) || !Intrinsics.areEqual(this.sliderBackground, colors.sliderBackground) || !Intrinsics.areEqual(this.tagTextColor, colors.tagTextColor) || !Intrinsics.areEqual(this.textPrimaryColor, colors.textPrimaryColor) || !Intrinsics.areEqual(this.textSecondaryColor, colors.textSecondaryColor) || !Intrinsics.areEqual(this.secondaryColor, colors.secondaryColor) || !Intrinsics.areEqual(this.ternaryLightColor, colors.ternaryLightColor)) {
            return false;
        }
        return true;
    }

    /**
     * Like every getter here, returns null when the key was absent from the JSON or the object was
     * built with defaults.
     */
    public final String getBgPrimaryColor() {
        return this.bgPrimaryColor;
    }

    /**
     * Getters hand back the raw string as stored, so callers must interpret it themselves and
     * handle null.
     */
    public final String getBgSecondaryColor() {
        return this.bgSecondaryColor;
    }

    public final String getBottomTabBgColor() {
        return this.bottomTabBgColor;
    }

    /**
     * Tab item and tab background come from distinct keys, and either may be null independently.
     */
    public final String getBottomTabItemColor() {
        return this.bottomTabItemColor;
    }

    /**
     * navigationBarColor and the nested navigationBarColorWeb are separate fields; only this
     * string one has a getter.
     */
    public final String getNavigationBarColor() {
        return this.navigationBarColor;
    }

    public final String getPrimaryColor() {
        return this.primaryColor;
    }

    public final String getPrimeBadgeColor() {
        return this.primeBadgeColor;
    }

    public final String getSecondaryColor() {
        return this.secondaryColor;
    }

    /**
     * Returns the string from the "statusBarColor" key unchanged; no fallback to another colour is
     * applied here.
     */
    public final String getStatusBarColor() {
        return this.statusBarColor;
    }

    public final String getTextPrimaryColor() {
        return this.textPrimaryColor;
    }

    public final String getTextSecondaryColor() {
        return this.textSecondaryColor;
    }

    /**
     * Folds fields in constructor order as h = h * 31 + fieldHash, null counting as 0, with int
     * overflow wrapping. An all-null Colors hashes to 0; one with only ternaryLightColor set
     * hashes to that string's hash, while bgSecondaryColor alone is multiplied by 31 twenty times.
     */
    @Override
    public int hashCode() {
        String str = this.bgSecondaryColor;
        // Holds the last field's hash and stays 0 when ternaryLightColor is null.
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        NavigationBarColorWeb navigationBarColorWeb = this.navigationBarColorWeb;
        int hashCode2 = (hashCode + (navigationBarColorWeb != null ? navigationBarColorWeb.hashCode() : 0)) * 31;
        String str2 = this.ternaryColor;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        GradientStops gradientStops = this.trailerComponentBackground;
        int hashCode4 = (hashCode3 + (gradientStops != null ? gradientStops.hashCode() : 0)) * 31;
        String str3 = this.primaryColor;
        int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        LoginBackground loginBackground = this.loginBackground;
        int hashCode6 = (hashCode5 + (loginBackground != null ? loginBackground.hashCode() : 0)) * 31;
        String str4 = this.primeBadgeColor;
        int hashCode7 = (hashCode6 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.navigationBarColor;
        int hashCode8 = (hashCode7 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.bottomTabBgColor;
        int hashCode9 = (hashCode8 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.bottomTabItemColor;
        int hashCode10 = (hashCode9 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.homeFeedShadowColor;
        int hashCode11 = (hashCode10 + (str8 != null ? str8.hashCode() : 0)) * 31;
        PlayerGradBackground playerGradBackground = this.playerGradBackground;
        int hashCode12 = (hashCode11 + (playerGradBackground != null ? playerGradBackground.hashCode() : 0)) * 31;
        String str9 = this.statusBarColor;
        int hashCode13 = (hashCode12 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.tagBgColor;
        int hashCode14 = (hashCode13 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.bgPrimaryColor;
        int hashCode15 = (hashCode14 + (str11 != null ? str11.hashCode() : 0)) * 31;
        SliderBackground sliderBackground = this.sliderBackground;
        int hashCode16 = (hashCode15 + (sliderBackground != null ? sliderBackground.hashCode() : 0)) * 31;
        String str12 = this.tagTextColor;
        int hashCode17 = (hashCode16 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.textPrimaryColor;
        int hashCode18 = (hashCode17 + (str13 != null ? str13.hashCode() : 0)) * 31;
        String str14 = this.textSecondaryColor;
        int hashCode19 = (hashCode18 + (str14 != null ? str14.hashCode() : 0)) * 31;
        String str15 = this.secondaryColor;
        int hashCode20 = (hashCode19 + (str15 != null ? str15.hashCode() : 0)) * 31;
        String str16 = this.ternaryLightColor;
        if (str16 != null) {
            i = str16.hashCode();
        }
        // hashCode20 already carries the multiplication for this last slot, so adding i completes
        // the fold.
        return hashCode20 + i;
    }

    @Override
    public String toString() {
        // Prints every field, nested objects through their own toString, with null fields shown as
        // the text null.
        return "Colors(bgSecondaryColor=" + this.bgSecondaryColor + ", navigationBarColorWeb=" + this.navigationBarColorWeb + ", ternaryColor=" + this.ternaryColor + ", trailerComponentBackground=" + this.trailerComponentBackground + ", primaryColor=" + this.primaryColor + ", loginBackground=" + this.loginBackground + ", primeBadgeColor=" + this.primeBadgeColor + ", navigationBarColor=" + this.navigationBarColor + ", bottomTabBgColor=" + this.bottomTabBgColor + ", bottomTabItemColor=" + this.bottomTabItemColor + ", homeFeedShadowColor=" + this.homeFeedShadowColor + ", playerGradBackground=" + this.playerGradBackground + ", statusBarColor=" + this.statusBarColor + ", tagBgColor=" + this.tagBgColor + ", bgPrimaryColor=" + this.bgPrimaryColor + ", sliderBackground=" + this.sliderBackground + ", tagTextColor=" + this.tagTextColor + ", textPrimaryColor=" + this.textPrimaryColor + ", textSecondaryColor=" + this.textSecondaryColor + ", secondaryColor=" + this.secondaryColor + ", ternaryLightColor=" + this.ternaryLightColor + ")";
    }
}
