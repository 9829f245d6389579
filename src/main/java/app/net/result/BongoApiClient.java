/*
 * Wraps the app's server requests in callback-style methods: each one enqueues a single
 * asynchronous Retrofit call and reports the outcome through a ResultCallback, and loadBitmap does
 * the same for images through a LoadCallback. Every service getter builds a fresh endpoint from
 * ApiFactory, passing the access token read from the shared PreferencesManager at that moment, and
 * many requests also send the stored language and a fixed client type. Unless a method says
 * otherwise, a transport failure reaches onError with a null CallInfo, a 2xx response reaches
 * onSuccess with the body and a CallInfo of status code and reason phrase, and any other status
 * reaches onError carrying the reason phrase. generateToken saves the returned token into
 * preferences, and every later getter reads the token again.
 */
package app.net.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb;
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp;
import com.veltevia.mirevio.view.model.watch_list.ContentListRsp;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.api.ApiEndpoint;
import com.veltevia.ottandroidbuildvariant.api.ApiEndpointNew;
import com.veltevia.ottandroidbuildvariant.content_selector.model.ContentSelectorContentsRes;
import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse;
import com.veltevia.ottandroidbuildvariant.network.SubscriptionApiEndpoint;
import com.veltevia.ottandroidbuildvariant.network.discover.DiscoverApiEndpoint;
import com.veltevia.ottandroidbuildvariant.network.global_config.ConfigApiEndpoint;
import com.veltevia.ottandroidbuildvariant.network.model.login.LoginRqBody;
import com.veltevia.ottandroidbuildvariant.network.model.login.OtpResponse;
import com.veltevia.ottandroidbuildvariant.network.model.login.OtpRqBody;
import com.veltevia.ottandroidbuildvariant.network.user.ContentApiEndpoint;
import com.veltevia.ottandroidbuildvariant.network.user.UserApiEndpoint;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonObject;

import app.abtesting.CommonUtils;
import app.account.model.EmbeddedProfile;
import app.account.model.ProfileInfo;
import app.account.model.ProfileResponse;
import app.account.model.PaymentHistoryWrapper;
import app.config.model.AppGlobalConfigRes;
import app.net.model.content.ContentSrc;
import app.net.model.content.DiscoverContentRsp;
import app.net.model.content.DiscoverSrcRsp;
import app.network.ApiEndpoint2;
import app.network.ApiFactory;
import app.payment.model.PaymentHistory;
import app.search.suggestion.model.SearchResultResponse;
import app.search.suggestion.model.SearchSuggestionResponse;
import app.session.prefs.PreferencesManager;
import app.session.prefs.PreferencesStore;
import app.subscription.model.GpOtpResponseBody;
import app.subscription.model.NagadPaymentUrlRqb;
import app.subscription.model.NagadPaymentUrlRsp;
import app.subscription.model.SubscriptionCheckCruxRsp;
import app.subscription.model.SubscriptionInfoRsp;
import app.subscription.model.SubscriptionOtpRqb;
import app.subscription.model.SubscriptionRequest;
import app.subscription.model.SubscriptionResponse;
import app.subscription.model.SubscriptionRqBody;
import app.subscription.model.UnsubscribeRqb;
import app.user.model.ApiError;
import app.user.model.PersonalInfo;
import user.pref.payload.UserPrefRequest;
import user.pref.payload.UserPrefResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements BitmapLoader through loadBitmap. The client keeps no per-request state, so one
 * instance can run many calls at once; the only state those calls share is the preference helper
 * below.
 */
public final class BongoApiClient implements BitmapLoader {
    /**
     * Built from the application singleton when the client is created. Every endpoint getter reads
     * the access token through it, and getLocale reads the language through it, each at the moment
     * a request is built. A value saved here is therefore used by the next request without
     * recreating the client.
     */
    public PreferencesManager prefHelper = new PreferencesManager(MainApplication.getInstance());

