/*
 * Selects a server group; ApiFactory.getBaseUrl maps each value to a base address.
 */
package app.network;

public enum ApiEndpoint2 {
    UNIVERSAL,
    UNIVERSAL_V3,
    LEGACY,
    THANOS
}
