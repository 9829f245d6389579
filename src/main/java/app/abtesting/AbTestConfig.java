/*
 * Reads A/B test values from Firebase Remote Config and turns the "variant_combination" value into
 * button and title texts for the UI. initRemoteConfig stores a configured shared instance in the
 * static remoteConfig, which every getter reads. If initRemoteConfig has not run, the getters
 * fetch nothing, leave their LiveData unchanged and never call their callbacks. Each getter starts
 * its own fetchAndActivate and does its work in the completion listener, so the LiveData a getter
 * returns keeps its previous value (at first the empty string) until that task finishes. All state
 * is static, so every caller shares the same three texts.
 */
package app.abtesting;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the shared A/B config object and three LiveData texts. The getters below fill these texts
 * in once the task returned by fetchAndActivate() completes.
 */
public final class AbTestConfig {
    /**
     * Null until initRemoteConfig runs; every method re-reads it, inside the completion listeners
     * as well, so clearing it later changes what pending listeners see.
     */
    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    public static final AbTestConfig INSTANCE = new AbTestConfig();

    /**
     * Writable holders behind the LiveData fields below; within this class, apart from the static
     * block, only the getters' completion listeners set their values.
     */
    public static MutableLiveData<String> purchaseText = new MutableLiveData<>();
    public static MutableLiveData<String> planTitleText = new MutableLiveData<>();
    public static MutableLiveData<String> subscribeText = new MutableLiveData<>();

    static {
        // Starts each text at the empty string so observers get a non-null value before any fetch
        // finishes.
        purchaseText.setValue("");
        planTitleText.setValue("");
        subscribeText.setValue("");
    }

    /**
     * These are the same objects as the three MutableLiveData fields, exposed as plain LiveData;
     * they must stay declared after those fields, because static initializers run in textual order
     * and an earlier declaration would copy null.
     */
    public static LiveData<String> purchaseLive = purchaseText;
    public static LiveData<String> planTitleLive = planTitleText;
    public static LiveData<String> subscribeLive = subscribeText;

    /**
     * Remote Config key read by getSubscriptionCardJson; the field is not final, so reassigning it
     * changes which key later listeners read.
     */
    public static String subscriptionCardKey = "subscription_card";

    /**
     * Replaces whatever instance was stored before; since getInstance returns the same default
     * instance, calling this again re-applies the same settings and defaults.
     */
    public void initRemoteConfig() {
        remoteConfig = createRemoteConfig();
    }

    public com.google.firebase.remoteconfig.FirebaseRemoteConfig createRemoteConfig() {
        // 12 hours is 12 * 3600 = 43200 seconds, which is passed to setMinimumFetchIntervalInSeconds as a long.
        long duration = 12L;
        java.util.concurrent.TimeUnit timeUnit = java.util.concurrent.TimeUnit.HOURS;
        java.lang.Object toSeconds = timeUnit.toSeconds(duration);
        // getInstance gives the instance for the default app, so the settings and defaults applied
        // here affect every user of that instance, not only this class.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder builder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        // toSeconds was boxed as an Object, so it is cast back to Number to get the long; with
        // this interval, fetchAndActivate calls inside the window use cached values instead of
        // contacting the backend.
        builder.setMinimumFetchIntervalInSeconds(((Number) toSeconds).longValue());
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = builder.build();
        // The returned task is not kept; the method goes on to set defaults and return without
        // waiting for it.
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Values from this XML resource are handed to setDefaultsAsync before the object is returned.
        remoteConfig.setDefaultsAsync(com.veltevia.waztv.R.xml.remote_config_values_ab_testing);
        return remoteConfig;
    }

