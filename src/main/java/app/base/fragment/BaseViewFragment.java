/*
 * Gives fragments a view-binding lifecycle, injected helpers and shared handling for navigation,
 * analytics and server errors. A subclass passes an inflate function; onCreateView builds the
 * binding and onDestroyView clears it, so getBinding only works between those two calls. onCreate
 * registers a lazily built connectivity receiver on the host activity and onDestroy unregisters
 * that same instance. Error responses go through handleErrorResponse, which picks one reaction per
 * response: a callback, a toast via onApiError, a token refresh or the subscription screen.
 * Navigation helpers write into the single LastContentClick object held by AppState.
 */
package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.veltevia.mirevio.view.model.BaseErrorRes;
import com.veltevia.ottandroidbuildvariant.base.model.ContentType;
import com.veltevia.ottandroidbuildvariant.base.model.LastContentClick;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubscriptionActivity;
import com.veltevia.ottandroidbuildvariant.utils.NetworkStateReceiver;
import com.veltevia.waztv.R;
import com.google.gson.Gson;

import javax.inject.Inject;

import app.analytics.AnalyticsManager;
import app.analytics.AnalyticsUtils;
import app.analytics.ContentMapper;
import app.analytics.content.ContentData;
import app.base.auth.LoginType;
import app.data.prefs.AppDataStore;
import app.details.viewmodel.VideoDetailsLiveData;
import app.util.log.Logger;
import app.session.AppState;
import app.session.ErrorType;
import app.session.prefs.PreferencesStore;
import app.subscription.ui2.SubscriptionHelper;
import app.subscription.view.SubscriptionPromoDialog;
import app.video.details.GsonHolder;
import app.video.details.ToastHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import offline.database.OfflineDatabaseManager;

/**
 *
 * Base fragment holding a view binding and shared helpers.
 */
public abstract class BaseViewFragment<VB extends androidx.viewbinding.ViewBinding> extends Fragment implements NetworkStateReceiver.NetworkStateListener{

    /**
     * Static, so one pending action is shared by every instance of every subclass; it is read and
     * written through the Companion accessors.
     */
    public static PendingAction pendingAction;

    public static final Companion Companion = new Companion(null);

    /**
     * Called by onCreateView with the inflater, the parent container and false for
     * attach-to-parent; it must return a fresh binding each time.
     */
    public final Function3<LayoutInflater,ViewGroup,Boolean,VB> inflate;

    /**
     * Non-null only from onCreateView until onDestroyView; read it through getBinding, which
     * throws outside that window.
     */
    public VB binding;
    /**
     * Instance of {@link PreferencesStore}
     */
    @Inject
    public PreferencesStore preferencesHelper;

    @Inject
    public ToastHelper commonUtils;

    @Inject
    public AppDataStore analytics;

    @Inject
    public OfflineDatabaseManager dbController;

    @Inject
    public GsonHolder helper;
    @Inject
    public Gson gson;

