/*
 * Holds an attached view, a preferences store, an API interactor and a subscription manager, and
 * turns server calls and their errors into calls on that view. Requests are enqueued
 * asynchronously, and their listeners reach the UI through the shared view field. attachView sets
 * that field and showLoading clears it, so most callbacks check it for null first. Errors are
 * handled in two layers: getErrorMessage maps a numeric status to text, while parseErrorMessage
 * and handleErrorResponse look at the server's string code first and fall back to that mapping.
 */
package h.d.b.n.presenter;

import android.os.Build;
import android.util.Log;

import com.veltevia.mirevio.view.model.AdjustIdRequest;
import com.veltevia.mirevio.view.model.FcmTokenUpdateRequest;
import com.veltevia.ottandroidbuildvariant.base.model.BaseInteractorImpl;
import com.veltevia.ottandroidbuildvariant.splash.model.AppConfiguration;
import com.veltevia.ottandroidbuildvariant.splash.model.VersionCheckModel;
import com.veltevia.ottandroidbuildvariant.splash.model.VersionCheckResponseModel;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_info_response.SubscriptionInfoResponse;
import com.veltevia.waztv.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import app.net.result.BongoApiClient;
import app.net.result.CallInfo;
import app.net.result.ResultCallback;
import app.config.model.AppGlobalConfigRes;
import app.network.ApiRequest;
import app.network.BaseErrorResponse;
import app.session.ApiService;
import app.session.AppState;
import app.session.BaseView;
import app.session.ErrorType;
import app.session.SplashContract;
import app.session.prefs.PreferencesStore;
import app.subscription.data.SubscriptionCallback;
import app.subscription.manager.SubscriptionManager;

import okhttp3.ResponseBody;

public class BasePresenterImpl<V extends BaseView> implements SplashContract<V> {

    /**
     * Asynchronous callbacks read this when they complete, so it may already be null by then.
     */
    public V view;
    /**
     * The field is public, so other code may replace or clear it, and request methods check it for
     * null before enqueuing.
     */
    public ApiService interactor;

    public PreferencesStore appModel;
    public SubscriptionManager subscriptionInteractor;


