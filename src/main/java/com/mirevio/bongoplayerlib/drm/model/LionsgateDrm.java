package com.mirevio.bongoplayerlib.drm.model;

/**
 * Lionsgate licences: the player sends the token and the content id as the "token" and "kid" key
 * request properties.
 */
public class LionsgateDrm extends DrmData {
    public static final String PROVIDER = "lionsgate";

    public LionsgateDrm(String schema, String licenseUrl, String drmToken, String drmContentId) {
        super(PROVIDER, schema, licenseUrl, drmToken, drmContentId);
    }
}