    /**
     * The unchecked cast only narrows the wildcard generics; the function object itself is stored
     * as passed.
     */
    public BaseViewFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super();
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        this.inflate = (Function3<LayoutInflater, ViewGroup, Boolean, VB>) (Function3) inflate;
    }

    public final VB getBinding() {
        VB binding = this.binding;
        // Throws a NullPointerException when called before onCreateView or after onDestroyView, so
        // callbacks that outlive the view must not use it.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final String TAG = "BaseViewFragment";

    /**
     * Mutates the single LastContentClick returned by AppState instead of creating a new one, so
     * the last caller wins; shouldOpen is set so a later reader knows a pending open exists.
     */
    public final void setLastContentClick(ContentType contentType,  String bongoId, String contentId, String channelSlug) {
        LastContentClick lastContentClick = AppState.getLastContentClick();
        lastContentClick.setChannelSlug(channelSlug);
        lastContentClick.setBongoId(bongoId);
        lastContentClick.setContentId(contentId);
        lastContentClick.setContentType(contentType);
        lastContentClick.setShouldOpen(true);
    }
    /**
     * Unlike setLastContentClick, this leaves the stored content id untouched and records the
     * subscription type instead.
     */
    public final void setLastContentDataOnNavigate(ContentType contentType,  String bongoId, String channelSlug, String contentSubscriptionType) {
        LastContentClick lastContentClick = AppState.getLastContentClick();
        lastContentClick.setChannelSlug(channelSlug);
        lastContentClick.setBongoId(bongoId);
        lastContentClick.setContentType(contentType);
        lastContentClick.setContentSubscriptionType(contentSubscriptionType);
        lastContentClick.setShouldOpen(true);
    }

    public final ToastHelper getCommonUtils() {
        ToastHelper toastHelper = this.commonUtils;
        // The injected fields are filled by FragmentFieldInjector; these getters throw
        // UninitializedPropertyAccessException if injection has not run yet.
        if (toastHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonUtils");
            throw null;
        }
        return toastHelper;
    }

    /**
     * The view model lives in the activity's store, so fragments of the same activity asking for
     * VideoDetailsLiveData get one shared instance; it is created on the first getViewModel call,
     * which therefore needs an attached activity.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoDetailsLiveData.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));

    public final VideoDetailsLiveData getViewModel() {
        return (VideoDetailsLiveData) this.viewModel$delegate.getValue();
    }

    public final OfflineDatabaseManager getDbController() {
        OfflineDatabaseManager offlineDatabaseManager = this.dbController;
        if (offlineDatabaseManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbController");
            throw null;
        }
        return offlineDatabaseManager;
    }

    public final Gson getGson() {
        Gson gson = this.gson;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gson");
            throw null;
        }
        return gson;
    }


    public final void openLogin() {
        LoginActivity.startLogin(getActivity(), LoginType.TYPE_DEFAULT);
    }

    public final void openSettings() {
        startActivity(new Intent(getActivity(), AppSettingsActivity.class));
    }

    public final void navigateToValuePropDialog(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        Logger.debug("navigateToValuePropDialog() called with: source = [" + source + "]");
        // The source is stored globally before the dialog is built, so the dialog and anything it
        // opens can read where the request came from.
        AppState.defaultSource = source;
        SubscriptionPromoDialog newInstance = SubscriptionPromoDialog.Factory.newInstance();
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = activity == null ? null : activity.getSupportFragmentManager();
        // With no host activity there is no fragment manager, so the dialog is silently not shown.
        if (supportFragmentManager == null) {
            return;
        }
        Activity activity2 = getActivity();
        // A finishing or destroyed activity cannot host a new dialog, so both are checked before
        // show.
        if (!(activity2 == null ? false : activity2.isFinishing())) {
            Activity activity3 = getActivity();
            if (!(activity3 == null ? false : activity3.isDestroyed())) {
                try {
                    newInstance.show(supportFragmentManager, newInstance.getTag());
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public final void onApiError(String str) {
        Unit unit;
        // A null message falls back to the generic some_error string resource; any non-null text,
        // even empty, is shown as given.
        if (str == null) {
            unit = null;
        } else {
            getCommonUtils().showShortToast(str);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            ToastHelper toastHelper2 = getCommonUtils();
            String string = getString(R.string.some_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.some_error)");
            toastHelper2.showShortToast(string);
        }
        Logger.debug("onApiError() called with: message = [" + str + "]");
    }

    public final void refreshToken() {
        Bundle bundle = new Bundle();
        // The splash screen reads this key to learn it was started to recover from an invalid
        // token.
        bundle.putString("key_start_for", "REFRESH_INVALID_TOKEN");
        // Finishes every activity in the task below and including this one, so the user lands on a
        // fresh splash screen rather than returning to stale screens.
        requireActivity().finishAffinity();
        BaseSplashActivity.start(requireContext(), bundle);
        Logger.debug("refreshToken() called");
    }

    public final void openContent(ContentsItem contentsItem) {
        Intrinsics.checkNotNullParameter(contentsItem, "content");
        Logger.debug("onOpenContent() called with: content = [" + contentsItem + "]");
        // The content item is converted into analytics content data, stored as the current
        // selection and tracked before the navigation state is written.
        ContentData contentData = ContentMapper.toContentItem(contentsItem);
        Intrinsics.checkNotNullExpressionValue(contentData, "getContentDataFromContent(content)");
        app.session2.SessionState.setCurrentSelectedContent(contentData);
        AnalyticsManager.instance.trackSelectContent(contentData);
        // Mask 4 marks the third argument as omitted, so channelSlug becomes an empty string; the
        // subscription type is derived from the premium and TVOD flags.
        setLastContentDataOnNavigate$default(this, ContentType.CONTENT, contentsItem.getBongoId(), null, SubscriptionHelper.INSTANCE.getPackageTypeName(contentsItem.isPremium(), contentsItem.isTvod()), 4, null);
    }

    /**
     * Fills defaults by bit mask: bit value 4 stands for the channelSlug argument. For example, a
     * mask of 4 gives 4 & 4 = 4, not zero, so the passed value is replaced by "". A non-null last
     * argument throws.
     */
    public static /* synthetic */ void setLastContentDataOnNavigate$default(BaseViewFragment baseViewFragment, ContentType contentType, String str, String str2, String str3, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setLastContentDataOnNavigate");
        }
        baseViewFragment.setLastContentDataOnNavigate(contentType, str, (i2 & 4) != 0 ? "" : str2, str3);
    }

    public void onUnsubscribedUser() {
        LastContentClick lastContentClick = AppState.getLastContentClick();
        String message = Intrinsics.stringPlus("onUnsubscribedUser: ", lastContentClick);
        // The subscription screen opens only for TVOD content or while AppState is not ready; in
        // every other case a 403 does nothing here.
        if (lastContentClick.isTvodContent() || !AppState.isReady) {
            SubscriptionActivity.Launcher launcher = SubscriptionActivity.launcher;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            launcher.launch(context, null);
        }
    }

    /**
     * Checks run in order and the first match wins; a null response matches nothing, so no
     * callback, toast or navigation happens. Codes 999, 407 and 500 go to the callback with an
     * error type and a string resource id, 504 and 900 show a fixed toast, 403 goes to
     * onUnsubscribedUser and 401 refreshes the token.
     */
    public void handleErrorResponse(BaseErrorRes baseErrorRes, Function2<? super ErrorType,? super Integer,Unit> function2) {
        Intrinsics.checkNotNullParameter(function2, "callBack");
        if ((baseErrorRes == null? false : baseErrorRes.getStatusCode() == 999)) {
            function2.invoke(ErrorType.DATA_CONNECTION_ERROR,Integer.valueOf(R.string.network_error_msg));
        }
        else if ((baseErrorRes == null? false : baseErrorRes.getStatusCode() == 407)) {
            function2.invoke(ErrorType.DATA_CONNECTION_ERROR,Integer.valueOf(R.string.required_proper_data_connection_msg));
        }
        else if ((baseErrorRes == null? false : baseErrorRes.getStatusCode() == 500)) {
            function2.invoke(ErrorType.UNKNOWN_ERROR,Integer.valueOf(R.string.some_error));
        }
        else if ((baseErrorRes == null? false : baseErrorRes.getStatusCode() == 504)) {
            onApiError("Sorry. The server is not reachable at this moment");
        }
        else if ((baseErrorRes == null? false : baseErrorRes.getStatusCode() == 900)) {
            onApiError("Could not connect to server. Please try again later");
        }
        else if ((baseErrorRes == null? false : baseErrorRes.getStatusCode() == 403)) {
            onUnsubscribedUser();
        }
        else if ((baseErrorRes == null? false : baseErrorRes.getStatusCode() == 401)) {
            refreshToken();
        }
        else if ((baseErrorRes == null ? null : baseErrorRes.getApiResCode()) != null) {
                String str2 = baseErrorRes.getApiResCode();
                if (str2 != null) {
                    // Dispatches on the string's hash code first and confirms with equals, so a
                    // different string sharing a hash falls through to the generic message.
                    int hashCode = str2.hashCode();
                    if (hashCode != -1211576203) {
                        if (hashCode != -1098472079) {
                            if (hashCode == 620910836 && str2.equals("unauthorized")) {
                                refreshToken();
                                return;
                            }
                        } else if (str2.equals("INVALID_TOKEN")) {
                            refreshToken();
                            return;
                        }
                    } else if (str2.equals("RESTRICTED_CONTENT")) {
                        // The English text is used when the stored language equals "en" ignoring
                        // case; any other value, including a different spelling, gets the
                        // non-English text.
                        onApiError(StringsKt.equals("en", preferencesHelper().getSelectedLang(), true) ?
                                "Sorry!\nThis content isn't available in your region." :
                                "\u09a6\u09c1\u0983\u0996\u09bf\u09a4!\n\u098f\u0987 \u0995\u09a8\u099f\u09c7\u09a8\u09cd\u099f\u099f\u09bf \u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09bf\u099c\u09bf\u0993\u09a8\u09c7\u09b0 \u0986\u0993\u09a4\u09be\u09af\u09bc \u09a8\u09c7\u0987\u0964");
                        return;
                    }
                }
                // Any API code other than the three handled above gets a toast built from the
                // status code. For example, status 404 with an unknown API code shows the
                // content-not-available message.
                try {
                    onApiError(getErrorMessage(baseErrorRes.getStatusCode()));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
    }


    /**
     * Maps a status code to user-facing text; any code not listed, such as 502, falls to the
     * generic message, and 407 is only reached through the final else.
     */
    public final String getErrorMessage(int i2) {
        String str;
        if (i2 == 401) {
            str = "Invalid credentials, Please try again";
        } else if (i2 == 500) {
            str = "Internal server error. Please try again after some time";
        } else if (i2 == 900) {
            str = "Sorry. The server is not responding at this moment. Please try again after some time";
        } else if (i2 == 503) {
            str = "Service Under Maintenance";
        } else if (i2 == 504) {
            str = "Sorry. The server is not reachable at this moment";
        } else if (i2 == 999) {
            str = "No internet connection found. Please check if your mobile data/Wi-Fi is active";
        } else if (i2 == 998) {
            str = "No internet connection found. Please check if your mobile data/Wi-Fi is active";
        } else if (i2 == 200) {
            str = "SUCCESS";
        } else if (i2 == 403) {
            str = "INVALID_TOKEN";
        } else if (i2 == 404) {
            str = "The content you are looking for is not available at this moment";
        } else if (i2 != 407) {
            str = "Something went wrong try again later";
        } else {
            str = "HTTP_PROXY_AUTH (407) ";
        }
        return str;
    }


    /**
     * Built once per fragment on first access, so onCreate and onDestroy work on the same receiver
     * object.
     */
    public final Lazy networkStateReceiver$delegate = LazyKt.lazy(NetworkReceiverFactory.INSTANCE);

    /**
     * Receiver for connectivity changes, created lazily.
     */

    public final NetworkStateReceiver getNetworkStateReceiver() {
        return (NetworkStateReceiver) this.networkStateReceiver$delegate.getValue();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The listener is added before registration so the first broadcast already reaches this
        // fragment.
        getNetworkStateReceiver().addListener(this);
        // Registered on the activity, not the fragment, so an attached activity is required and
        // the registration must be undone in onDestroy.
        requireActivity().registerReceiver(getNetworkStateReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }


    @Override
    public View  onCreateView(LayoutInflater inflater
                        , ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = inflate.invoke(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getNetworkStateReceiver().removeListener(this);
        // Unregisters the same lazily created instance registered in onCreate; requireActivity
        // throws if the fragment is already detached at this point.
        requireActivity().unregisterReceiver(getNetworkStateReceiver());
    }
    @Override
    public void onDestroyView() {


        super.onDestroyView();

        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it stays
        // in the back stack.
        binding = null;
    }

    public final PreferencesStore preferencesHelper() {
        PreferencesStore preferencesStore = this.preferencesHelper;
        if (preferencesStore != null) {
            return preferencesStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
        throw null;
    }

    @Override
    public void onNetworkAvailable() {
    }

    @Override
    public void onNetworkUnavailable() {

    }


    public void logPage(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "pageName");
        String message = "logPage() called with: pageName = " + str + ", value = " + str2;
        // The screen name joins the page name with the optional value; value may be null since
        // only the page name is checked.
        String screenName = AnalyticsUtils.joinWithLabel(str, str2);
        AnalyticsManager analyticsManager = AnalyticsManager.instance;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intrinsics.checkNotNullExpressionValue(screenName, "screenName");
        analyticsManager.trackActivityScreen(requireActivity, screenName, str, null, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public final PendingAction getPendingAction() {
            return BaseViewFragment.pendingAction;
        }

        /**
         * Writes the static field, so the change is seen by every fragment instance.
         */
        public final void setPendingAction(PendingAction pendingAction) {
            BaseViewFragment.pendingAction = pendingAction;
        }



        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public enum PendingAction {
        MYLIST_ACTION,
        VOTE_ACTION
    }


}
