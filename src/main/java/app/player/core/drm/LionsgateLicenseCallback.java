package app.player.core.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.UUID;

/**
 * Licence requests for Lionsgate content. Key requests are posted to the licence URL with the key
 * request properties ("token" and "kid") as headers; provisioning goes to the URL the DRM framework
 * names.
 */
public class LionsgateLicenseCallback implements MediaDrmCallback {
    public final String licenseUrl;
    public final HttpMediaDrmCallback httpCallback;

    public LionsgateLicenseCallback(String licenseUrl, HttpDataSource.Factory dataSourceFactory) {
        this.licenseUrl = licenseUrl;
        // forceDefaultLicenseUrl: the licence URL given here wins over any URL in the key request.
        this.httpCallback = new HttpMediaDrmCallback(licenseUrl, true, dataSourceFactory);
    }

    public void setKeyRequestProperty(String name, String value) {
        if (value == null) {
            httpCallback.clearKeyRequestProperty(name);
        } else {
            httpCallback.setKeyRequestProperty(name, value);
        }
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        return httpCallback.executeProvisionRequest(uuid, request);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        return httpCallback.executeKeyRequest(uuid, request);
    }
}
