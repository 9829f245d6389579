package app.login;

import com.google.gson.JsonObject;

/**
 * Handles network responses after client-info request
 */
public interface ClientInfoCallback extends ClientInfoListener {
    void onClientInfoError(String error);

    /**
     * Only the API-response path parses this JSON; the header path ignores it.
     */
    void onClientInfoFetched(JsonObject response, String action);
}
