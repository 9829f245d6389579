/* Stand-in for the app's backend (stubs/server): not part of the app. Builds the HTTP replies. */
package backend;

import com.google.gson.JsonElement;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Http {
    private Http() {
    }

    static MockResponse json(JsonElement body) {
        return json(200, body);
    }

    static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Json.GSON.toJson(body));
    }

    /** The error body the app parses (BaseErrorResponse): code, message and status. */
    static MockResponse error(int status, String code, String message) {
        return json(status, Json.obj("code", code, "message", message, "status", "error"));
    }

    static MockResponse text(int status, String contentType, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", contentType).setBody(body);
    }

    static MockResponse bytes(String contentType, byte[] body) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(new Buffer().write(body));
    }

    static MockResponse redirect(String location) {
        return new MockResponse().setResponseCode(302).setHeader("Location", location).setBody("");
    }

    static MockResponse noContent() {
        return new MockResponse().setResponseCode(204);
    }
}
