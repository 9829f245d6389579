/*
 * Starts a country lookup and reports the result to a listener.
 */
package app.country;

public interface CountryPresenter {
    void requestCountry(CountryListener countryListener);
}
