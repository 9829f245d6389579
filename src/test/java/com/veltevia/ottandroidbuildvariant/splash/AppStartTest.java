package com.veltevia.ottandroidbuildvariant.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltevia.ottandroidbuildvariant.AppDriver;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity;
import com.veltevia.waztv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.session.AppState;
import backend.Backend;

import static com.veltevia.ottandroidbuildvariant.AppDriver.collectTexts;

/**
 * The start of the app from its launcher, against the stand-in backend: the application from the
 * manifest, the splash (anonymous token, global config, update check), onboarding on the first
 * open (skipped as a user would), and the home screen with the rows of stubs/catalogue.json.
 * Each screen reached is printed with its texts and, in native graphics, drawn on a phone-sized screen to
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherReachesHomeWithTheServersRows() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof MainApplication);
        List<String> screens = new ArrayList<>();
        try (AppDriver app = AppDriver.start()) {
            app.onScreen = screen -> {
                screens.add(screen.getClass().getSimpleName());
                if (!(screen instanceof HomeActivity)) {
                    show(screen, screens.size());
                }
            };
            if (app.launch() instanceof ObActivity) {
                // Onboarding on the first open: skip it, as a user would.
                app.click(R.id.btSkip);
            }
            Activity home = app.waitFor(HomeActivity.class);

            List<String> rows = homeRowTitles(AppState.getPreferences().getSelectedLang());
            assertFalse(rows.isEmpty());
            app.until(() -> app.texts().containsAll(rows));
            show(home, screens.size());
            Set<String> shown = app.texts();
            for (String row : rows) {
                assertTrue("home shows \"" + row + "\"; screens " + screens + ", texts " + shown, shown.contains(row));
            }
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

    /**
     * Prints which screen this is and the texts it shows, and saves its picture as
     * target/screens/NN-Name.png: the decor view laid out at the screen's size and drawn into a bitmap.
     */
    private static void show(Activity activity, int number) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        String name = activity.getClass().getSimpleName();
        File file = new File(String.format(Locale.ROOT, "target/screens/%02d-%s.png", number, name));
        // Only Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE, Linux x86-64) draw pictures.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(decor, texts);
        System.out.println("Screen " + number + ": " + name + " (" + file + ")");
        for (String text : texts) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }
}
