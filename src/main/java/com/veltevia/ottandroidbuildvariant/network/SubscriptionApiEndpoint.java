/*
 * Declares the Retrofit calls for subscriptions: package listing and details, subscription status
 * and expiring plans, payment history, and payment URLs. It also covers the OTP, subscribe,
 * coupon, unsubscribe and auto-renew toggle requests. Each method returns an unexecuted Call, so
 * the caller chooses execute or enqueue. Every path starts with "/", so Retrofit resolves it
 * against the base URL's host and drops any path the base URL carries; most take locale, and often
 * platform, as path segments.
 */
package com.veltevia.ottandroidbuildvariant.network;

import com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle.ExpiryModel;
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo;
import com.google.gson.JsonObject;

import app.account.model.PaymentHistoryWrapper;
import app.subscription.model.GpOtpResponseBody;
import app.subscription.model.NagadPaymentUrlRqb;
import app.subscription.model.NagadPaymentUrlRsp;
import app.subscription.model.PackageDetailRqb;
import app.subscription.model.PaymentUrlRqb;
import app.subscription.model.SubscriptionCheckCruxRsp;
import app.subscription.model.SubscriptionInfoRsp;
import app.subscription.model.SubscriptionOtpRqb;
import app.subscription.model.SubscriptionRequest;
import app.subscription.model.SubscriptionRqBody;
import app.subscription.model.SubscriptionResponse;
import app.subscription.model.ToggleSubscriptionBody;
import app.subscription.model.UnsubscribeRqb;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SubscriptionApiEndpoint {
    @POST("/api/{locale}/{platform}/package/detail")
    Call<List<PackageInfo>> getPackageDetails(@Path("locale") String str, @Path("platform") String str2, @Body PackageDetailRqb packageDetailRqb);

    /**
     * Three methods share this /packages path and differ only in query: this one sends bongoId
     * alone, the channel variant sends slug and type, and the content variant sends bongoId and
     * type.
     */
    @GET("/api/{locale}/{platform}/packages")
    Call<List<PackageInfo>> getPackageList(@Path("locale") String str, @Path("platform") String str2, @Query("bongoId") String str3);

    @GET("/api/{locale}/{platform}/packages")
    Call<List<PackageInfo>> getPackageListByChannel(@Path("locale") String str, @Path("platform") String str2, @Query("slug") String str3, @Query("type") String str4);

    @GET("/api/{locale}/{platform}/packages")
    Call<List<PackageInfo>> getPackageListByContent(@Path("locale") String str, @Path("platform") String str2, @Query("bongoId") String str3, @Query("type") String str4);

    /**
     * Here platform travels as a query parameter, not a path segment; offset and limit are ints,
     * so both are always sent, e.g. offset=20&limit=10 for the third page of ten.
     */
    @GET("/api/{locale}/user/payment-history")
    Call<PaymentHistoryWrapper> getPaymentHistory(@Path("locale") String str, @Query("platform") String str2, @Query("offset") int i2, @Query("limit") int i3);

    /**
     * The response is typed as Object, so its shape is whatever the configured converter produces.
     */
    @POST("/api/subscribe/get-payment-url")
    Call<Object> getPaymentUrl(@Body PaymentUrlRqb paymentUrlRqb);

    @POST("/api/v2/subscribe/payment-url")
    Call<NagadPaymentUrlRsp> getPaymentUrlNagad(@Body NagadPaymentUrlRqb nagadPaymentUrlRqb);

    @GET("/api/{locale}/{platform}/expiring-subscriptions")
    Call<ExpiryModel> getSubscribedPackages(@Path("locale") String str, @Path("platform") String str2);

    @GET("/api/{locale}/user/{platform}/subscription-info")
    Call<SubscriptionInfoRsp> getSubscriptionData(@Path("locale") String str, @Path("platform") String str2);

    @POST("/api/user/crux/is-subscribed")
    Call<SubscriptionCheckCruxRsp> getSubscriptionStatus(@Body SubscriptionRequest subscriptionRequest);

    @POST("/api/user/send-otp")
    Call<GpOtpResponseBody> sendSubscriptionOtp(@Body SubscriptionOtpRqb subscriptionOtpRqb);

    @POST("/api/user/subscribe")
    Call<SubscriptionResponse> subscribeUser(@Body SubscriptionRqBody subscriptionRqBody);

    /**
     * Locale comes after the body in the signature; Retrofit binds by annotation, so the order has
     * no effect on the request.
     */
    @POST("/api/{locale}/scratchcard/redeem")
    Call<SubscriptionResponse> subscribeWithCoupon(@Body SubscriptionRqBody subscriptionRqBody, @Path("locale") String str);

    @POST("/api/user/unsubscribe")
    Call<JsonObject> unsubscribeUser(@Body UnsubscribeRqb unsubscribeRqb);

    @POST("/api/user/toggle-subscription")
    Call<SubscriptionResponse> updateAutoRecurringStatus(@Body ToggleSubscriptionBody toggleSubscriptionBody);
}
