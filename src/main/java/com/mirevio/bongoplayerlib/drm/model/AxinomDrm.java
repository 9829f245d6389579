package com.mirevio.bongoplayerlib.drm.model;

/**
 * Axinom licences: the player sends the token in the X-AxDRM-Message header of each licence
 * request.
 */
public class AxinomDrm extends DrmData {
    public static final String PROVIDER = "axinom";

    public AxinomDrm(String schema, String licenseUrl, String drmToken, String drmContentId) {
        super(PROVIDER, schema, licenseUrl, drmToken, drmContentId);
    }
}
