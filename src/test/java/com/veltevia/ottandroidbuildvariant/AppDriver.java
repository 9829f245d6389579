package com.veltevia.ottandroidbuildvariant;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_pref.UserPrefActivity;
import com.veltevia.waztv.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.network.ApiFactory;
import app.session.AppState;
import backend.Backend;

/**
 * Drives the app as a user would, against the stand-in backend: starts the server and points the app's
 * one server setting at it, launches the launcher, follows each screen the app starts (the one in front
 * is {@link #activity}), types, taps and goes back, letting the main looper run as time passes.
 */
public final class AppDriver implements Closeable {

    public final Backend backend;
    public Activity activity;
    /** Called with each screen the app opens, once it has settled. */
    public Consumer<Activity> onScreen = screen -> { };
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    private AppDriver(Path data) throws IOException {
        backend = Backend.start(data);
        ApiFactory.accessToken = backend.origin();
    }

    /** The server, with the app pointed at it; nothing is launched yet. */
    public static AppDriver start() throws IOException {
        return start(Backend.DEFAULT_DATA);
    }

    /** The server with this data file (e.g. a changed copy of the catalogue), the app pointed at it. */
    public static AppDriver start(Path data) throws IOException {
        return new AppDriver(data);
    }

    /** From the launcher to home, skipping onboarding as a user would. */
    public static AppDriver home() throws Exception {
        AppDriver app = start();
        app.launch();
        if (app.activity instanceof ObActivity) {
            app.click(R.id.btSkip);
        }
        app.waitFor(HomeActivity.class);
        return app;
    }

    /** From the launcher through onboarding's sign-in with this local number and the server's code, to home. */
    public static AppDriver signedIn(String localNumber) throws Exception {
        AppDriver app = start();
        app.launch();
        app.signIn(localNumber);
        app.waitFor(HomeActivity.class);
        return app;
    }

    /** Signed in as {@link #signedIn} is, as a new user who then leaves the preferences the app offers, at home. */
    public static AppDriver signedInHome(String localNumber) throws Exception {
        AppDriver app = signedIn(localNumber);
        app.waitFor(UserPrefActivity.class);
        app.back();
        app.waitFor(HomeActivity.class);
        return app;
    }

    /**
     * Starts the launcher and follows the screens until onboarding or home is in front. As a device does
     * when the process starts, the manifest's content providers (the SDKs' init providers) are created
     * first, and the connectivity broadcast is sticky.
     */
    public Activity launch() throws Exception {
        return launchTo(ObActivity.class, HomeActivity.class);
    }

