package com.mirevio.bongoplayerlib.drm.model;

/**
 * The licence data of a protected item: the DRM scheme name ("widevine", "playready", "clearkey"),
 * the licence server URL, the token sent with each licence request and the content id. The
 * provider tells the player which licence request to build.
 */
public abstract class DrmData {
    public final String provider;
    public final String schema;
    public final String licenseUrl;
    public final String drmToken;
    public final String drmContentId;

    public DrmData(String provider, String schema, String licenseUrl, String drmToken, String drmContentId) {
        this.provider = provider;
        this.schema = schema;
        this.licenseUrl = licenseUrl;
        this.drmToken = drmToken;
        this.drmContentId = drmContentId;
    }

    public String getProvider() {
        return provider;
    }

    public String getSchema() {
        return schema;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getDrmToken() {
        return drmToken;
    }

    public String getDrmContentId() {
        return drmContentId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "provider='" + provider + '\'' +
                ", schema='" + schema + '\'' +
                ", licenseUrl='" + licenseUrl + '\'' +
                ", drmContentId='" + drmContentId + '\'' +
                '}';
    }
}