    /**
     * The callback is invoked only when remoteConfig and the task from fetchAndActivate() are both non-null at
     * call time. It gets null if remoteConfig has been cleared by the time the listener runs.
     */
    public void getDaysInterval(final kotlin.jvm.functions.Function1<? super Long, kotlin.Unit> callback) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = AbTestConfig.remoteConfig;
        if (remoteConfig != null) {
            // Every call starts its own fetch-and-activate; the listener is added without an
            // executor, so it runs on the main thread.
            com.google.android.gms.tasks.Task<Boolean> complete = remoteConfig.fetchAndActivate();
            if (complete != null) {
                complete.addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener<Boolean>) (success) -> {
                    // The config is read again once the task has finished
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote = AbTestConfig.remoteConfig;
                    // The listener ignores whether the fetch succeeded, so on failure the callback
                    // still receives the value currently available, whether activated earlier or a
                    // default, boxed as a Long.
                    callback.invoke(remote != null ? Long.valueOf(remote.getLong("days_interval")) : null);
                });

            }
        }
    }


    /**
     * Returns subscribeLive at once; its value becomes a variant-specific button label only after
     * the fetch finishes, and stays as it was if remoteConfig is null.
     */
    public LiveData<String> getSubscribeButton(Context context) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = AbTestConfig.remoteConfig;
        if (remoteConfig != null) {
            com.google.android.gms.tasks.Task<Boolean> complete = remoteConfig.fetchAndActivate();
            if (complete != null) {
                // Runs whether or not the fetch succeeded, on the main thread, which
                // MutableLiveData.setValue requires.
                complete.addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener<Boolean>) (success) -> {
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote;
                    String str = "";
                    // variant_combination is read three times, once each for the log, the toast
                    // and the text choice; a null remoteConfig gives the empty string each time.
                    String str3 = (remote = AbTestConfig.remoteConfig) != null ? remote.getString("variant_combination") : null;
                    if (str3 == null) {
                        str3 = str;
                    }
                    DebugLogKt.logDebug("A/B TEST MENU", String.valueOf(str3));
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote2 = AbTestConfig.remoteConfig;
                    String str2 = remote2 != null ? remote2.getString("variant_combination") : null;
                    if (str2 == null) {
                        str2 = str;
                    }
                    // Shows text such as "variant = 3" on screen each time the listener runs.
                    UiUtilsKt.showShortToast(context, kotlin.jvm.internal.Intrinsics.stringPlus("variant = ", str2));
                    MutableLiveData<String> subscribeText = AbTestConfig.subscribeText;
                    // Default label, kept when the variant is empty or is not one of "1" to "5".
                    String selectedToApply = context.getString(com.veltevia.waztv.R.string.button_subscribe);
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote3 = AbTestConfig.remoteConfig;
                    String str4 = remote3 != null ? remote3.getString("variant_combination") : null;
                    if (str4 != null) {
                        str = str4;
                    }
                    // Switches on hashCode, then confirms with equals: a one-character string
                    // hashes to its char code, so "1" is 49 up to "5" at 53. Example: "2" hashes
                    // to 50 and equals "2", so the label becomes buy_now; "" hashes to 0, matches
                    // no case and keeps the default.
                    switch (str.hashCode()) {
                        case 49:
                            if (str.equals("1")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.button_subscribe);
                            }
                            break;
                        case 50:
                            if (str.equals("2")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.buy_now);
                            }
                            break;
                        case 51:
                            if (str.equals("3")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.buy_now);
                            }
                            break;
                        case 52:
                            if (str.equals("4")) {
                                // Variant 4 is the only one with its own button label here;
                                // variants 2, 3 and 5 share buy_now.
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.get_bongo_plus);
                            }
                            break;
                        case 53:
                            if (str.equals("5")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.buy_now);
                            }
                    }
                    subscribeText.setValue(selectedToApply);
                });

            }
        }

        return subscribeLive;
    }

    /**
     * Same flow as getSubscribeButton, but it sets planTitleText: variants 2, 3 and 4 get
     * select_your_pack, and every other value gets select_your_plan.
     */
    public LiveData<String> getPlanTitle(Context context) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = AbTestConfig.remoteConfig;
        if (remoteConfig != null) {
            com.google.android.gms.tasks.Task<Boolean> complete = remoteConfig.fetchAndActivate();
            if (complete != null) {
                complete.addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener<Boolean>) (success) -> {
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote;
                    String str = "";
                    String str3 = (remote = AbTestConfig.remoteConfig) != null ? remote.getString("variant_combination") : null;
                    if (str3 == null) {
                        str3 = str;
                    }
                    DebugLogKt.logDebug("A/B TEST MENU", String.valueOf(str3));
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote2 = AbTestConfig.remoteConfig;
                    String str2 = remote2 != null ? remote2.getString("variant_combination") : null;
                    if (str2 == null) {
                        str2 = str;
                    }
                    UiUtilsKt.showShortToast(context, kotlin.jvm.internal.Intrinsics.stringPlus("variant = ", str2));
                    MutableLiveData<String> planTitleText = AbTestConfig.planTitleText;
                    String selectedToApply = context.getString(com.veltevia.waztv.R.string.select_your_plan);
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote3 = AbTestConfig.remoteConfig;
                    String str4 = remote3 != null ? remote3.getString("variant_combination") : null;

                    if (str4 != null) {
                        str = str4;
                    }
                    switch (str.hashCode()) {
                        case 49:
                            if (str.equals("1")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.select_your_plan);
                            }
                            break;
                        case 50:
                            if (str.equals("2")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.select_your_pack);
                            }
                            break;
                        case 51:
                            if (str.equals("3")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.select_your_pack);
                            }
                            break;
                        case 52:
                            if (str.equals("4")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.select_your_pack);
                            }
                            break;
                        case 53:
                            if (str.equals("5")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.select_your_plan);
                            }
                    }
                    planTitleText.setValue(selectedToApply);
                });

            }
        }

        return planTitleLive;
    }

    /**
     * Same flow again for purchaseText; here each of the five variants maps to a different string,
     * and unmatched variants fall back to button_subscribe.
     */
    public LiveData<String> getPurchaseButton(Context context) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = AbTestConfig.remoteConfig;
        if (remoteConfig != null) {
            com.google.android.gms.tasks.Task<Boolean> complete = remoteConfig.fetchAndActivate();
            if (complete != null) {
                complete.addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener<Boolean>) (success) -> {
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote;
                    String str = "";
                    String str3 = (remote = AbTestConfig.remoteConfig) != null ? remote.getString("variant_combination") : null;
                    if (str3 == null) {
                        str3 = str;
                    }
                    DebugLogKt.logDebug("A/B TEST MENU", String.valueOf(str3));
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote2 = AbTestConfig.remoteConfig;
                    String str2 = remote2 != null ? remote2.getString("variant_combination") : null;
                    if (str2 == null) {
                        str2 = str;
                    }
                    UiUtilsKt.showShortToast(context, kotlin.jvm.internal.Intrinsics.stringPlus("variant = ", str2));
                    MutableLiveData<String> purchaseText = AbTestConfig.purchaseText;
                    String selectedToApply = context.getString(com.veltevia.waztv.R.string.button_subscribe);
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote3 = AbTestConfig.remoteConfig;
                    String str4 = remote3 != null ? remote3.getString("variant_combination") : null;
                    if (str4 != null) {
                        str = str4;
                    }
                    switch (str.hashCode()) {
                        case 49:
                            if (str.equals("1")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.button_subscribe);
                            }
                            break;
                        case 50:
                            if (str.equals("2")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.buy_packs);
                            }
                            break;
                        case 51:
                            if (str.equals("3")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.buy_premium);
                            }
                            break;
                        case 52:
                            if (str.equals("4")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.bongo_plus);
                            }
                            break;
                        case 53:
                            if (str.equals("5")) {
                                selectedToApply = context.getString(com.veltevia.waztv.R.string.ab_testing_remove_ads);
                            }
                    }
                    purchaseText.setValue(selectedToApply);

                });

            }
        }
        return purchaseLive;
    }


    /**
     * Passes the raw string stored under subscriptionCardKey to the callback after the fetch
     * completes; the callback gets null if remoteConfig was cleared in the meantime, and it is
     * never called if remoteConfig was null at call time.
     */
    public void getSubscriptionCardJson(final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = AbTestConfig.remoteConfig;
        if (remoteConfig != null) {
            com.google.android.gms.tasks.Task<Boolean> complete = remoteConfig.fetchAndActivate();
            if (complete != null) {
                complete.addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener<Boolean>) (success) -> {
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remote = AbTestConfig.remoteConfig;
                    String json = remote != null ? remote.getString(subscriptionCardKey) : null;
                    // The message is built but not used
                    kotlin.jvm.internal.Intrinsics.stringPlus("getFSCJsonText() called: ", json);
                    callback.invoke(json);
                });
            }
        }

    }


}
