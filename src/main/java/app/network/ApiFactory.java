package app.network;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.abtesting.CommonUtils;
import app.abtesting.NetworkUtils;
import app.session.AppState;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import p.c0;
import p.d_2;
import p.e0;
import p.e_2;
import p.g0;
import p.z;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    // When set, replaces the production base URL
    public static String accessToken= null;

    public static d_2 createCache() {
        File cacheDirectory = new File(MainApplication.getInstance().getCacheDir(), "streaming_api_res_cache");
        // 10 * 1024 * 1024 = 10,485,760, passed to d_2 along with the cache directory.
        int cacheSize = 10 * 1024 * 1024;
        return new d_2(cacheDirectory, cacheSize);
    }

    public ApiFactory() {
    }

    public static <S> S createService(Class<S> cls) {
        String rootUrl = getLegacyBaseUrl();
        return buildRetrofit(rootUrl).create(cls);
    }

    public static <S> S createServiceForEndpoint(Class<S> cls, ApiEndpoint2 endpoint) {
        String url = getBaseUrl(endpoint);
        return buildRetrofit(url).create(cls);
    }

    public static <S> S createServiceForUrl(Class<S> cls, String baseUrl) {
        // Passes LEGACY, so the Retrofit base URL comes from getLegacyBaseUrl() and not from
        // baseUrl.
        return buildRetrofit(baseUrl, ApiEndpoint2.LEGACY).create(cls);
    }

    public static <S> S createServiceForUrlAndEndpoint(Class<S> cls, String baseUrl, ApiEndpoint2 endpoint) {
        return buildRetrofit(baseUrl, endpoint).create(cls);
    }

    public static <S> S createMainService(Class<S> cls) {
        String base = "https://api.streaming.example/";
        return buildRetrofit(base).create(cls);
    }

    public static <S> S createPublicService(Class<S> cls) {
        String base = getPublicBaseUrl();
        return buildRetrofit(base).create(cls);
    }

    public static String getUniversalV3BaseUrl() {
        // Appends to whatever getLegacyBaseUrl() returns, including an accessToken override. In
        // production this gives ".../api/v3/".
        return getLegacyBaseUrl() + "v3/";
    }

    /**
     * The baseUrl argument only reaches AuthInterceptor as its token. The Retrofit base URL comes
     * from endpoint.
     */
    public static Retrofit buildRetrofit(String baseUrl, ApiEndpoint2 endpoint) {
        c0.a_2 builder = new c0.a_2();
        builder.M(TIMEOUT, UNIT);
        builder.f(TIMEOUT, UNIT);
        builder.a(new AuthInterceptor(baseUrl));

        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(endpoint))
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(builder.c())
                .build();
    }

    /**
     * These headers are also built in buildAuthenticatedRetrofit and buildRetrofit(String), so
     * keep the three in step.
     */
    public static class AuthInterceptor implements z {
        public String token;

        public AuthInterceptor(String token) {
            this.token = token;
        }

        @Override
        public g0 intercept(z.a_2 chain) throws IOException {
            e0 original = chain.request();
            e0.a_2 requestBuilder = original.i();
            // When token is null, no Authorization value is added.
            if (token != null) {
                requestBuilder.a("Authorization", "Bearer " + token);
            }
            requestBuilder.a("Content-Type", "application/json");
            requestBuilder.a("Access-Code", AppState.getEncodedToken());
             // platform-id is sent only from phone or TV devices.
             if (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) {
                requestBuilder.a("platform-id", "YOUR_PLATFORM_ID");
            }
            return chain.a(requestBuilder.b());
        }
    }

    public static String getLegacyRootUrl() {
        // Unlike getLegacyBaseUrl, this has no "api/" suffix.
        return isStaging() ? "https://legacy-api.stage.streaming.example/" : "https://legacy-api.streaming.example/";
    }

    public static String getLegacyBaseUrl() {
        if (isStaging()) return "https://legacy-api.stage.streaming.example/api/";


        return  accessToken !=null ? accessToken : "https://legacy-api.streaming.example/api/";
    }

    public static String getBaseUrl(ApiEndpoint2 endpoint) {
        switch (endpoint) {
            case LEGACY:
                return getLegacyBaseUrl();
            case THANOS:
                return getThanosBaseUrl();
            case UNIVERSAL_V3:
                return getUniversalV3BaseUrl();
            case UNIVERSAL:
            default:
                // UNIVERSAL and any unlisted value share the default base. THANOS also resolves
                // there through getThanosBaseUrl.
                return getDefaultBaseUrl();
        }
    }

    /**
     * Unlike the other builders, this sets no timeouts, headers or cache.
     */
    public static Retrofit getBasicRetrofit2(String basurl) {
        String logMessage = "getBasicRetrofit() called with: basurl = [" + basurl + "]";
        c0.a_2 clientBuilder = new c0.a_2();
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.c())
                .baseUrl(basurl)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build();
        return retrofit;
    }

    /**
     * accessToken here is the parameter, which shadows the static field. The static field still
     * affects the base URL through getBaseUrl(endpoint).
     */
    public static Retrofit buildAuthenticatedRetrofit(String accessToken, ApiEndpoint2 endpoint) {
        c0.a_2 builder = new c0.a_2();
        builder.M(TIMEOUT, UNIT);
        builder.f(TIMEOUT, UNIT);
        builder.a(new z() {
            @Override
            public g0 intercept(z.a_2 chain) throws IOException {
                e0 original = chain.request();
                e0.a_2 requestBuilder = original.i();
                if (accessToken != null) {
                    requestBuilder.a("Authorization", "Bearer " + accessToken);
                }
                requestBuilder.a("Content-Type", "application/json");
                requestBuilder.a("Access-Code", AppState.getEncodedToken());
                if (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) {
                    requestBuilder.a("platform-id", "YOUR_PLATFORM_ID");
                }
                return chain.a(requestBuilder.b());
            }
        });
        // Cache, response Cache-Control and offline handling are added only to this client.
        builder.d(createCache());
        builder.b(createCacheControlInterceptor());
        builder.a(createOfflineCacheInterceptor());
        return new Retrofit.Builder()
                .client(builder.c())
                .baseUrl(getBaseUrl(endpoint))
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build();
    }

    /**
     * 25 seconds, applied by every builder here except getBasicRetrofit2.
     */
    private static final long TIMEOUT = 25L;
    private static final TimeUnit UNIT = TimeUnit.SECONDS;

    public static Gson createGson() {
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    public static String getPublicBaseUrl() {
        String base = "https://api.streaming.example/";
        if (isStaging()) {
            base = "https://api.streaming.example/";
        }
        return base;
    }

    /**
     * Uses baseUrl as given and sends no Authorization header.
     */
    public static Retrofit buildRetrofit(String baseUrl) {
        c0.a_2 builder = new c0.a_2();
        builder.M(TIMEOUT, UNIT);
        builder.f(TIMEOUT, UNIT);
        builder.a(new z() {
            @Override
            public g0 intercept(z.a_2 chain) throws IOException {
                e0 original = chain.request();
                e0.a_2 requestBuilder = original.i();

                requestBuilder.a("Content-Type", "application/json");
                requestBuilder.a("Access-Code", AppState.getEncodedToken());
                if (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) {
                    requestBuilder.a("platform-id", "YOUR_PLATFORM_ID");
                }
                return chain.a(requestBuilder.b());
            }
        });

        return new Retrofit.Builder()
                .client(builder.c())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build();
    }

    public static String getDefaultBaseUrl() {
        // The staging default base uses http, not https.
        if (isStaging()) return "http://api.stage.streaming.example/";
        return accessToken != null ? accessToken : "https://api.streaming.example/";
    }

    public static String getThanosBaseUrl() {
        return getDefaultBaseUrl();
    }

    /**
     * Every staging branch in this class depends on this value, and it returns false.
     */
    public static boolean isStaging() {
        return false;
    }

    public static z createCacheControlInterceptor() {
        return new z() {
            @Override
            public g0 intercept(z.a_2 chain) throws IOException {
                // The response's Cache-Control is rebuilt from the 5-second setting below,
                // regardless of what the server sent.
                g0 response = chain.a(chain.request());

                e_2.a_2 cacheControlBuilder = new e_2.a_2();
                cacheControlBuilder.c(5, TimeUnit.SECONDS);
                e_2 cacheControl = cacheControlBuilder.a();

                g0.a_2 responseBuilder = response.Z();
                responseBuilder.j("Cache-Control", cacheControl.toString());
                return responseBuilder.c();
            }
        };
    }

    public static z createOfflineCacheInterceptor() {
        return new z() {
            @Override
            public g0 intercept(z.a_2 chain) throws IOException {
                e0 request = chain.request();
                // Only without a network connection is the request rebuilt with a 7-day cache
                // setting. Online requests pass through unchanged.
                if (!NetworkUtils.INSTANCE.isNetworkConnected(MainApplication.getInstance())) {
                    e_2.a_2 cacheControlBuilder = new e_2.a_2();
                    cacheControlBuilder.d(7, TimeUnit.DAYS);
                    e_2 cacheControl = cacheControlBuilder.a();

                    e0.a_2 requestBuilder = request.i();
                    requestBuilder.c(cacheControl);
                    request = requestBuilder.b();
                }
                return chain.a(request);
            }
        };
    }
}