    /** Starts the launcher as {@link #launch()} does, and follows the screens until one of these is in front. */
    @SafeVarargs
    public final Activity launchTo(Class<? extends Activity>... types) throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        return launchTo(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()), types);
    }

    /**
     * Starts the app as {@link #launch()} does, but for this intent (e.g. a link the user opened, resolved to
     * a screen as the system resolves it), and follows the screens until one of these types is in front.
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final Activity launchTo(Intent intent, Class<? extends Activity>... types) throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        PackageInfo info = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // as a device's, it tells whether there is a network (receivers ignore one without extras)
        connectivity.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY,
                application.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null);
        application.sendStickyBroadcast(connectivity);
        String screen = application.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        show(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(screen), intent));
        return waitFor(types);
    }

    /** On onboarding: the number, "Login", then the code the server "sent by SMS". */
    public void signIn(String localNumber) throws Exception {
        type(R.id.etPhone, localNumber);
        click(R.id.btLogin);
        waitFor(com.veltevia.ottandroidbuildvariant.login.view.LoginActivity.class);
        enterCode(code(localNumber));
    }

    /** The last code the server sent to this local Bangladeshi number. */
    public String code(String localNumber) {
        String code = backend.lastCodeSentTo("880" + localNumber.replaceFirst("^0", ""));
        assertNotNull("a code was sent to " + localNumber, code);
        return code;
    }

    /** Types a code into the six digit fields of the code page in front and confirms it. */
    public void enterCode(String code) throws Exception {
        int[] digits = {R.id.etDigit01, R.id.etDigit02, R.id.etDigit03, R.id.etDigit04, R.id.etDigit05, R.id.etDigit06};
        for (int i = 0; i < digits.length; i++) {
            type(digits[i], code.substring(i, i + 1));
        }
        click(R.id.continueButton);
    }

    /** Follows the screens the app starts until one of these types is in front. */
    @SafeVarargs
    public final Activity waitFor(Class<? extends Activity>... types) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (System.nanoTime() < deadline) {
            for (Class<? extends Activity> type : types) {
                if (type.isInstance(activity) && !activity.isFinishing()) {
                    return activity;
                }
            }
            if (!next()) {
                settle();
            }
        }
        throw new AssertionError("no " + java.util.Arrays.toString(types) + " came; in front: " + activity);
    }

    /** Starts the next screen the app asked for, if any; true when one was started. */
    @SuppressWarnings("unchecked")
    public boolean next() throws Exception {
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (next == null && activity != null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return false;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        show(Robolectric.buildActivity(type, next));
        return true;
    }

    private void show(ActivityController<? extends Activity> controller) throws InterruptedException {
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) {
            previous.pause().stop();
        }
        controller.setup();
        stack.push(controller);
        activity = controller.get();
        dropFinished();
        settle();
        onScreen.accept(controller.get());
    }

    /** Destroys the screens that finished, and resumes the one then in front. */
    private void dropFinished() {
        boolean dropped = false;
        for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController<?>[0])) {
            if (c.get().isFinishing()) {
                stack.remove(c);
                c.pause().stop().destroy();
                dropped = true;
            }
        }
        if (dropped && !stack.isEmpty() && stack.peek().get() != activity) {
            activity = stack.peek().get();
            stack.peek().restart().start().resume();
        }
    }

    /** The system's back key on the screen in front. */
    public void back() throws InterruptedException {
        activity.onBackPressed();
        settle();
        dropFinished();
        settle();
    }

    /** Opens the navigation drawer of the screen in front, as a swipe from the edge does. */
    public void openDrawer() throws InterruptedException {
        DrawerLayout drawer = view(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        settle();
    }

    /** The view with this id on the screen in front; lists are scrolled through, as a user would, to find it. */
    public <T extends View> T view(int id) {
        T view = activity.findViewById(id);
        if (view == null) {
            view = scrollTo(activity.getWindow().getDecorView(), id);
        }
        assertNotNull("view " + activity.getResources().getResourceEntryName(id) + " on " + activity, view);
        return view;
    }

    public void click(int id) throws Exception {
        click(view(id));
    }

    public void click(View view) throws Exception {
        assertTrue("clicked " + view, view.performClick());
        settle();
        next();
    }

    /** Taps the item at this position of the list with this id (the first such list on the screen in front). */
    public void clickItem(int listId, int position) throws Exception {
        click(item(view(listId), position));
    }

    /** Taps the first visible view, on the screen in front, that shows this text. */
    public void clickText(String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" on " + activity + ": " + texts(), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Taps a view whose handler ends the process (System.exit), as a restart does on a device; the exit is
     * stopped here. Returns the screen the app asked for before it ended.
     */
    @SuppressWarnings("removal")
    public Intent clickEndingTheProcess(int id) {
        View view = view(id);
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            view.performClick();
            throw new AssertionError("the process did not end");
        } catch (SecurityException ended) {
            return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        } finally {
            System.setSecurityManager(before);
        }
    }

    public void type(int id, String text) throws InterruptedException {
        EditText field = view(id);
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Runs the main looper as time passes until the condition holds or 20 seconds of the clock pass. */
    public boolean until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return true;
    }

    /**
     * The view with this id in the row that shows this text (the nearest group around the text that holds
     * one, e.g. a home row's "see more" or its list); lists are scrolled through, as a user would, to find it.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T viewIn(String text, int id) {
        View view = findScrolling(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" on " + activity + ": " + texts());
        }
        View target = null;
        while (target == null && view.getParent() instanceof View) {
            view = (View) view.getParent();
            target = view.findViewById(id);
        }
        assertNotNull("view " + activity.getResources().getResourceEntryName(id) + " by \"" + text + "\"", target);
        return (T) target;
    }

    /** Taps the view with this id in the row that shows this text (see {@link #viewIn}). */
    public void clickIn(String text, int id) throws Exception {
        click(viewIn(text, id));
    }

    /** Taps this view and returns the screen it asked for without opening it: a page of another app, a chooser. */
    public Intent clickForIntent(View view) throws InterruptedException {
        assertTrue("clicked " + view, view.performClick());
        settle();
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private static View findScrolling(View view, String text) {
        View found = find(view, text);
        if (found != null || !(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) {
            return found;
        }
        ViewGroup group = (ViewGroup) view;
        int count = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                ? ((RecyclerView) view).getAdapter().getItemCount() : 1;
        for (int i = 0; i < count && found == null; i++) {
            if (view instanceof RecyclerView) {
                scroll((RecyclerView) view, i);
            }
            for (int c = 0; c < group.getChildCount() && found == null; c++) {
                found = findScrolling(group.getChildAt(c), text);
            }
        }
        return found;
    }

    /** Taps the item at this position of the list with this id in the row that shows this title. */
    public void clickItemInRow(String title, int listId, int position) throws Exception {
        click(item(viewIn(title, listId), position));
    }

    /** The item view at this position of this list, scrolled to and laid out as a user's scroll would. */
    public View item(RecyclerView list, int position) {
        scroll(list, position);
        RecyclerView.ViewHolder item = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " of " + list, item);
        return item.itemView;
    }

    /** Taps the view with this id on the dialog shown last (a message, a picker, a bottom sheet). */
    public void clickInDialog(int id) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog on " + activity, dialog);
        View view = dialog.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id) + " on " + dialog, view);
        click(view);
    }

    /** The seconds of this content the server holds as the signed-in user's watch time (0 when it holds none). */
    public long heldWatchTime(String bongoId) {
        String key = "platform:" + AppState.getPreferences().getAppName() + ":user:" + AppState.getPreferences().getUserId() + ":movie:" + bongoId;
        try (InputStream in = new URL(backend.origin() + "watchtime/" + URLEncoder.encode(key, "UTF-8")).openStream()) {
            return Long.parseLong(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
        } catch (IOException e) {
            return 0;
        }
    }

    /** The texts the screen in front shows. */
    public Set<String> texts() {
        Set<String> out = new LinkedHashSet<>();
        collectTexts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Lets the texts show: runs the looper until this text is on the screen in front; true if it came. */
    public boolean shows(String text) throws InterruptedException {
        return until(() -> texts().contains(text));
    }

    /**
     * Runs the main looper as time passes, until OkHttp's calls have ended and nothing is due on the
     * looper in the next two seconds (or, on a screen with a ticking player, no call has run for three
     * seconds of the clock), or a deadline passes.
     */
    public static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        long quietSince = SystemClock.uptimeMillis();
        do {
            looper.idleFor(Duration.ofMillis(100));
            if (runningCalls() > 0) {
                quietSince = SystemClock.uptimeMillis();
            } else if (SystemClock.uptimeMillis() - quietSince >= 3000) {
                return;
            }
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

    @SuppressWarnings("unchecked")
    private static <T extends View> T scrollTo(View view, int id) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                scroll(list, i);
                View found = list.findViewById(id);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = scrollTo(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to this position and lays it out, as a user's scroll would. */
    private static void scroll(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible views; each RecyclerView is scrolled through so that every row is bound. */
    public static void collectTexts(View view, Set<String> out) {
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
                scroll(list, i);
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

    @Override
    public void close() throws IOException {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that fails on the way down has already been judged by its test
            }
        }
        ApiFactory.accessToken = null;
        backend.close();
    }
}
