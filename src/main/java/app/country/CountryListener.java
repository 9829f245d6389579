/*
 * Receives the country code found by a client-detection request.
 */
package app.country;

public interface CountryListener {
    void onCountryReceived(String countryCode);
}
