/*
 * Fetches client information for the splash flow and reports it through a ClientInfoCallback. The
 * request is sent asynchronously. On any HTTP reply, the subscriber number and data provider are
 * read from headers and passed to onClientInfoReceived, and then the JSON body, when present, goes
 * to onClientInfoFetched. Transport failures reach onClientInfoError instead.
 */
package com.veltevia.ottandroidbuildvariant.splash.model;

import android.util.Log;

import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;
import com.veltevia.ottandroidbuildvariant.login.model.DefaultTokenInteractor;
import com.google.gson.JsonObject;

import app.login.ClientInfoCallback;
import app.login.ClientInfoProvider;
import app.network.ApiFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseSplashInteractorImpl extends DefaultTokenInteractor implements ClientInfoProvider {

    @Override
    public void getClientInfo(String sessionExpiredCode, final ClientInfoCallback callback) {
        // The Retrofit client is built anew for each call from sessionExpiredCode, and enqueue
        // returns at once, so results arrive only through the callback methods.
        ApiFactory.buildRetrofit(sessionExpiredCode).create(ApiEndpoint.class).getRequestedClientInfo()
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        callback.onClientInfoError(t.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(Call<JsonObject> call,
                                           Response<JsonObject> response) {
                        // Both values stay null when a header is missing or reading it throws, and
                        // each read has its own try so one failure does not lose the other.
                        String dataProvider = null, msisdn = null;

                        try {
                            dataProvider = response.headers().get("x-data-provider");
                            Log.e("BaseSplashInteractorImp", "onResponse: dataProvider = " + dataProvider);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            msisdn = response.headers().get("x-msisdn");
                            Log.e("BaseSplashInteractorImp", "onResponse: msisdn = " + msisdn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached for error statuses too, since Retrofit calls onResponse for any
                        // HTTP reply; there the body is null, so only this notification is sent.
                        if (callback != null) {
                            callback.onClientInfoReceived(msisdn, dataProvider);
                        }
                        // An exception thrown while the callback handles the body is turned into
                        // onClientInfoError with the text "failed".
                        try {
                            if (callback != null) {
                                if (response.body() != null) {
                                    callback.onClientInfoFetched(response.body(), dataProvider);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onClientInfoError("failed");
                        }
                    }
                });
    }
}
