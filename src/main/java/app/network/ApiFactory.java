/*
 * Builds Retrofit service proxies over OkHttp clients for the app's REST servers. Base addresses
 * come from getBaseUrl or the other URL getters, and their production addresses pass through
 * resolveUrl so a set accessToken can redirect them. Staging addresses bypass resolveUrl, but
 * isStaging returns false. Every client except the one from getBasicRetrofit2 gets 25-second
 * timeouts and an interceptor adding JSON, Access-Code and, on phones and TVs, platform-id
 * headers. Only buildAuthenticatedRetrofit adds the shared disk cache and its two cache
 * interceptors.
 */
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

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    // When set to an origin such as "http://127.0.0.1:8080/", replaces the scheme and host of
    // every server address the app uses (see resolveUrl)
    public static String accessToken= null;
    public static ApiFactory instance;

    /**
     * With accessToken set, url with its scheme and host replaced by accessToken; otherwise url as
     * given. For example "https://cdn.example/upload/a.jpg" gives
     * "http://127.0.0.1:8080/upload/a.jpg".
     */
    public static String resolveUrl(String url) {
        return accessToken != null ? accessToken + url.replaceFirst("^[a-zA-Z]+://[^/]*/?", "") : url;
    }

    /**
     * Each call makes a new Cache object on the same directory; getSharedCache keeps a single one
     * for reuse.
     */
    public static Cache createCache() {
        File cacheDirectory = new File(MainApplication.getInstance().getCacheDir(), "streaming_api_res_cache");
        // 10 * 1024 * 1024 = 10,485,760, passed to Cache along with the cache directory.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(cacheDirectory, cacheSize);
    }

    private static Cache sharedCache;

    /**
     * Synchronized lazy creation, so concurrent callers of buildAuthenticatedRetrofit receive the
     * same Cache instead of each opening its own over one directory.
     */
    private static synchronized Cache getSharedCache() {
        if (sharedCache == null) {
            sharedCache = createCache();
        }
        return sharedCache;
    }

    public ApiFactory() {
    }

    /**
     * Uses the legacy API address and the header-only client from buildRetrofit(String), which
     * sends no Authorization header.
     */
    public static <S> S createService(Class<S> cls) {
        String rootUrl = getLegacyBaseUrl();
        return buildRetrofit(rootUrl).create(cls);
    }

    /**
     * The endpoint picks the base address through getBaseUrl; no Authorization header is sent.
     */
    public static <S> S createServiceForEndpoint(Class<S> cls, ApiEndpoint2 endpoint) {
        String url = getBaseUrl(endpoint);
        return buildRetrofit(url).create(cls);
    }

    /**
     * baseUrl is passed on as buildRetrofit's first argument, which becomes the bearer value. The
     * service's base address is the legacy API address.
     */
    public static <S> S createServiceForUrl(Class<S> cls, String baseUrl) {
        return buildRetrofit(baseUrl, ApiEndpoint2.LEGACY).create(cls);
    }

    public static <S> S createServiceForUrlAndEndpoint(Class<S> cls, String baseUrl, ApiEndpoint2 endpoint) {
        return buildRetrofit(baseUrl, endpoint).create(cls);
    }

    /**
     * Same address as getDefaultBaseUrl outside staging, but with no staging check.
     */
    public static <S> S createMainService(Class<S> cls) {
        String base = resolveUrl("https://api.streaming.example/");
        return buildRetrofit(base).create(cls);
    }

    public static <S> S createPublicService(Class<S> cls) {
        String base = getPublicBaseUrl();
        return buildRetrofit(base).create(cls);
    }

    public static String getUniversalV3BaseUrl() {
        return getLegacyBaseUrl() + "v3/";
    }

    /**
     * baseUrl is handed to AuthInterceptor as its token, which is sent as "Bearer " plus that
     * value. The Retrofit base address is taken from endpoint, not from baseUrl.
     */
    public static Retrofit buildRetrofit(String baseUrl, ApiEndpoint2 endpoint) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(TIMEOUT, UNIT);
        builder.connectTimeout(TIMEOUT, UNIT);
        builder.addInterceptor(new AuthInterceptor(baseUrl));

        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(endpoint))
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(builder.build())
                .build();
    }

    /**
     * Adds headers to each outgoing request of the client built by buildRetrofit(String,
     * ApiEndpoint2).
     */
    public static class AuthInterceptor implements Interceptor {
        public String token;

        public AuthInterceptor(String token) {
            this.token = token;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            // Authorization is added only for a non-null token; the remaining headers are added on
            // every request.
            if (token != null) {
                requestBuilder.addHeader("Authorization", "Bearer " + token);
            }
            requestBuilder.addHeader("Content-Type", "application/json");
            // Read from AppState when each request is sent, not when the client is built, so a
            // changed value applies to later requests.
            requestBuilder.addHeader("Access-Code", AppState.getEncodedToken());
             if (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) {
                requestBuilder.addHeader("platform-id", "YOUR_PLATFORM_ID");
            }
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Same host as getLegacyBaseUrl but without the "api/" path.
     */
    public static String getLegacyRootUrl() {
        return isStaging() ? "https://legacy-api.stage.streaming.example/" : resolveUrl("https://legacy-api.streaming.example/");
    }

    public static String getLegacyBaseUrl() {
        if (isStaging()) return "https://legacy-api.stage.streaming.example/api/";


        return resolveUrl("https://legacy-api.streaming.example/api/");
    }

    /**
     * A null endpoint makes the enum switch throw NullPointerException. UNIVERSAL and any unlisted
     * value fall through to the default address, and THANOS resolves to that same address.
     */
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
                return getDefaultBaseUrl();
        }
    }

    /**
     * Bare client: no timeouts are set, so OkHttp's defaults apply, and no headers are added.
     * basurl is used as given, without resolveUrl.
     */
    public static Retrofit getBasicRetrofit2(String basurl) {
        String logMessage = "getBasicRetrofit() called with: basurl = [" + basurl + "]";
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(basurl)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build();
        return retrofit;
    }

    /**
     * The accessToken parameter shadows the static field, so the interceptor below sends the value
     * passed here, not the override origin.
     */
    public static Retrofit buildAuthenticatedRetrofit(String accessToken, ApiEndpoint2 endpoint) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(TIMEOUT, UNIT);
        builder.connectTimeout(TIMEOUT, UNIT);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                if (accessToken != null) {
                    requestBuilder.addHeader("Authorization", "Bearer " + accessToken);
                }
                requestBuilder.addHeader("Content-Type", "application/json");
                requestBuilder.addHeader("Access-Code", AppState.getEncodedToken());
                if (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) {
                    requestBuilder.addHeader("platform-id", "YOUR_PLATFORM_ID");
                }
                return chain.proceed(requestBuilder.build());
            }
        });
        // Order matters: the application interceptor runs before the cache and rewrites offline
        // requests. The network interceptor runs on network responses before they are stored and
        // makes them cacheable.
        builder.cache(getSharedCache());
        builder.addNetworkInterceptor(createCacheControlInterceptor());
        builder.addInterceptor(createOfflineCacheInterceptor());
        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(getBaseUrl(endpoint))
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build();
    }

    /**
     * Used for both the read and the connect timeout, so each can last up to 25 seconds.
     */
    private static final long TIMEOUT = 25L;
    private static final TimeUnit UNIT = TimeUnit.SECONDS;

    /**
     * Lenient parsing lets Gson accept JSON outside the strict grammar, such as unquoted names. A
     * new instance is made on each call.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    /**
     * The resolved production address is computed first; in staging it is replaced by the
     * unresolved production address.
     */
    public static String getPublicBaseUrl() {
        String base = resolveUrl("https://api.streaming.example/");
        if (isStaging()) {
            base = "https://api.streaming.example/";
        }
        return base;
    }

    /**
     * Retrofit rejects a base URL that does not end in "/", throwing IllegalArgumentException;
     * baseUrl is used without resolveUrl.
     */
    public static Retrofit buildRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(TIMEOUT, UNIT);
        builder.connectTimeout(TIMEOUT, UNIT);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();

                requestBuilder.addHeader("Content-Type", "application/json");
                requestBuilder.addHeader("Access-Code", AppState.getEncodedToken());
                if (CommonUtils.isPhoneDevice() || CommonUtils.isTvDevice()) {
                    requestBuilder.addHeader("platform-id", "YOUR_PLATFORM_ID");
                }
                return chain.proceed(requestBuilder.build());
            }
        });

        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build();
    }

    /**
     * The staging address uses http; the production one goes through resolveUrl.
     */
    public static String getDefaultBaseUrl() {
        if (isStaging()) return "http://api.stage.streaming.example/";
        return resolveUrl("https://api.streaming.example/");
    }

    public static String getThanosBaseUrl() {
        return getDefaultBaseUrl();
    }

    /**
     * Returns the constant false, so every staging branch in this class is skipped.
     */
    public static boolean isStaging() {
        return false;
    }

    public static Interceptor createCacheControlInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // The request proceeds first, then the server's Cache-Control is replaced with
                // "max-age=5". Every network response is therefore stored and served from cache
                // for 5 seconds whatever the server sent.
                Response response = chain.proceed(chain.request());

                CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
                cacheControlBuilder.maxAge(5, TimeUnit.SECONDS);
                CacheControl cacheControl = cacheControlBuilder.build();

                Response.Builder responseBuilder = response.newBuilder();
                responseBuilder.header("Cache-Control", cacheControl.toString());
                return responseBuilder.build();
            }
        };
    }

    public static Interceptor createOfflineCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // While offline, max-stale of 7 days lets the cache answer with entries up to 7
                // days past their 5-second freshness. Online requests pass through unchanged.
                if (!NetworkUtils.INSTANCE.isNetworkConnected(MainApplication.getInstance())) {
                    CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
                    cacheControlBuilder.maxStale(7, TimeUnit.DAYS);
                    CacheControl cacheControl = cacheControlBuilder.build();

                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.cacheControl(cacheControl);
                    request = requestBuilder.build();
                }
                return chain.proceed(request);
            }
        };
    }
}
