package com.veltevia.ottandroidbuildvariant.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity;
import com.veltevia.waztv.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.network.ApiFactory;
import app.session.AppState;
import backend.Backend;

/**
 * The start of the app from its launcher, against the stand-in backend: the application from the
 * manifest, the splash (anonymous token, global config, update check), onboarding on the first
 * open (skipped as a user would), and the home screen with the rows of stubs/catalogue.json.
 * Each screen reached is printed with its texts and drawn, on a phone-sized screen, to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStartTest {

    private static Backend backend;

    /** Runs before the application is created: the server first, then the app's one server setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        backend = Backend.start(Backend.DEFAULT_DATA);
        ApiFactory.accessToken = backend.origin();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiFactory.accessToken = null;
        if (backend != null) {
            backend.close();
        }
    }

    @Test
    public void launcherReachesHomeWithTheServersRows() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        assertTrue(application instanceof MainApplication);

        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        List<String> screens = new ArrayList<>();
        screens.add(activity.getClass().getSimpleName());
        settle();
        show(activity, screens.size());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (!(activity instanceof HomeActivity) && System.nanoTime() < deadline) {
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next == null) {
                settle();
                continue;
            }
            activity = start(next);
            screens.add(activity.getClass().getSimpleName());
            settle();
            if (!(activity instanceof HomeActivity)) {
                show(activity, screens.size());
            }
            if (activity instanceof ObActivity) {
                // Onboarding on the first open: skip it, as a user would.
                View skip = activity.findViewById(R.id.btSkip);
                assertNotNull(skip);
                skip.performClick();
                settle();
            }
        }
        assertTrue("screens: " + screens, activity instanceof HomeActivity);

        List<String> rows = homeRowTitles(AppState.getPreferences().getSelectedLang());
        assertFalse(rows.isEmpty());
        Set<String> shown = new LinkedHashSet<>();
        long rowsDeadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (System.nanoTime() < rowsDeadline) {
            settle();
            shown.clear();
            collectTexts(activity.getWindow().getDecorView(), shown);
            if (shown.containsAll(rows)) {
                break;
            }
        }
        show(activity, screens.size());
        for (String row : rows) {
            assertTrue("home shows \"" + row + "\"; screens " + screens + ", texts " + shown, shown.contains(row));
        }
    }

    /**
     * The titles of the home page's selector rows in the data file, in the app's language: the Bangla
     * title where the file has one and the app asks in Bangla, else the title.
     */
    private static List<String> homeRowTitles(String language) throws IOException {
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(Backend.DEFAULT_DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        List<String> titles = new ArrayList<>();
        for (JsonElement row : data.getAsJsonObject("pages").getAsJsonArray("home")) {
            JsonObject r = row.getAsJsonObject();
            String list = r.has("selector") ? "selectors" : r.has("channelSelector") ? "channelSelectors" : null;
            if (list == null) {
                continue;
            }
            String slug = r.get(r.has("selector") ? "selector" : "channelSelector").getAsString();
            for (JsonElement sel : data.getAsJsonArray(list)) {
                JsonObject o = sel.getAsJsonObject();
                if (slug.equals(o.get("slug").getAsString())) {
                    boolean bangla = "bn".equals(language) && o.has("title_bn");
                    titles.add(o.get(bangla ? "title_bn" : "title").getAsString());
                }
            }
        }
        return titles;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /**
     * Runs the main looper as time passes, until OkHttp's calls have ended and nothing is due on the
     * looper in the next two seconds, or a deadline passes.
     */
    private static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        do {
            looper.idleFor(Duration.ofMillis(100));
            if (runningCalls() == 0 && looper.isIdle() && !dueSoon(looper)) {
                Thread.sleep(50);
                looper.idle();
                if (runningCalls() == 0 && !dueSoon(looper)) {
                    return;
                }
            }
            Thread.sleep(20);
        } while (System.nanoTime() < deadline);
    }

    private static boolean dueSoon(ShadowLooper looper) {
        Duration next = looper.getNextScheduledTaskTime();
        return next.toMillis() != 0 && next.toMillis() - SystemClock.uptimeMillis() <= 2000;
    }

    /** Calls in flight on the OkHttp clients the app built: a dispatcher thread is named after the URL it calls. */
    private static int runningCalls() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Prints which screen this is and the texts it shows, and saves its picture as
     * target/screens/NN-Name.png: the decor view laid out at the screen's size and drawn into a bitmap.
     */
    private static void show(Activity activity, int number) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String name = activity.getClass().getSimpleName();
        File file = new File(String.format(Locale.ROOT, "target/screens/%02d-%s.png", number, name));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(decor, texts);
        System.out.println("Screen " + number + ": " + name + " (" + file + ")");
        for (String text : texts) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }

    /** The texts of the visible views; each RecyclerView is scrolled through so that every row is bound. */
    private static void collectTexts(View view, Set<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                for (int c = 0; c < list.getChildCount(); c++) {
                    collectTexts(list.getChildAt(c), out);
                }
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
