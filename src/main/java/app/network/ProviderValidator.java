/*
 * Returns true for every provider value, including null, so validateProvider never rejects.
 */
package app.network;

public class ProviderValidator {

    public static boolean isAllowedProvider(String provider) {
        return true;
    }
}
