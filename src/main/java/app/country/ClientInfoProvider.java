package app.country;

import com.veltevia.ottandroidbuildvariant.client_detection.model.ResClientDetection;

import app.network.ApiRequest;

/**
 * Source of the client detection request used for the country lookup.
 */
public interface ClientInfoProvider {
    /**
     * Request Client Information, including the country code and the request IP.
     */
    ApiRequest<ResClientDetection> getClientInfo();
}
