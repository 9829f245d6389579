/*
 * Gson request body for anonymous authentication. Each field is written under the snake_case key
 * given by its @SerializedName. getAnonymousRequestBody builds the usual instance: a fixed
 * anonymous id, client type "android", authentication type "anonymous", the caller's client id,
 * and the channel from ClientConstants.ANONYMOUS_CLIENT_NAME. The setters let a caller override
 * any field afterwards.
 */
package com.veltevia.ottandroidbuildvariant.login.model;

import com.google.gson.annotations.SerializedName;

import app.session.ClientConstants;

public class AnonymousRqBody {

    /**
     * The annotation value is the JSON key, so renaming a Java field leaves the wire format
     * unchanged, while editing the annotation changes it.
     */
    @SerializedName("anonymous_id")
    private String anonymousId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("client_type")
    private String clientType;
    @SerializedName("authentication_type")
    private String authenticationType;
    @SerializedName("client_id")
    private String clientId;

    /**
     * Only the anonymous id is set here, and the other four fields stay null until set. Gson with
     * default settings leaves null fields out of the JSON.
     */
    public AnonymousRqBody(String userId) {
        this.anonymousId = userId;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Builds a new object on every call, so a caller may change the result without affecting later
     * calls. The clientId argument is stored as given, including null.
     */
    public static AnonymousRqBody getAnonymousRequestBody(String clientId){
        AnonymousRqBody anonymousRqBody = new AnonymousRqBody("waztv_anonymous");

        anonymousRqBody.setClientType("android");
        anonymousRqBody.setAuthenticationType("anonymous");
        anonymousRqBody.setClientId(clientId);
        anonymousRqBody.setChannel(ClientConstants.ANONYMOUS_CLIENT_NAME);

        return anonymousRqBody;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key, for example "anonymous_id = 'x'", so logged output
        // can be matched against the request payload.
        return
                "AnonymousRqBody{" +
                        "anonymous_id = '" + anonymousId + '\'' +
                        ",channel = '" + channel + '\'' +
                        ",client_type = '" + clientType + '\'' +
                        ",authentication_type = '" + authenticationType + '\'' +
                        ",client_id = '" + clientId + '\'' +
                        "}";
    }
}