    /**
     * Turns a failed response's JSON error body into an ErrorBody of its code and message fields,
     * and returns null when there is no body. For example, {"code":"C1","message":"Coupon
     * expired"} gives ErrorBody("C1", "Coupon expired"). Only subscribeWithCoupon calls it.
     */
    public final ErrorBody parseErrorBody(ResponseBody error) {
        try {
            if (error == null) {
                return null;
            }
            // string() reads and consumes the whole body, so the same error body cannot be read a
            // second time after this.
            JSONObject json = new JSONObject(error.string());
            // getString throws JSONException when a key is absent, so the code key and the message
            // key must both be present. Text that is not a JSON object fails in the constructor
            // above in the same way.
            String code = json.getString("code");
            String message = json.getString("message");
            return new ErrorBody(code, message);
        } catch (Throwable thrown) {
            // Any failure, whether an IOException from reading the body or a JSONException from
            // parsing, leaves unchanged through sneakyThrow. It is not wrapped, and it propagates
            // out of the caller's response handler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown even when
        // it is a checked type. The RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }

    /**
     * Returns the same PreferencesManager held in the public field, typed as the PreferencesStore
     * it is assignable to. All token and language reads in this class go through this method.
     */
    public final PreferencesStore getPrefHelper() {
        return this.prefHelper;
    }

    /**
     * Fixed client type sent as a query value by the payment history, search, package list and
     * subscription data requests.
     */
    public final String getClientType() {
        return "waz-tv";
    }

    /**
     * Reads the language from preferences on every call, so a language switch applies to the next
     * request built. Most methods that send a locale use this value; getSubscriptionData takes its
     * locale from its own parameter instead.
     */
    public final String getLocale() {
        return getPrefHelper().getSelectedLang();
    }

    /**
     * Every getter builds a new service instance on each call instead of caching one, so the token
     * it passes is whatever preferences hold right then. This service is used by generateToken and
     * sendLoginOtp when the device is neither TV nor phone, and always by getContentSelectorData.
     */
    public final ApiEndpoint getApiEndpoint() {
        return ApiFactory.createServiceForUrl(ApiEndpoint.class, getPrefHelper().getUserAccessToken());
    }

    /**
     * Built the same way as getApiEndpoint but aimed at the ApiEndpoint2.THANOS base.
     * generateToken and sendLoginOtp pick this service when the device reports itself as a TV or a
     * phone.
     */
    public final ApiEndpointNew getApiEndpointNew() {
        return ApiFactory.createServiceForUrlAndEndpoint(ApiEndpointNew.class, getPrefHelper().getUserAccessToken(), ApiEndpoint2.THANOS);
    }

    /**
     * Service for the discover pages and the source search, also on the THANOS base. Like every
     * getter, it is built anew per request.
     */
    public final DiscoverApiEndpoint getDiscoverApi() {
        return ApiFactory.createServiceForUrlAndEndpoint(DiscoverApiEndpoint.class, getPrefHelper().getUserAccessToken(), ApiEndpoint2.THANOS);
    }

    /**
     * Builds the authenticated Retrofit instance first and then creates the service from it, while
     * the other getters use ApiFactory's one-step helpers. The token and the THANOS base are still
     * passed the same way. Only fetchGlobalConfig uses it.
     */
    public final ConfigApiEndpoint getConfigApi() {
        return ApiFactory.buildAuthenticatedRetrofit(getPrefHelper().getUserAccessToken(), ApiEndpoint2.THANOS).create(ConfigApiEndpoint.class);
    }

    /**
     * Serves all subscription and payment requests. It is created through the same helper as
     * getApiEndpoint and getContentApi, with no explicit base argument.
     */
    public final SubscriptionApiEndpoint getSubscriptionApi() {
        return ApiFactory.createServiceForUrl(SubscriptionApiEndpoint.class, getPrefHelper().getUserAccessToken());
    }

    /**
     * Service for profile, avatar, favorites, watch history and user preference requests, built on
     * the THANOS base.
     */
    public final UserApiEndpoint getUserApi() {
        return ApiFactory.createServiceForUrlAndEndpoint(UserApiEndpoint.class, getPrefHelper().getUserAccessToken(), ApiEndpoint2.THANOS);
    }

    /**
     * Service for the content list and both search requests. It is built without an explicit base,
     * like getSubscriptionApi.
     */
    public final ContentApiEndpoint getContentApi() {
        return ApiFactory.createServiceForUrl(ContentApiEndpoint.class, getPrefHelper().getUserAccessToken());
    }

    /**
     * Requests an access token from login credentials. On a successful response it stores the
     * token field in preferences before notifying the callback, so a listener that starts another
     * request at once already sends the new token. A successful response with no body stores null
     * as the token. Both device branches handle the result the same way; only the service they
     * call differs.
     */
    public void generateToken(LoginRqBody body, final ResultCallback<TokenResponse> callback) {
        String debugMessage = "generateToken() called with: body = " + body + ", callback = " + callback;
        // Chooses the endpoint by device type. For example, on a TV isTvDevice() is true, so the
        // negated test fails and the request goes through the THANOS-based service in the else
        // branch. A device that is neither TV nor phone uses getApiEndpoint.
        if (!CommonUtils.isTvDevice() && !CommonUtils.isPhoneDevice()) {
            getApiEndpoint().getToken(body).enqueue(new Callback<TokenResponse>() {

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable t) {
                    String debugMessage = "generateToken: onFailure() called with: call = " + call + ", t = " + t;
                    if (callback != null) {
                        // Transport failures such as no connection or a timeout arrive here. There
                        // is no HTTP status to report, so CallInfo is null; a callback must handle
                        // a null second argument.
                        callback.onError(t, null);
                    }
                }

                @Override
                public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                    String debugMessage = "generateToken: onResponse() called with: call = " + call + ", response = " + response.body();
                    // Built before the success check so that both outcomes report the status. For
                    // example, a 401 reply becomes CallInfo(401, reason phrase) and is passed to
                    // onError.
                    CallInfo callInfo = new CallInfo(response.code(), response.message());
                    if (response.isSuccessful()) {
                        TokenResponse tokenResponse = response.body();
                        // Saved before onSuccess runs, so a token that was stored earlier is
                        // replaced even when no callback was supplied.
                        getPrefHelper().setUserAccessToken(tokenResponse == null ? null : tokenResponse.token);
                        if (callback != null) {
                            callback.onSuccess(response.body(), callInfo);
                        }
                    } else {
                        if (callback != null) {
                            // Non-2xx statuses land here, not in onFailure. The Throwable carries
                            // only the HTTP reason phrase, and the server's error body is not
                            // read.
                            callback.onError(new Throwable(response.message()), callInfo);
                        }
                    }
                }
            });
        } else {
            // Same handling as the branch above, including saving the token, but the call goes
            // through the THANOS-based service.
            getApiEndpointNew().getToken(body).enqueue(new Callback<TokenResponse>() {

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable t) {
                    String debugMessage = "generateToken: onFailure() called with: call = " + call + ", t = " + t;
                    if (callback != null) {
                        callback.onError(t, null);
                    }
                }

                @Override
                public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                    String debugMessage = "generateToken: onResponse() called with: call = " + call + ", response = " + response.body();
                    CallInfo callInfo = new CallInfo(response.code(), response.message());
                    if (response.isSuccessful()) {
                        TokenResponse tokenResponse = response.body();
                        getPrefHelper().setUserAccessToken(tokenResponse == null ? null : tokenResponse.token);
                        if (callback != null) {
                            callback.onSuccess(response.body(), callInfo);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(new Throwable(response.message()), callInfo);
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks the server to send a login OTP, picking the endpoint by device type exactly as
     * generateToken does. The TokenResponse it gets back is reduced to an OtpResponse of its
     * status, message and code, and any token field in it is neither stored nor passed on.
     */
    public void sendLoginOtp(final OtpRqBody body, final ResultCallback<OtpResponse> callback) {
        String debugMessage = "sendLoginOtp() called with: body = " + body + ", callback = " + callback;
        if (!CommonUtils.isTvDevice() && !CommonUtils.isPhoneDevice()) {
            getApiEndpoint().sentOtp(body).enqueue(new Callback<TokenResponse>() {

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable t) {
                    String debugMessage = "sendLoginOtp: onFailure() called with: call = " + call + ", t = " + t;
                    if (callback != null) {
                        callback.onError(t, null);
                    }
                }

                @Override
                public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                    String debugMessage = "sendLoginOtp: onResponse() called with: call = " + call + ", response = " + response.body();
                    CallInfo callInfo = new CallInfo(response.code(), response.message());
                    if (response.isSuccessful()) {
                        TokenResponse tr = response.body();
                        // Copies status, message and code into a new OtpResponse in that order.
                        // The callback never sees the raw TokenResponse.
                        OtpResponse otpResponse = new OtpResponse(tr.status, tr.message, tr.code);
                        if (callback != null) {
                            callback.onSuccess(otpResponse, callInfo);
                            return;
                        }
                        // Both returns end the handler on success, whether or not a callback
                        // exists, so the error call below runs only for non-2xx statuses.
                        return;
                    }
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            });
        } else {
            // Mirrors the branch above against the THANOS-based service, with the same conversion
            // to OtpResponse.
            getApiEndpointNew().sentOtp(body).enqueue(new Callback<TokenResponse>() {

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable t) {
                    String debugMessage = "sendLoginOtp: onFailure() called with: call = " + call + ", t = " + t;
                    if (callback != null) {
                        callback.onError(t, null);
                    }
                }

                @Override
                public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                    String debugMessage = "sendLoginOtp: onResponse() called with: call = " + call + ", response = " + response.body();
                    CallInfo callInfo = new CallInfo(response.code(), response.message());
                    if (response.isSuccessful()) {
                        TokenResponse tr = response.body();
                        // Same field mapping as in the other device branch.
                        OtpResponse otpResponse = new OtpResponse(tr.status, tr.message, tr.code);
                        if (callback != null) {
                            callback.onSuccess(otpResponse, callInfo);
                            return;
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            });
        }
    }

    /**
     * Loads the app-wide configuration through the config service. It sends no locale and no
     * client type, and the configuration object is passed to the callback unchanged.
     */
    public void fetchGlobalConfig(final ResultCallback<AppGlobalConfigRes> callback) {
        getConfigApi().getAppGlobalConfiguration().enqueue(new Callback<AppGlobalConfigRes>() {

            @Override
            public void onFailure(Call<AppGlobalConfigRes> call, Throwable t) {
                String debugMessage = "getSourcesBySearch2: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<AppGlobalConfigRes> call, Response<AppGlobalConfigRes> response) {
                String debugMessage = "getSourcesBySearch2: onResponse() called with: call = " + call + ", response = " + response.body();
                // Status and reason phrase are kept for both outcomes, so a caller can tell an
                // empty success from a failed status.
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Requests a subscription OTP for the given request body, and on success passes the response
     * body through unchanged. No locale is sent.
     */
    public void sendSubscriptionOtp(SubscriptionOtpRqb body, final ResultCallback<GpOtpResponseBody> callback) {
        String debugMessage = "sendSubscriptionOtp() called with: body = " + body + ", callback = " + callback;
        getSubscriptionApi().sendSubscriptionOtp(body).enqueue(new Callback<GpOtpResponseBody>() {

            @Override
            public void onFailure(Call<GpOtpResponseBody> call, Throwable t) {
                String debugMessage = "sendSubscriptionOtp: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<GpOtpResponseBody> call, Response<GpOtpResponseBody> response) {
                String debugMessage = "sendSubscriptionOtp: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Redeems a coupon for a subscription, sending the stored locale with the body. It is the one
     * method here that reads the server's JSON error body: for a failed status it reports the
     * body's message field rather than the HTTP reason phrase.
     */
    public void subscribeWithCoupon(SubscriptionRqBody body, final ResultCallback<SubscriptionResponse> callback) {
        String debugMessage = "subscribeWithCoupon() called with: body = " + body + ", callback = " + callback;
        getSubscriptionApi().subscribeWithCoupon(body, getLocale()).enqueue(new Callback<SubscriptionResponse>() {

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                String debugMessage = "subscribeWithCoupon: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                String debugMessage = "subscribeWithCoupon: onResponse() called with: call = " + call + ", response = " + response;
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                        return;
                    }
                    return;
                }
                // For example, a 400 with body {"code":"C1","message":"Coupon expired"} reaches
                // onError as a Throwable with message "Coupon expired" and CallInfo(400, reason
                // phrase). A body that is not JSON, or that lacks either key, makes parseErrorBody
                // throw, and then neither callback method runs.
                ErrorBody errorBody = parseErrorBody(response.errorBody());
                if (errorBody != null) {
                    if (callback != null) {
                        callback.onError(new Throwable(errorBody.getMsg()), callInfo);
                        return;
                    }
                    return;
                }
                // Reached only when the failed response had no error body; the reason phrase is
                // used instead.
                if (callback != null) {
                    callback.onError(new Throwable(response.message()), callInfo);
                }
            }
        });
    }

    /**
     * Subscribes the user with the given request body. Unlike subscribeWithCoupon, it sends no
     * locale, and a failure reports only the HTTP reason phrase.
     */
    public void subscribeUser(SubscriptionRqBody body, final ResultCallback<SubscriptionResponse> callback) {
        String debugMessage = "subscribeUser() called with: body = " + body + ", callback = " + callback;
        getSubscriptionApi().subscribeUser(body).enqueue(new Callback<SubscriptionResponse>() {

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                String debugMessage = "subscribeUser: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                String debugMessage = "subscribeUser: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Cancels a subscription. The reply is kept as a raw Gson JsonObject, so callers read any
     * fields they need from it themselves.
     */
    public void unsubscribeUser(UnsubscribeRqb body, final ResultCallback<JsonObject> callback) {
        String debugMessage = "unsubscribeUser() called with: body = " + body + ", callback = " + callback;
        getSubscriptionApi().unsubscribeUser(body).enqueue(new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String debugMessage = "unsubscribeUser: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                String debugMessage = "unsubscribeUser: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Checks the user's subscription status for the given request. The raw-typed locals refer to
     * the same callback, so handling matches the common path: body on success, reason phrase on
     * failure.
     */
    public void getSubscriptionStatus(SubscriptionRequest body, final ResultCallback<SubscriptionCheckCruxRsp> callback) {
        String debugMessage = "getSubscriptionStatus() called with: body = " + body + ", callback = " + callback;
        getSubscriptionApi().getSubscriptionStatus(body).enqueue(new Callback<SubscriptionCheckCruxRsp>() {

            @Override
            public void onFailure(Call<SubscriptionCheckCruxRsp> call, Throwable t) {
                String debugMessage = "getSubscriptionStatus: onFailure() called with: call = " + call + ", t = " + t;
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<SubscriptionCheckCruxRsp> call, Response<SubscriptionCheckCruxRsp> response) {
                String debugMessage = "getSubscriptionStatus: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    ResultCallback resultCallback = callback;
                    if (resultCallback != null) {
                        resultCallback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    ResultCallback resultCallback2 = callback;
                    if (resultCallback2 != null) {
                        resultCallback2.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of payment history, sending the locale and client type with the offset and
     * limit in that order. The server wraps the list, so the response is unwrapped before it is
     * delivered.
     */
    public void getPaymentHistory(int offset, int limit, final ResultCallback<PaymentHistory> callback) {
        String debugMessage = "getPaymentHistory() called with: offset = " + offset + ", limit = " + limit + ", callback = " + callback;
        getSubscriptionApi().getPaymentHistory(getLocale(), getClientType(), offset, limit).enqueue(new Callback<PaymentHistoryWrapper>() {

            @Override
            public void onFailure(Call<PaymentHistoryWrapper> call, Throwable t) {
                String debugMessage = "getPaymentHistory: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<PaymentHistoryWrapper> call, Response<PaymentHistoryWrapper> response) {
                String debugMessage = "getPaymentHistory: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        PaymentHistoryWrapper body = response.body();
                        // The callback is typed PaymentHistory while the call returns
                        // PaymentHistoryWrapper, so the inner object is taken out here. A
                        // successful response with no body gives onSuccess(null, info) rather than
                        // an error.
                        callback.onSuccess(body != null ? body.getPaymentHistory() : null, callInfo);
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onError(new Throwable(response.message()), callInfo);
                }
            }
        });
    }

    /**
     * Sends the edited personal details with the stored locale and returns the ProfileInfo the
     * server replies with. Nothing is cached locally.
     */
    public void updateProfileInfo(PersonalInfo body, final ResultCallback<ProfileInfo> callback) {
        String debugMessage = "updateProfileInfo() called with: body = " + body + ", callback = " + callback;
        getUserApi().updateProfileInfo(body, getLocale()).enqueue(new Callback<ProfileInfo>() {

            @Override
            public void onFailure(Call<ProfileInfo> call, Throwable t) {
                String debugMessage = "updateProfileInfo: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<ProfileInfo> call, Response<ProfileInfo> response) {
                String debugMessage = "updateProfileInfo: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Uploads a local image as a multipart field named profile_pic, using the file's own name as
     * the filename and the given MediaType as the content type. CommonUtils.compressImage runs on
     * the file first, synchronously on the caller's thread, before the request body is created.
     */
    public void uploadProfileAvatar(String filePath, MediaType type, final ResultCallback<ApiError> callback) {
        String debugMessage = "uploadProfileAvatar() called with: filePath = " + filePath + ", type = " + type + ", callback = " + callback;
        File file = new File(filePath);
        CommonUtils.compressImage(file);
        // A File-backed body reads the file's bytes when the request is written, so what is sent
        // is the file as it stands after compressImage has returned.
        RequestBody requestFile = RequestBody.Companion.create(type, file);
        // The reply is typed ApiError even on success, and it is passed to onSuccess as the server
        // sent it.
        getUserApi().uploadProfileAvatar(MultipartBody.Part.Companion.createFormData("profile_pic", file.getName(), requestFile)).enqueue(new Callback<ApiError>() {

            @Override
            public void onFailure(Call<ApiError> call, Throwable t) {
                String debugMessage = "uploadProfileAvatar: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                String debugMessage = "uploadProfileAvatar: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Fetches a page of discover sources. The locale comes first, followed by the paging and
     * filter values unchanged. The parameters take limit before offset, the reverse of
     * getPaymentHistory, getFavoriteIds and getWatchHistoryIds, so swapping them compiles without
     * error.
     */
    public void getDiscoverData(int limit, int offset, Boolean showContent, String ordering, String ownerType, String ownerId, final ResultCallback<DiscoverSrcRsp> callback) {
        String debugMessage = "getDiscoverData() called with: limit = " + limit + ", offset = " + offset + ", showContent = " + showContent + ", ordering = " + ordering + ", ownerType = " + ownerType + ", ownerId = " + ownerId + ", callback = " + callback;
        getDiscoverApi().getDiscoverData(getLocale(), limit, offset, showContent, ordering, ownerType, ownerId).enqueue(new Callback<DiscoverSrcRsp>() {

            @Override
            public void onFailure(Call<DiscoverSrcRsp> call, Throwable t) {
                String debugMessage = "getDiscoverData: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<DiscoverSrcRsp> call, Response<DiscoverSrcRsp> response) {
                String debugMessage = "getDiscoverData: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Loads the contents of the selector named by slug, starting at the given offset, with the
     * stored locale. It always goes through getApiEndpoint, whatever the device type.
     */
    public void getContentSelectorData(String slug, int offset, final ResultCallback<ContentSelectorContentsRes> callback) {
        String debugMessage = "getContentSelectorData() called with: slug = " + slug + ", offset = " + offset + ", callback = " + callback;
        getApiEndpoint().getContentSelectorData(getLocale(), slug, offset).enqueue(new Callback<ContentSelectorContentsRes>() {

            @Override
            public void onFailure(Call<ContentSelectorContentsRes> call, Throwable t) {
                String debugMessage = "getContentSelectorData: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<ContentSelectorContentsRes> call, Response<ContentSelectorContentsRes> response) {
                String debugMessage = "getContentSelectorData: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Takes the same parameters, in the same limit-then-offset order, as getDiscoverData. It calls
     * the discover content request and returns DiscoverContentRsp instead of sources.
     */
    public void getDiscoverContentData(int limit, int offset, Boolean showContent, String ordering, String ownerType, String ownerId, final ResultCallback<DiscoverContentRsp> callback) {
        String debugMessage = "getDiscoverContentData() called with: limit = " + limit + ", offset = " + offset + ", showContent = " + showContent + ", ordering = " + ordering + ", ownerType = " + ownerType + ", ownerId = " + ownerId + ", callback = " + callback;
        getDiscoverApi().getDiscoverContentData(getLocale(), limit, offset, showContent, ordering, ownerType, ownerId).enqueue(new Callback<DiscoverContentRsp>() {

            @Override
            public void onFailure(Call<DiscoverContentRsp> call, Throwable t) {
                String debugMessage = "getDiscoverContentData: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<DiscoverContentRsp> call, Response<DiscoverContentRsp> response) {
                String debugMessage = "getDiscoverContentData: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Fetches details for several content items in one request by sending their ids as one
     * comma-separated query value along with the locale.
     */
    public void getContentList(List<String> contentIds, final ResultCallback<ContentListRsp> callback) {
        String debugMessage = "getContentList() called with: contentIds = " + contentIds + ", callback = " + callback;
        String joinedIds;
        if (contentIds == null) {
            joinedIds = null;
        } else {
            // The arguments are separator, empty prefix, empty postfix, a limit of -1 meaning no
            // truncation (so the "..." marker is never used), and IdentityTransform to append each
            // id unchanged. For example, ["a1","b2","c3"] becomes "a1,b2,c3", and an empty list
            // becomes an empty string.
            joinedIds = CollectionsKt.joinToString(contentIds, ",", "", "", -1, "...", IdentityTransform.INSTANCE);
        }
        String idsMessage = "getContentList: " + joinedIds;
        // A null id list is sent as a null query value, not as an empty string.
        getContentApi().getContentList(getLocale(), joinedIds).enqueue(new Callback<ContentListRsp>() {

            @Override
            public void onFailure(Call<ContentListRsp> call, Throwable t) {
                String debugMessage = "getContentList: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<ContentListRsp> call, Response<ContentListRsp> response) {
                String debugMessage = "getContentList: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Requests a payment URL for the given request body and passes the response through unchanged.
     * The method does not open or check the URL.
     */
    public void getPaymentUrlNagad(NagadPaymentUrlRqb body, final ResultCallback<NagadPaymentUrlRsp> callback) {
        String debugMessage = "getPaymentUrlNagad() called with: body = " + body + ", callback = " + callback;
        getSubscriptionApi().getPaymentUrlNagad(body).enqueue(new Callback<NagadPaymentUrlRsp>() {

            @Override
            public void onFailure(Call<NagadPaymentUrlRsp> call, Throwable t) {
                String debugMessage = "getPaymentUrlNagad: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<NagadPaymentUrlRsp> call, Response<NagadPaymentUrlRsp> response) {
                String debugMessage = "getPaymentUrlNagad: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Adds a content id to the user's favorites. The reply is untyped Object and is handed over as
     * is, so callers usually act on the status in CallInfo.
     */
    public void addToFavorite(ContentIdAddRqb body, final ResultCallback<Object> callback) {
        String debugMessage = "addToFavorite() called with: body = " + body + ", callback = " + callback;
        getUserApi().addToFavorite(body).enqueue(new Callback<Object>() {

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String debugMessage = "addToFavorite: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                String debugMessage = "addToFavorite: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Removes one favorite by its content id. The service returns Call<Unit>, so the value given
     * to the Object-typed onSuccess carries no data, and success is signalled by the call reaching
     * onSuccess.
     */
    public void removeFromFavorite(String contentId, final ResultCallback<Object> callback) {
        String debugMessage = "removeFromFavorite() called with: contentId = " + contentId + ", callback = " + callback;
        getUserApi().removeFromFavorite(contentId).enqueue(new Callback<Unit>() {

            @Override
            public void onFailure(Call<Unit> call, Throwable t) {
                String debugMessage = "removeFromFavorite: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<Unit> call, Response<Unit> response) {
                String debugMessage = "removeFromFavorite: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Records a content id in watch history. It uses the same request type and untyped reply as
     * addToFavorite.
     */
    public void addToWatchHistory(ContentIdAddRqb body, final ResultCallback<Object> callback) {
        String debugMessage = "addToWatchHistory() called with: body = " + body + ", callback = " + callback;
        getUserApi().addToWatchHistory(body).enqueue(new Callback<Object>() {

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String debugMessage = "addToWatchHistory: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                String debugMessage = "addToWatchHistory: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Pages through the user's favorite ids with offset before limit. contentId is passed through
     * unchanged as a third query value.
     */
    public void getFavoriteIds(int offset, int limit, String contentId, final ResultCallback<ContentIdListRsp> callback) {
        String debugMessage = "getFavoriteIds() called with: offset = " + offset + ", limit = " + limit + ", contentId = " + contentId + ", callback = " + callback;
        getUserApi().getFavoriteIds(offset, limit, contentId).enqueue(new Callback<ContentIdListRsp>() {

            @Override
            public void onFailure(Call<ContentIdListRsp> call, Throwable t) {
                String debugMessage = "getFavoriteIds: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<ContentIdListRsp> call, Response<ContentIdListRsp> response) {
                String debugMessage = "getFavoriteIds: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Pages through watch-history ids with offset before limit, like getFavoriteIds but without
     * the contentId argument.
     */
    public void getWatchHistoryIds(int offset, int limit, final ResultCallback<ContentIdListRsp> callback) {
        String debugMessage = "getWatchHistoryIds() called with: offset = " + offset + ", limit = " + limit + ", callback = " + callback;
        getUserApi().getWatchHistoryIds(offset, limit).enqueue(new Callback<ContentIdListRsp>() {

            @Override
            public void onFailure(Call<ContentIdListRsp> call, Throwable t) {
                String debugMessage = "getWatchHistoryIds: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<ContentIdListRsp> call, Response<ContentIdListRsp> response) {
                String debugMessage = "getWatchHistoryIds: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Sends the query text with the locale and client type. The query is not trimmed or checked
     * for length here, so an empty query is still sent.
     */
    public void getSearchSuggestions(String query, final ResultCallback<SearchSuggestionResponse> callback) {
        String debugMessage = "getSearchSuggestions() called with: query = " + query + ", callback = " + callback;
        getContentApi().getSearchSuggestions(getLocale(), query, getClientType()).enqueue(new Callback<SearchSuggestionResponse>() {

            @Override
            public void onFailure(Call<SearchSuggestionResponse> call, Throwable t) {
                String debugMessage = "getSearchSuggestions: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<SearchSuggestionResponse> call, Response<SearchSuggestionResponse> response) {
                String debugMessage = "getSearchSuggestions: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Takes the same inputs as getSearchSuggestions but calls the full search request and returns
     * SearchResultResponse.
     */
    public void getSearchResult(String query, final ResultCallback<SearchResultResponse> callback) {
        String debugMessage = "getSearchResult() called with: query = " + query + ", callback = " + callback;
        getContentApi().getSearchResult(getLocale(), query, getClientType()).enqueue(new Callback<SearchResultResponse>() {

            @Override
            public void onFailure(Call<SearchResultResponse> call, Throwable t) {
                String debugMessage = "getSearchResult: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<SearchResultResponse> call, Response<SearchResultResponse> response) {
                String debugMessage = "getSearchResult: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Fetches the user's profile and unwraps it from ProfileResponse through its embedded wrapper,
     * so the callback receives just the ProfileInfo.
     */
    public void getProfileData(final ResultCallback<ProfileInfo> callback) {
        String debugMessage = "getProfileData() called with: callback = " + callback;
        Call<ProfileResponse> profileData = getUserApi().getProfileData(getLocale());
        // When the service returns a null Call, nothing is enqueued and neither callback method
        // runs.
        if (profileData != null) {
            profileData.enqueue(new Callback<ProfileResponse>() {

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    String debugMessage = "getProfileData: onFailure() called with: call = " + call + ", t = " + t;
                    if (callback != null) {
                        callback.onError(t, null);
                    }
                }

                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    String debugMessage = "getProfileData: onResponse() called with: call = " + call + ", response = " + response.body();
                    CallInfo callInfo = new CallInfo(response.code(), response.message());
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            ProfileResponse body = response.body();
                            // Stays null when either the body or its embedded part is missing, so
                            // such a reply reaches onSuccess with a null profile rather than
                            // onError.
                            ProfileInfo profileInfo = null;
                            if (body != null) {
                                EmbeddedProfile embedded = body.getEmbedded();
                                if (embedded != null) {
                                    profileInfo = embedded.getProfileInfo();
                                }
                            }
                            callback.onSuccess(profileInfo, callInfo);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(new Throwable(response.message()), callInfo);
                        }
                    }
                }
            });
        }
    }

    /**
     * Searches content sources by text and ordering with the stored locale, delivering the
     * server's list as is. The service method it calls is getSourcesBySearch2.
     */
    public void getSourcesBySearch(String search, String ordering, final ResultCallback<List<ContentSrc>> callback) {
        String debugMessage = "getSourcesBySearch2() called with: search = " + search + ", ordering = " + ordering + ", callback = " + callback;
        getDiscoverApi().getSourcesBySearch2(getLocale(), search, ordering).enqueue(new Callback<List<ContentSrc>>() {

            @Override
            public void onFailure(Call<List<ContentSrc>> call, Throwable t) {
                String debugMessage = "getSourcesBySearch2: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<List<ContentSrc>> call, Response<List<ContentSrc>> response) {
                String debugMessage = "getSourcesBySearch2: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Saves the user's preferences from the request body and returns the server's UserPrefResponse
     * unchanged. No locale is sent.
     */
    public void saveUserPref(UserPrefRequest body, final ResultCallback<UserPrefResponse> callback) {
        String debugMessage = "saveUserPref() called with: body = " + body + ", callback = " + callback;
        getUserApi().saveUserPref(body).enqueue(new Callback<UserPrefResponse>() {

            @Override
            public void onFailure(Call<UserPrefResponse> call, Throwable t) {
                String debugMessage = "saveUserPref: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<UserPrefResponse> call, Response<UserPrefResponse> response) {
                String debugMessage = "saveUserPref: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Lists subscription packages for the given bongoId, sending the stored locale and the client
     * type with it.
     */
    public void getPackageList(String bongoId, final ResultCallback<List<PackageInfo>> callback) {
        String debugMessage = "getPackageList() called with: bongoId = " + bongoId + ", callback = " + callback;
        getSubscriptionApi().getPackageList(getLocale(), getClientType(), bongoId).enqueue(new Callback<List<PackageInfo>>() {

            @Override
            public void onFailure(Call<List<PackageInfo>> call, Throwable t) {
                String debugMessage = "getPackageList: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<List<PackageInfo>> call, Response<List<PackageInfo>> response) {
                String debugMessage = "getPackageList: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Unlike the other methods that send a locale, this one takes it from its parameter rather
     * than from preferences, so a caller can ask for subscription data in a language other than
     * the stored one.
     */
    public void getSubscriptionData(String locale, final ResultCallback<SubscriptionInfoRsp> callback) {
        String debugMessage = "getSubscriptionData() called with: locale = " + locale + ", callback = " + callback;
        getSubscriptionApi().getSubscriptionData(locale, getClientType()).enqueue(new Callback<SubscriptionInfoRsp>() {

            @Override
            public void onFailure(Call<SubscriptionInfoRsp> call, Throwable t) {
                String debugMessage = "getSubscriptionData: onFailure() called with: call = " + call + ", t = " + t;
                if (callback != null) {
                    callback.onError(t, null);
                }
            }

            @Override
            public void onResponse(Call<SubscriptionInfoRsp> call, Response<SubscriptionInfoRsp> response) {
                String debugMessage = "getSubscriptionData: onResponse() called with: call = " + call + ", response = " + response.body();
                CallInfo callInfo = new CallInfo(response.code(), response.message());
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(response.body(), callInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Throwable(response.message()), callInfo);
                    }
                }
            }
        });
    }

    /**
     * Downloads an image with a new plain OkHttpClient instead of an ApiFactory service, so no
     * access token is attached. The call goes through FirebasePerfOkHttpClient.enqueue so that
     * Firebase Performance can record it. Decoding and scaling run on OkHttp's background callback
     * thread, not the caller's.
     */
    @Override
    public void loadBitmap(String url, final LoadCallback<Bitmap> callback) {
        String str;
        Request.Builder builder = new Request.Builder();
        // A null URL becomes an empty string. Request.Builder.url rejects that with an
        // IllegalArgumentException, which is thrown synchronously by loadBitmap rather than
        // reported through the callback.
        if (url == null) {
            str = "";
        } else {
            str = url;
        }
        // Each image load creates its own OkHttpClient, so no connection pool or cache is shared
        // between loads or with the API services.
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(builder.url(str).build()), new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Network-level failures log the message under the tag NetworkCallImpl and pass
                // the IOException to onError.
                Log.e("NetworkCallImpl", "getImage: onFailure: " + e.getMessage());
                LoadCallback<Bitmap> loadCallback = callback;
                loadCallback.onError(e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                String debugMessage = "onResponse: " + response.message();
                Bitmap bitmap = null;
                // Only a missing body leads to the error call below. A present body is decoded
                // whatever the HTTP status is, because isSuccessful is never checked.
                if (response.body() != null) {
                    try {
                        // decodeStream returns null for data it cannot decode, and
                        // createScaledBitmap then throws. The catch prints the trace and leaves
                        // bitmap null.
                        ResponseBody body = response.body();
                        // Decoded images are scaled to a fixed 720x400 size.
                        bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(body == null ? null : body.byteStream()), 720, 400, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When decoding fails, bitmap is null and the handler returns without calling
                    // onSuccess or onError.
                    if (bitmap != null) {
                        LoadCallback<Bitmap> loadCallback = callback;
                        if (loadCallback != null) {
                            loadCallback.onSuccess(bitmap);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached only when the response had no body; the error carries the HTTP reason
                // phrase.
                LoadCallback<Bitmap> loadCallback2 = callback;
                if (loadCallback2 != null) {
                    loadCallback2.onError(new Throwable(response.message()));
                }
            }
        });
    }
}
