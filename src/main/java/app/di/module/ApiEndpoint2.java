/*
 * Backends that NetworkModule builds base URLs for; allEndpoints returns every constant.
 */
package app.di.module;

public enum ApiEndpoint2 {
    SAAS,
    LEGACY;

    public static ApiEndpoint2[] allEndpoints() {
        return ApiEndpoint2.values();
    }
}
