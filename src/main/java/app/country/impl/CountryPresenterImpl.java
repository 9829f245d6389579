/*
 * Looks up the client's country through the client-info request and reports it to the given
 * listener. When the view reports no network, the request is skipped, a snackbar is shown and the
 * listener is never called.
 */
package app.country.impl;

import com.veltevia.ottandroidbuildvariant.client_detection.model.ResClientDetection;
import com.veltevia.waztv.R;

import app.country.ClientInfoProvider;
import app.country.CountryListener;
import app.country.CountryPresenter;
import app.country.CountryView;
import app.network.ApiRequest;
import app.network.BaseErrorResponse;
import app.session.AppState;

/**
 * Implementation For Retrieving Client Information from Api.
 */
public class CountryPresenterImpl implements CountryPresenter {
    public CountryView view;
    public ClientInfoProvider clientInfoProvider;

    public CountryPresenterImpl(CountryView view, ClientInfoProvider clientInfoProvider) {
        this.clientInfoProvider = clientInfoProvider;
        this.view = view;
    }

    @Override
    public void requestCountry(final CountryListener countryListener) {
        if (view.isNetworkAvailable()) {
            clientInfoProvider.getClientInfo().enqueue(new ApiRequest.ResponseListener<ResClientDetection>() {
                @Override
                public void onError(BaseErrorResponse baseErrorRes) {
                    // Errors still reach the listener with an empty code, so the caller is not
                    // left waiting.
                    countryListener.onCountryReceived("");
                }

                @Override
                public void onSuccess(ResClientDetection data) {
                    if (data != null && data.getEmbedded() != null) {
                        // If the embedded data has no country code, an empty code is reported.
                        if (data.getEmbedded().getCountryCode() != null) {
                            countryListener.onCountryReceived(data.getEmbedded().getCountryCode());
                        } else {
                            countryListener.onCountryReceived("");
                        }
                        // The request IP is stored in AppState.userName whenever embedded data is
                        // present, even if the country code was missing.
                        AppState.userName = data.getEmbedded().getRequestIp();
                    } else {
                        // A missing response or missing embedded data also yields an empty code.
                        countryListener.onCountryReceived("");
                    }
                }
            });

        } else {
            view.showSnackbar(R.string.network_error_msg);
        }
    }
}