    /**
     * The store comes from the caller, while the interactor and subscription manager are built
     * here, so each presenter has its own. onVersionChecked uses the view without a null check, so
     * attachView has to run before it.
     */
    public BasePresenterImpl(PreferencesStore appModel) {
        this.appModel = appModel;
        this.interactor = new BaseInteractorImpl();
        this.subscriptionInteractor = new SubscriptionManager();
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Maps an HTTP-like status to a user-facing message. 998 and 999 share the no-connection text,
     * and any code not listed, such as 502, gets the generic fallback.
     */
    public String getErrorMessage(int statusCode) {

        switch (statusCode) {
            case 500:
                return "Internal server error. Please try again after some time";
            case 503:
                return "Service Under Maintenance";
            case 200:
                return "SUCCESS";
            case 900:
                return "Sorry. The server is not responding at this moment. Please try again after some time";
            case 999:
            case 998:
                return "No internet connection found. Please check if your mobile data/Wi-Fi is active";
            case 401:
                return "Invalid credentials, Please try again";
            case 504:
                return "Sorry. The server is not reachable at this moment";
            case 407:
                return "HTTP_PROXY_AUTH (407) ";
            case 403:
                return "INVALID_TOKEN";
            case 404:
                return "The content you are looking for is not available at this moment";
            default:
                return "Something went wrong try again later";
        }

    }

    /**
     * Returns "Failed" for a null response. For the three known server codes, the code string
     * itself is returned. Any other code, or a missing one, falls back to getErrorMessage on the
     * status, so code "X" with status 404 yields the content-not-available text.
     */
    public String parseErrorMessage(BaseErrorResponse baseErrorRes) {
        String errorList = "Failed";
        if (baseErrorRes != null) {
            if (baseErrorRes.getApiResCode() != null) {
                switch (baseErrorRes.getApiResCode()) {
                    case "INVALID_TOKEN":
                        errorList = "INVALID_TOKEN";
                        break;
                    case "USER_NOT_SUBSCRIBED":
                        errorList = "USER_NOT_SUBSCRIBED";
                        break;
                    case "BAD_CREDENTIAL":
                        errorList = "BAD_CREDENTIAL";
                        break;
                    default:
                        errorList = getErrorMessage(baseErrorRes.getStatusCode());
                        break;
                }
            } else {
                try {
                    errorList = getErrorMessage(baseErrorRes.getStatusCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return errorList;
    }

    /**
     * Only asks the view to show progress. handleErrorResponse and the global-config error path
     * both route 401-style failures here.
     */
    public void onInvalidToken() {

        if (view != null) {
            view.showProgress();
        }

    }

    /**
     * Reached from handleErrorResponse for the BAD_CREDENTIAL code.
     */
    public void onBadCredential() {

        if (view != null) {
            view.clearErrors();
        }

    }

    /**
     * Reached for USER_NOT_SUBSCRIBED. handleErrorResponse also calls hideProgress3 directly for
     * status 403.
     */
    public void onNotSubscribed() {

        if (view != null) {
            view.hideProgress3();
        }

    }

    /**
     * Detaches the view by clearing the field, so pending callbacks that check view skip their UI
     * work.
     */
    @Override
    public void showLoading() {

        view = null;

    }


    @Override
    public void showDialog(String code, String errorPage, String stringResponse) {
        if (interactor != null) {
            JsonObject o = new JsonObject();
            o.addProperty("errorCode", code);
            o.addProperty("type", errorPage);
            o.addProperty("message", stringResponse);
            o.addProperty("platform", getPreferences().getAppName());

            o.addProperty("ip", AppState.userName);
            o.addProperty("app_version", "2.1.0");
            o.addProperty("os_version", Build.VERSION.RELEASE);
            o.addProperty("device_type", "android");
            o.addProperty("device_model", Build.MANUFACTURER+"("+Build.MODEL+")");
            o.addProperty("country_code", AppState.getToken());
            o.addProperty("data_type", AppState.deviceToken);

            interactor.logAdsError(o)
                    .enqueue(new ApiRequest.ResponseListener<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody data) {
                            // Message text is built but not logged
                            String message = "onSuccess() called with: data = [" + data + "]";
                        }

                        @Override
                        public void onError(BaseErrorResponse baseErrorRes) {
                            String message = "onError() called with: baseErrorRes = [" + baseErrorRes + "]";

                        }
                    });
        }
    }

    /**
     * Shows the text as a toast when a view is attached and drops it otherwise.
     */
    public void showMessage(String message) {

        if (view != null) {
            view.showToast2(message);
        }

    }

    /**
     * Every status-code branch also needs an attached view; with no view, or with an unlisted
     * status, control falls to the string-code switch. 999 and 407 show resource messages, 500,
     * 504 and 900 show fixed text, 403 hides progress, and 401 goes to onInvalidToken.
     */
    public void handleErrorResponse(BaseErrorResponse baseErrorRes) {
        Log.e("BasePresenterImpl", "parseErrorResponse() called with: baseErrorRes = [" + baseErrorRes + "]");

        if (view != null && baseErrorRes.getStatusCode() == 999) {
            view.showError(ErrorType.DATA_CONNECTION_ERROR, R.string.network_error_msg);
        } else if (view != null && baseErrorRes.getStatusCode() == 407) {
            view.showError(ErrorType.DATA_CONNECTION_ERROR, R.string.required_proper_data_connection_msg);
        } else if (view != null && baseErrorRes.getStatusCode() == 500) {
            view.showInfo("Internal server error. Please try again after some time");
        } else if (view != null && baseErrorRes.getStatusCode() == 504) {
            view.showToast2("Sorry. The server is not reachable at this moment");
        } else if (view != null && baseErrorRes.getStatusCode() == 900) {
            view.showToast2("Could not connect to server. Please try again later");
        } else if (view != null && baseErrorRes.getStatusCode() == 403) {
            view.hideProgress3();
        } else if (view != null && baseErrorRes.getStatusCode() == 401) {
            onInvalidToken();
        } else {
            // In this branch, a null response, or one without a string code, leads to no action at
            // all.
            if (baseErrorRes != null) {
                if (baseErrorRes.getApiResCode() != null) {
                    switch (baseErrorRes.getApiResCode()) {
                        case "INVALID_TOKEN":
                        case "unauthorized":
                            onInvalidToken();
                            break;
                        case "RESTRICTED_CONTENT":
                            // The English text is chosen when the stored language is "en",
                            // ignoring case. Any other value, including null, picks the second
                            // message.
                            showMessage("en".equalsIgnoreCase(appModel.getSelectedLang()) ? "Sorry!\nThis content isn't available in your region." : "\u09a6\u09c1\u0983\u0996\u09bf\u09a4!\n\u098f\u0987 \u0995\u09a8\u099f\u09c7\u09a8\u09cd\u099f\u099f\u09bf \u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09bf\u099c\u09bf\u0993\u09a8\u09c7\u09b0 \u0986\u0993\u09a4\u09be\u09af\u09bc \u09a8\u09c7\u0987\u0964");
                            break;
                        case "USER_NOT_SUBSCRIBED":
                            onNotSubscribed();
                            break;
                        case "BAD_CREDENTIAL":
                            onBadCredential();
                            break;
                        // Unknown codes fall back to the status-based text, so code "X" with
                        // status 503 shows the maintenance message.
                        default:
                            if (baseErrorRes != null) {
                                try {
                                    showMessage(getErrorMessage(baseErrorRes.getStatusCode()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onVersionChecked(VersionCheckModel versionModel) {

        AppState.lastSyncTime = System.currentTimeMillis();
        if (view.isNetworkAvailable()) {

            interactor.getAppUpdate(getPreferences().getUserAccessToken(), versionModel)
                    .enqueue(new ApiRequest.ResponseListener<JsonObject>() {
                        @Override
                        public void onSuccess(JsonObject data) {
                            // A malformed reply throws JsonSyntaxException, which is caught below
                            // and closes the dialog.
                            try {
                                Gson gson = new GsonBuilder().create();
                                VersionCheckResponseModel updatedVersionCheckModel = gson
                                        .fromJson(data, VersionCheckResponseModel.class);
                                if (updatedVersionCheckModel == null) {
                                    if (view != null) {
                                        view.hideDialog();
                                    }
                                } else {
                                    // A force update wins over a normal update, so a reply with
                                    // both flags set finishes the screen. With neither flag set,
                                    // or when the reply parses to null, the dialog is hidden.
                                    if (view != null && updatedVersionCheckModel.getForceUpdate()) {
                                        view.finishScreen();
                                    } else if (view != null && updatedVersionCheckModel.getNormalUpdate()) {
                                        view.showEmptyState();
                                    } else if (view != null) {
                                        view.hideDialog();
                                    }
                                    // Runs whether or not a view is attached, so the nested config
                                    // is stored whenever the reply carries it.
                                    AppConfiguration config = updatedVersionCheckModel.getAppConfiguration();
                                    if (config != null && config.getYouboraConfig() != null) {
                                        getPreferences().setYouboraConfig(config.getYouboraConfig());
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                if (view != null) {
                                    view.hideDialog();
                                }
                            }
                        }

                        @Override
                        public void onError(BaseErrorResponse baseErrorRes) {
                            if (view != null) {
                                view.hideDialog();
                            }
                        }
                    });
        } else {
            view.showToastRes(R.string.network_error_msg);
        }
    }

    @Override
    public void hideLoading() {
        if (interactor != null) {
            new BongoApiClient().fetchGlobalConfig(new ResultCallback<AppGlobalConfigRes>() {
                @Override
                public void onSuccess(AppGlobalConfigRes data, CallInfo callInfo) {
                    if (view != null && data != null) {
                        view.showContentError(data.getConfigurations(), data.getMenus());
                    }
                    String message = "onSuccess() called with: data = [" + data + "], callInfo = [" + callInfo + "]";
                }

                @Override
                public void onError(Throwable th, CallInfo callInfo) {
                    // A 401 goes to onInvalidToken and skips the view update. Any other failure
                    // hands null config and menus to the view, so the view must handle both being
                    // null.
                    if (callInfo != null && callInfo.getCode() == 401) {
                        BasePresenterImpl.this.onInvalidToken();
                        return;
                    }
                    if (view != null) {
                        view.showContentError(null, null);
                    }
                    String message = "onFailure() called with: th = [" + th + "], callInfo = [" + callInfo + "]";

                }
            });
        }


    }

    @Override
    public void navigateToHome() {
        if (this.subscriptionInteractor != null) {
            this.subscriptionInteractor.loadSubscription(getPreferences(), new SubscriptionCallback() {
                @Override
                public void onSubscriptionActive(SubscriptionInfoResponse subscriptionInfoResponse) {
                    AppState.isReady = true;
                }

                @Override
                public void onSubscriptionInactive() {
                    AppState.isReady = false;
                }
            });
        }
    }

    @Override
    public PreferencesStore getPreferences() {
        return appModel;
    }

    @Override
    public void updateAdjustId(AdjustIdRequest adjustIdRequest) {
        if (interactor != null) {
            interactor.updateAdjustId(adjustIdRequest, getPreferences().getUserAccessToken())
                    .enqueue(new ApiRequest.ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            String message = "onSuccess() called with: data = [" + data + "]";
                        }

                        @Override
                        public void onError(BaseErrorResponse baseErrorRes) {
                            String message = "onError() called with: baseErrorRes = [" + baseErrorRes + "]";

                        }
                    });
        }
    }

    @Override
    public void updateFcmTokenToOwnServer(FcmTokenUpdateRequest fcmTokenUpdateRequest) {
        if (interactor != null) {
            interactor.updateFcmTokenToOwnServer(fcmTokenUpdateRequest, getPreferences().getUserAccessToken())
                    .enqueue(new ApiRequest.ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            String message = "onSuccess() called with: data = [" + data + "]";
                        }

                        @Override
                        public void onError(BaseErrorResponse baseErrorRes) {
                            String message = "onError() called with: baseErrorRes = [" + baseErrorRes + "]";

                        }
                    });
        }
    }
}
