/*
 * Root configuration object that Gson fills from eight JSON sections, each a nullable nested
 * model. Fields are final and set once by the eight-argument constructor, which the other
 * construction paths reach through the bit-mask constructor. Equality, hashing and the printed
 * form all walk the sections in constructor order: analytics, features, general, preferenceConfig,
 * appIds, meta, advertising, colors.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    /**
     * Shared instance that gives callers createDefault without a constructor call.
     */
    public static final Companion Companion = new Companion(null);

    @SerializedName("advertising")
    private final Advertising advertising;

    @SerializedName("analytics")
    private final Analytics analytics;

    @SerializedName("appIds")
    private final AppIds appIds;

    @SerializedName("colors")
    private final Colors colors;

    @SerializedName("features")
    private final Features features;

    @SerializedName("general")
    private final General general;

    @SerializedName("meta")
    private final Meta meta;

    @SerializedName("preference")
    private final PreferenceConfig preferenceConfig;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Mask 255 sets all eight low bits, so every section is null and callers must null-check
         * each getter result.
         */
        public final AppConfig createDefault() {
            return new AppConfig(null, null, null, null, null, null, null, null, 255, null);
        }
    }

    /**
     * Builds the same all-null object as createDefault, so the two compare equal.
     */
    public AppConfig() {
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    /**
     * Parameter order differs from field declaration order: the fourth argument is
     * preferenceConfig and the last is colors, so pass by position carefully.
     */
    public AppConfig(Analytics analytics, Features features, General general, PreferenceConfig preferenceConfig, AppIds appIds, Meta meta, Advertising advertising, Colors colors) {
        this.analytics = analytics;
        this.features = features;
        this.general = general;
        this.preferenceConfig = preferenceConfig;
        this.appIds = appIds;
        this.meta = meta;
        this.advertising = advertising;
        this.colors = colors;
    }

    /**
     * Each set mask bit replaces one argument with null in constructor order: 1 analytics, 2
     * features, 4 general, up to 128 colors. Mask 6 nulls only features and general. The marker
     * argument is ignored.
     */
    public AppConfig(Analytics analytics, Features features, General general, PreferenceConfig preferenceConfig, AppIds appIds, Meta meta, Advertising advertising, Colors colors, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : analytics, (i & 2) != 0 ? null : features, (i & 4) != 0 ? null : general, (i & 8) != 0 ? null : preferenceConfig, (i & 16) != 0 ? null : appIds, (i & 32) != 0 ? null : meta, (i & 64) != 0 ? null : advertising, (i & 128) != 0 ? null : colors);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        AppConfig appConfig = (AppConfig) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two all-null configs are equal; the
        // first differing section ends the check with false.
        if (!Intrinsics.areEqual(this.analytics, appConfig.analytics) || !Intrinsics.areEqual(this.features, appConfig.features) || !Intrinsics.areEqual(this.general, appConfig.general) || !Intrinsics.areEqual(this.preferenceConfig, appConfig.preferenceConfig) || !Intrinsics.areEqual(this.appIds, appConfig.appIds) || !Intrinsics.areEqual(this.meta, appConfig.meta) || !Intrinsics.areEqual(this.advertising, appConfig.advertising) || !Intrinsics.areEqual(this.colors, appConfig.colors)) {
            return false;
        }
        return true;
    }

    /**
     * This class has no getter for general, appIds or meta; those sections take part only in
     * equals, hashCode and toString.
     */
    public final Advertising getAdvertising() {
        return this.advertising;
    }

    public final Analytics getAnalytics() {
        return this.analytics;
    }

    public final Colors getColors() {
        return this.colors;
    }

    public final Features getFeatures() {
        return this.features;
    }

    public final PreferenceConfig getPreferenceConfig() {
        return this.preferenceConfig;
    }

    /**
     * Folds the sections with a 31 multiplier in constructor order, a null section adding 0. An
     * all-null config hashes to 0, and one with only colors set hashes to colors.hashCode(), since
     * the last term is not multiplied.
     */
    @Override
    public int hashCode() {
        Analytics analytics2 = this.analytics;
        int i = 0;
        int hashCode = (analytics2 != null ? analytics2.hashCode() : 0) * 31;
        Features features2 = this.features;
        int hashCode2 = (hashCode + (features2 != null ? features2.hashCode() : 0)) * 31;
        General general2 = this.general;
        int hashCode3 = (hashCode2 + (general2 != null ? general2.hashCode() : 0)) * 31;
        PreferenceConfig preferenceConfig2 = this.preferenceConfig;
        int hashCode4 = (hashCode3 + (preferenceConfig2 != null ? preferenceConfig2.hashCode() : 0)) * 31;
        AppIds appIds2 = this.appIds;
        int hashCode5 = (hashCode4 + (appIds2 != null ? appIds2.hashCode() : 0)) * 31;
        Meta meta2 = this.meta;
        int hashCode6 = (hashCode5 + (meta2 != null ? meta2.hashCode() : 0)) * 31;
        Advertising advertising2 = this.advertising;
        int hashCode7 = (hashCode6 + (advertising2 != null ? advertising2.hashCode() : 0)) * 31;
        Colors colors2 = this.colors;
        if (colors2 != null) {
            i = colors2.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public String toString() {
        // The printed label is Configarations, not the class name, so log searches must match that
        // text; nested sections print through their own toString.
        return "Configarations(analytics=" + this.analytics + ", features=" + this.features + ", general=" + this.general + ", preferenceConfig=" + this.preferenceConfig + ", appIds=" + this.appIds + ", meta=" + this.meta + ", advertising=" + this.advertising + ", colors=" + this.colors + ")";
    }
}
