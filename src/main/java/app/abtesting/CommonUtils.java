/*
 * Static helpers shared across the app. They build loading dialogs and cast media items, read user
 * and session values through a new PreferencesManager on each call, and parse stored
 * offline-content JSON with Gson. They also decide ad-free and playback access from FeatureFlags
 * and AppState, and do small screen, string and image conversions. Nothing is cached: every call
 * reads preferences, AppState or FeatureFlags at that moment. The offline helpers chain:
 * getDownloadOptionFor prefers the SelectedEpisode JSON over the Content JSON, and getExpiryHours
 * and isDownloadExpired then work on the DownloadOption it returns.
 */
package app.abtesting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo;
import com.veltevia.ottandroidbuildvariant.splash.model.YouboraConfig;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.veltevia.ottandroidbuildvariant.videodetails.model.DownloadOption;
import com.veltevia.ottandroidbuildvariant.videodetails.model.SelectedEpisode;
import com.veltevia.waztv.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import app.di.module.AppSettings;
import app.offline.entity.OfflineContent;
import app.session.AppState;
import app.session.prefs.PreferencesManager;
import app.subscription.ui2.SubscriptionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public final class CommonUtils {

    /**
     * Public mutable switches; no method in this class reads enabled or devMode.
     */
    public static boolean enabled = true;
    public static boolean devMode = false;

    /**
     * The dialog is returned unshown, so the caller must show it. It cannot be cancelled by back
     * or outside touch, so the caller must also dismiss it. isLargeScreen is false here because
     * isTabletDevice and isTvDevice both return false, so the default-themed constructor is used.
     */
    public static ProgressDialog createLoadingDialog(Context context) {
        ProgressDialog pd;
        if(CommonUtils.isLargeScreen()) pd = new ProgressDialog(context, R.style.DialogTheme_Light);
        else pd = new ProgressDialog(context);
        pd.setMessage(context.getString(R.string.loading));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        return pd;
    }

    /**
     * Draws 16 characters at random, with repeats allowed, from the 32 lowercase hex digits of a
     * dash-free UUID. The result is always 16 hex characters, but two calls can produce the same
     * id.
     */
    public static String generateRandomId() {
        Random random = new Random();
        String source = UUID.randomUUID().toString().replaceAll("-", "");
        StringBuilder sb = new StringBuilder(16);
        for (int idx = 0; idx < 16; ++idx) {
            int i = random.nextInt(source.length());
            sb.append(source.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Returns null for a null row or a missing episode JSON. Malformed JSON is not caught here, so
     * Gson's parse exception reaches the caller.
     */
    public static SelectedEpisode getSelectedEpisode(OfflineContent offlineContent) {
        if (offlineContent == null) {
            return null;
        }
        String json = offlineContent.getSelectedEpisodeModel();
        if (json == null) return null;
        return (SelectedEpisode) fromJson2(json, SelectedEpisode.class);
    }

    /**
     * Returns null only for a null context; the metrics come from the window manager's default
     * display.
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        if(context == null) return null;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Hashes the bytes of data in the platform default charset and returns 64 lowercase hex
     * characters. If the algorithm lookup fails, digest stays null and the next call throws. That
     * exception, like one from a null data, is caught by the outer catch, so the method returns
     * null.
     */
    public static String sha256Hex(String data) {
        try {
            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch(NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            digest.reset();
            return toHex(digest.digest(data.getBytes()));
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Masking with 0xff turns the signed byte into 0 to 255 before formatting, so byte -1 becomes
     * "ff", not a sign-extended value. Each byte always yields exactly two characters.
     */
    public static String toHex(byte[] in) {
        StringBuilder sb = new StringBuilder(in.length * 2);
        for(byte b : in) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * The millisecond time comes first and the argument is appended after it, e.g. time 1234 and
     * "x" give "1234x".
     */
    public static String prefixWithTimestamp(String prefix) {
        return String.valueOf(System.currentTimeMillis()).concat(prefix);
    }

    /**
     * Returns the stored user id read through the application instance, the same value getUserId2
     * returns for a given context.
     */
    public static String getSessionId() {
        return new PreferencesManager(MainApplication.getInstance()).getUserId();
    }

    public static String getUserId2(Context context) {
        return new PreferencesManager(context).getUserId();
    }

    /**
     * Combines the stored user id, the login flag, the stored MSISDN (used as the group), the
     * ad-free state and the manufacturer/model label into one UserInfo.
     */
    public static UserInfo getUserInfo(Context context) {
        return new UserInfo(getUserId2(context), isLoggedIn(context),
                getUserGroup(context), isAdFree(), getDeviceName());
    }

    /**
     * Trims and lower-cases the slug, drops every character that is not an ASCII letter, digit or
     * space, and turns spaces into underscores before appending "_" and the section. For example,
     * "Top Picks!" and "home" give "top_picks_home". A null or empty slug gives "_home".
     */
    public static String buildSlugKey(String slug, String section) {
        String prefix = "";
        if(slug != null && !slug.isEmpty()) {
            prefix = slug.trim().toLowerCase().replaceAll("[^A-Za-z0-9 ]", "")
                    .replaceAll(" ", "_");
        }
        return prefix.concat("_").concat(section);
    }

    public static YouboraConfig getYouboraConfig() {
        return new PreferencesManager(MainApplication.getInstance()).getYouboraConfig();
    }

    /**
     * Opens the store listing for this app's own package through the market scheme. When no app
     * can handle that scheme, the error is only printed.
     */
    public static void openPlayStore(Context context) {
        if(context == null) return;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch(ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Reflects FeatureFlags.chromeCast directly.
     */
    public static boolean isFeatureEnabled() {
        if(FeatureFlags.chromeCast) return true;
        return false;
    }

    /**
     * Compares the stored language with "bn" ignoring case, so a null or missing value gives
     * false.
     */
    public static boolean isBengaliLanguage() {
        String lang = new PreferencesManager(MainApplication.getInstance()).getSelectedLang();
        return "bn".equalsIgnoreCase(lang);
    }

    /**
     * The group reported for analytics is the stored MSISDN.
     */
    public static String getUserGroup(Context context) {
        return new PreferencesManager(context).getMsisdn();
    }

    public static boolean isLoggedIn(Context context) {
        PreferencesManager prefMgr = new PreferencesManager(context);
        return prefMgr.isUserLoggedIn();
    }

    /**
     * True only when the user is not ad-free and the bannerAds flag is on.
     */
    public static boolean isPremium() {
        if(CommonUtils.isAdFree()) return false;
        return FeatureFlags.bannerAds;
    }

    /**
     * A VOD cast item: the stream url is the content id, the stream is marked buffered HLS, and
     * the custom data sets live to false with empty channel and server.
     */
    public static MediaQueueItem buildCastQueueItem(String title, String url, String userId) {
        MediaMetadata movieMetadata =
                new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);

        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setCustomData(buildCastCustomData(userId))
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegURL")
                .setMetadata(movieMetadata).build();

        return new MediaQueueItem.Builder(mediaInfo).build();
    }

    /**
     * The map always carries all four keys. A null or empty userId is replaced so the receiver
     * never gets a blank user.
     */
    public static JSONObject buildCastCustomData(String userId) {
        //userId "anonymous" if not logged in
        HashMap<String,Object> props = new HashMap<>();
        props.put("live", false);
        props.put("channel", "");
        props.put("server", "");
        if(userId == null || userId.isEmpty()) props.put("user_id", "anonymous");
        else props.put("user_id", userId);
        return new JSONObject(props);
    }

    /**
     * Unlike the VOD builder, the title is used as the content id, and the real stream url travels
     * in the custom data as "server" together with the channel symbol and live set to true.
     */
    public static MediaQueueItem buildChannelCastItem(String title, String url, String channelSymbol, String userId) {
        MediaMetadata movieMetadata =
                new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);

        MediaInfo mediaInfo = new MediaInfo.Builder(title)
                .setCustomData(buildChannelCustomData(channelSymbol, url, userId))
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegURL")
                .setMetadata(movieMetadata).build();

        return new MediaQueueItem.Builder(mediaInfo).build();
    }

    public static JSONObject buildChannelCustomData(String channelSymbol, String url, String userId) {
        HashMap<String,Object> props = new HashMap<>();
        props.put("live", true);
        props.put("channel", channelSymbol);
        props.put("server", url);
        if(userId == null || userId.isEmpty()) props.put("user_id", "anonymous");
        else props.put("user_id", userId);
        return new JSONObject(props);
    }

    public static String capitalize(String str) {
        if(str == null || str.isEmpty()) return "";
        // Only the first character is upper-cased and the rest is kept as is. Null or empty gives "".
        return String.valueOf(str.charAt(0)).toUpperCase() + str.substring(1, str.length());
    }

    /**
     * The episode's download option takes precedence. The content JSON is parsed only when there
     * is no episode model or it parses to null. The method returns null when neither is present.
     */
    public static DownloadOption getDownloadOptionFor(OfflineContent downloadedMedia) {
        if(downloadedMedia == null) return null;
        SelectedEpisode selectedEpisode = getSelectedEpisode(downloadedMedia);
        if(selectedEpisode != null) return selectedEpisode.getDownloadOption();
        Content content = getContent(downloadedMedia);
        if(content == null) return null;
        return content.getDownloadOption();
    }

    public static String getLoginStatusLabel(Context context) {
        if(isLoggedIn(context)) return "logged in";
        return "anonymous";
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example, 3dp
     * at density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
     */
    public static int dpToPx(float dp, Context context){
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * Returns 0 when the option or its expiry timestamp is missing. Otherwise it returns
     * DateFormatUtils.hoursBetween with the expiry first and the current time second.
     */
    public static int getExpiryHours(DownloadOption downloadOption) {
        if(downloadOption == null) return 0;
        Long expiresAt = downloadOption.getExpiryTimestamp();
        if(expiresAt == null) return 0;
        long now = DateFormatUtils.now();
        int hoursLeft = DateFormatUtils.hoursBetween(expiresAt, now);
        return hoursLeft;
    }

    /**
     * Any result of 1 hour or less counts as expired, so a download with no option or no expiry
     * timestamp (0 hours) is treated as expired too.
     */
    public static boolean isDownloadExpired(DownloadOption downloadOption) {
        int expireHour = getExpiryHours(downloadOption);
        return expireHour <= 1;
    }

    /**
     * Only the first letter of the manufacturer is upper-cased, e.g. "xyz" and model "Q1" give
     * "Xyz Q1".
     */
    public static String getDeviceName() {
        return CommonUtils.capitalize(Build.MANUFACTURER) + " " + Build.MODEL;
    }

    /**
     * Returns null for null JSON; otherwise Gson maps it onto Content.
     */
    public static Content parseContent(String contentJson) {
        if(contentJson == null) return null;
        return (Content) fromJson2(contentJson, Content.class);
    }

    public static Content getContent(OfflineContent downloadedMedia) {
        if(downloadedMedia == null) return null;
        return parseContent(downloadedMedia.getContentModel());
    }

    /**
     * Returns the value PreferencesManager stores under getFbAppInstanceId.
     */
    public static String getDeviceId() {
        return new PreferencesManager(MainApplication.getInstance()).getFbAppInstanceId();
    }

    /**
     * With subscriptionFlow off, every user counts as ad-free. With it on, the result follows
     * AppState.isReady at call time.
     */
    public static boolean isAdFree() {
        if(FeatureFlags.subscriptionFlow) {
            return AppState.isReady;
        }
        return true;
    }

    public static String getSessionToken() {
        return new PreferencesManager(MainApplication.getInstance()).getUserAccessToken();
    }

    /**
     * The region checks compare AppState.getToken() with a two-letter code ignoring case; a null
     * token gives false.
     */
    public static boolean isMalaysiaRegion() {
        return "MY".equalsIgnoreCase(AppState.getToken());
    }

    /**
     * Strips '+' and matches the first five digits against two fixed prefixes. For example,
     * "+8801912345678" becomes "8801912345678", and its prefix "88019" matches. Inputs shorter
     * than five digits are rejected before substring.
     */
    public static boolean isBdMobileNumber(String phone) {
        if(phone == null) return false;
        String digits = phone.replace("+", "");
        if(digits.length() < 5) return false;
        String prefix = digits.substring(0, 5);
        return "88019".equalsIgnoreCase(prefix) || "88014".equalsIgnoreCase(prefix);
    }

    public static boolean isBangladeshRegion() {
        return "BD".equalsIgnoreCase(AppState.getToken());
    }

    /**
     * isPhoneDevice always returns true in this class, so this method always returns false and
     * never reads the preference.
     */
    public static boolean isAnonymousUser() {
        if(isPhoneDevice()) return false;
        return !new PreferencesManager(MainApplication.getInstance()).isBangalinkDontShowCb();
    }

    public static boolean isSaudiRegion() {
        return "SA".equalsIgnoreCase(AppState.getToken());
    }

    /**
     * Null, empty or unparsable text (e.g. "12a") all return 0, so a real "0" cannot be told apart
     * from a failure.
     */
    public static int parseIntSafe(String str) {
        if(str == null) return 0;
        int result = 0;
        try {
            result = Integer.parseInt(str);
        } catch(Exception e) {
        }
        return result;
    }

    /**
     * Matching ignores case. "series", "show" and "shows" share one icon. Any unknown or null
     * title returns 0, which callers must treat as having no icon.
     */
    public static int getNavIconRes(String title) {
        if(title == null) return 0;
        if(title.equalsIgnoreCase("download")) {
            return R.drawable.ic_download_2;
        }
        if(title.equalsIgnoreCase("series")) {
            return R.drawable.ic_nav_shows;
        }
        if(title.equalsIgnoreCase("boom")) {
            return R.drawable.ic_nav_boom;
        }
        if(title.equalsIgnoreCase("kids")) {
            return R.drawable.ic_nav_kids;
        }
        if(title.equalsIgnoreCase("discover")) {
            return R.drawable.ic_nav_discover;
        }
        if(title.equalsIgnoreCase("music")) {
            return R.drawable.ic_nav_music;
        }
        if(title.equalsIgnoreCase("sports")) {
            return R.drawable.ic_nav_sports;
        }
        if(title.equalsIgnoreCase("home")) {
            return R.drawable.ic_home;
        }
        if(title.equalsIgnoreCase("waz")) {
            return R.drawable.ic_nav_waz;
        }
        if(title.equalsIgnoreCase("education")) {
            return R.drawable.ic_nav_education;
        }
        if(title.equalsIgnoreCase("islamic_show_and_song")) {
            return R.drawable.ic_nav_islamic_show_song;
        }
        if(title.equalsIgnoreCase("islamic_lifestyle")) {
            return R.drawable.ic_nav_lifestyle;
        }
        if("movies".equalsIgnoreCase(title)) {
            return R.drawable.ic_movies;
        }
        if("drama".equalsIgnoreCase(title)) {
            return R.drawable.ic_drama;
        }
        if("tv".equalsIgnoreCase(title)) {
            return R.drawable.ic_tv;
        }
        if("show".equalsIgnoreCase(title)) {
            return R.drawable.ic_nav_shows;
        }
        if("shows".equalsIgnoreCase(title)) {
            return R.drawable.ic_nav_shows;
        }
        if("clips".equalsIgnoreCase(title)) {
            return R.drawable.ic_nav_clips;
        }
        return 0;
    }

    /**
     * A null view is ignored. GONE rather than INVISIBLE also frees the tag's layout space.
     */
    public static void setPrimeTagVisible(boolean premium, View primeImage) {
        if(primeImage != null) primeImage.setVisibility(premium ? View.VISIBLE : View.GONE);
    }

    /**
     * isPhoneDevice is true here, so the first branch never returns. The result depends only on
     * the region check, giving "bn" for the "BD" token and "en" otherwise.
     */
    public static String getLocaleCode() {
        if(!(isTabletDevice() || isPhoneDevice() || isTvDevice())) {
            return "en";
        }
        if(!isBangladeshRegion()) {
            return "en";
        }
        return "bn";
    }

    /**
     * The form-factor checks are fixed constants: only isPhoneDevice returns true.
     */
    public static boolean isFoldable() {
        return false;
    }

    public static boolean isTvDevice() {
        return false;
    }

    public static boolean isLargeScreen() {
        return isTabletDevice() || isTvDevice();
    }

    public static boolean isTabletDevice() {
        return false;
    }

    public static boolean isPhoneDevice() {
        return true;
    }

    /**
     * A small phone: the screen's smallest width is under 360dp.
     */
    public static boolean isCompactDevice() {
        // For example, a 320dp-wide screen counts as compact, while exactly 360dp does not.
        return MainApplication.getInstance().getResources().getConfiguration().smallestScreenWidthDp < 360;
    }

    /**
     * The partner build for Airtel TV+ runs under its own application id.
     */
    public static boolean isAirtelTvPlus() {
        // A plain substring test on the package name, so any application id containing that text
        // matches.
        return MainApplication.getInstance().getPackageName().contains("airtel");
    }

    public static boolean isCastEnabled() {
        return false;
    }

    /**
     * Always builds the Bengali-digit version first, then returns it only for "bn" (any case). For
     * example, "Ep 12" becomes "Ep ১২". A null languageCode or toLocalize throws
     * NullPointerException.
     */
    public static String localizeDigits(String languageCode, String toLocalize) {
        String localized = toLocalize.replaceAll("0","০")
                .replaceAll("1","১").replaceAll("2","২")
                .replaceAll("3","৩").replaceAll("4","৪")
                .replaceAll("5","৫").replaceAll("6","৬")
                .replaceAll("7","৭").replaceAll("8","৮")
                .replaceAll("9","৯");

        if(languageCode.equalsIgnoreCase("bn")) {
            return localized;
        } else {
            return toLocalize;
        }
    }

    /**
     * Resolves the theme attribute to a resource id, then loads that colour. When the lookup fails
     * it logs and returns -1, which as an ARGB int is opaque white.
     */
    public static int resolveThemeColor(Context context, int id) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(id, typedValue, true);
        int resourceId = typedValue.resourceId;
        int color;
        try {
            color = context.getResources().getColor(resourceId);
        } catch(Resources.NotFoundException ex) {
            Log.e("CommonUtils", "Not found resource by id: " + resourceId);
            color = -1;
        }
        return color;
    }

    /**
     * The pixel size in compressImage below which halving stops, applied to both width and height.
     */
    private static final int MAX_LENGTH = 75;

    /**
     * Reads the image bounds first, then picks the largest power-of-two sample size that keeps
     * both halved dimensions at or above MAX_LENGTH. For example, bounds of 1200x800 give scale 8,
     * decoding to 150x100. The decoded bitmap overwrites the same file as JPEG at quality 100,
     * whatever its original format or extension. A failed decode or any exception leaves the file
     * as it was and still returns it.
     */
    public static File compressImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 6;
        Bitmap bmpPic = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            try {
                BitmapFactory.decodeStream(fis, null, options);
            } finally {
                fis.close();
            }

            int scale = 1;
            while(options.outWidth / scale / 2 >= MAX_LENGTH &&
                    options.outHeight / scale / 2 >= MAX_LENGTH) {
                scale *= 2;
            }

            // decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(file);
            try {
                bmpPic = BitmapFactory.decodeStream(fis, null, o2);
            } finally {
                fis.close();
            }
            if(bmpPic == null) return file;
            file.createNewFile();
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bmpPic.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }

        } catch(Exception ex) {
        }
        return file;
    }

    /**
     * Encodes the UTF-8 bytes as Base64, trims the trailing line break Base64.DEFAULT adds, then
     * URL-encodes the result. For example, "ab" gives "YWI=" and then "YWI%3D". As a side effect
     * the same value is stored as AppSettings' access code. Null input returns "" without touching
     * AppSettings.
     */
    public static String encodeUrl(String urlEncodedString) {
        String secretId = "";
        if(urlEncodedString == null) return secretId;
        try {
            byte[] data = urlEncodedString.getBytes(StandardCharsets.UTF_8);
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            AppSettings.instance.setAccessCode(URLEncoder.encode(base64.trim(), "UTF-8"));
            secretId = URLEncoder.encode(base64.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return secretId;
    }

    /**
     * The base path is passed through ApiFactory.resolveUrl before the image name and ".jpg" are
     * appended.
     */
    public static String buildPosterUrl(String posterImage) {
        return app.network.ApiFactory.resolveUrl("https://cdn.media.example/upload/content/landscape/sd/") + posterImage + ".jpg";
    }

    /**
     * Playback is allowed when the user is ad-free or SubscriptionHelper reports an active
     * subscription.
     */
    public static boolean canPlay() {
        if(isAdFree()) return true;
        if(SubscriptionHelper.INSTANCE.isSubscriptionActive()) return true;
        return false;
    }

    /**
     * Null counts as dead. A non-Activity context (e.g. the application) always counts as alive,
     * and an Activity counts only while neither destroyed nor finishing.
     */
    public static boolean isActivityAlive(Context ctx) {
        if(ctx == null) return false;
        boolean isAlive = true;
        if(ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            isAlive = !activity.isDestroyed() && !activity.isFinishing();
        }
        return isAlive;
    }

    public static boolean isEmulator() {
        return false;
    }

    public static boolean isExperimentalFeatureEnabled() {
        return false;
    }

    /**
     * Only exact density matches change the result: low gives 12, high gives 50, and every other
     * value, such as 160 or 420 dpi, gives 40. A null context gives 0.
     */
    public static int getDpiBucket(Context context) {
        if(context == null) {
            return 0;
        }
        DisplayMetrics metrics = getDisplayMetrics2(context);
        int density = metrics.densityDpi;
        int result = 40;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                result = 12;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                result = 50;
                break;
        }
        return result;
    }

    /**
     * Returns the same value as isPremium.
     */
    public static boolean hasPremiumAccess() {
        if(!CommonUtils.isPremium()) return false;
        return true;
    }

    /**
     * The stored access token is passed to UserTypeResolver. Only a type equal to "new", ignoring
     * case, counts as a new user; a null type gives false.
     */
    public static boolean isNewUser() {
        String userType = UserTypeResolver.instance.getUserType(getSessionToken());
        if(userType == null) return false;
        return userType.equalsIgnoreCase("new");
    }

    /**
     * True once at least one FirebaseApp exists for the application context.
     */
    public static boolean isFirebaseReady() {
        return !FirebaseApp.getApps(MainApplication.getInstance()).isEmpty();
    }

    /**
     * percent is a fraction, not 0 to 100: 0.5 on a 1080px-wide display gives 540. The cast
     * truncates any remainder.
     */
    public static int percentOfScreenWidth(Context context, double percent) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (float) (percent * (float) displayMetrics.widthPixels);
    }

    public static String toJson2(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * A new Gson is created on each call, and the returned Object must be cast by the caller to
     * the requested class.
     */
    public static Object fromJson2(String json, Class cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }
}
