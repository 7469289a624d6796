package com.app.taoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.activity.SelectLabelActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.TestBackend;

/** Base of the job tests: the app as its host runs it, against the backend stand-in. */
@RunWith(AppRunner.class)
public abstract class AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    protected final BackendServer backend = TestBackend.SERVER;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void endScreens() {
        // Runs what is posted (ButterKnife's clicks stay off, JVM-wide, until its posted re-enable runs), then
        // ends the test's screens: their EventBus subscriptions and Glide requests would outlive it.
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> controller : started) controller.close();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ReflectionHelpers.setStaticField(RetroAdapter.class, "HOST", backend.url());
    }

    /** Points the app's requests at a closed port until the test ends: each fails as with no network. */
    protected static void offline() {
        ReflectionHelpers.setStaticField(RetroAdapter.class, "HOST", "http://127.0.0.1:1/");
    }

    /** Drags a refresh layout by dy (down > 0 refreshes, up < 0 loads more), as a finger would. */
    protected static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = 400;
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float at = i == 0 ? y : y + dy * i / 2;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, 100, i == 3 ? y + dy : at, 0));
        }
    }

    /** Whether a refresh layout still shows its refresh or load-more indicator (it takes no new pull then). */
    protected static boolean spinning(View layout) {
        return ReflectionHelpers.<Boolean>getField(layout, "refreshing") || ReflectionHelpers.<Boolean>getField(layout, "loading");
    }

    /** Goes offline, pulls each refresh layout down, and checks that each failed refresh ends its indicator. */
    protected static void failedPullDownsEnd(View... layouts) {
        offline();
        for (View layout : layouts) pull(layout, 400);
        settle();
        for (int i = 0; i < layouts.length; i++) assertFalse("layout " + i + " still spins", spinning(layouts[i]));
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), failing after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            main.poll(50);
            main.idle();
        }
    }

    /** Lets pending replies arrive and the main looper run for a moment. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
        ShadowLooper.idleMainLooper();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Pauses and resumes a started screen, as coming back to it from another screen does. */
    protected void resume(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) controller.pause().resume();
        }
    }

    protected MainActivity startApp() {
        return launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Starts the activity that the app asked for last, as the system would, and checks its class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // An implicit intent (e.g. the IM's rong:// one) goes to the activity the manifest's filters pick.
        assertEquals(type.getName(),
                intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        return launch(type, intent);
    }

    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Logs a new user in through the app's own session calls; returns the phone. */
    protected String login() {
        String phone = newPhone();
        RetroAdapter.createService(RetroApiService.class).sendSms(phone).blockingFirst();
        loginAs(phone);
        return phone;
    }

    protected static RetroApiService api() {
        return RetroAdapter.createService(RetroApiService.class);
    }

    /** Logs a new user in, has it verified as an artist through the app's own call, and logs in again. */
    protected String loginArtist(String name) {
        return loginArtist(name, "");
    }

    /** As loginArtist, with yrrz's artist type set (the app's verification screen leaves it empty). */
    protected String loginArtist(String name, String type) {
        String phone = login();
        api().getYrrz("", "170", "50", "80", "60", "88", "1", "北京电影学院", "表演", "", phone, "wx", "a@b.c",
                "", "", "", "", "", type).blockingFirst();
        api().editUserInfo("", "", name, "", "", "", "", "").blockingFirst();
        return relogin(phone, TRSession.ACCOUNT_ARTIST);
    }

    /** As loginArtist, for a group. */
    protected String loginGroup(String name) {
        String phone = login();
        api().sentJzrz(name, name, "联系人", phone, "wx", "a@b.c", "", "").blockingFirst();
        api().editUserInfo("", "", name, "", "", "", "", "").blockingFirst();
        return relogin(phone, TRSession.ACCOUNT_GROUP);
    }

    private String relogin(String phone, int role) {
        TRSession.logIn(phone, backend.smsCode(phone), ok -> { });
        waitFor(() -> TRSession.getRole() == role);
        return phone;
    }

    /** Logs an existing user in again (the stand-in keeps its last SMS code), its info fetched. */
    protected void loginAs(String phone) {
        boolean[] done = {false};
        TRSession.logIn(phone, backend.smsCode(phone), ok -> done[0] = true);
        waitFor(() -> done[0]);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the activity's last startActivityForResult as a gallery does: a new file (a tiny PNG) under a content Uri. */
    protected static void pick(Activity activity, String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        answerGallery(activity, name);
    }

    /**
     * Answers the activity's last startActivityForResult as a gallery does, with the content Uri of the cache file of
     * that name. The gallery's query has its row only while the file exists (none for a picture removed since).
     */
    protected static void answerGallery(Activity activity, String name) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
                File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment());
                if (file.exists()) cursor.addRow(new Object[]{file.getPath()});
                return cursor;
            }

            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String where, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        // Delivered by the request's own code (receiveResult mixes up two alike picker requests of one screen).
        int code = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onActivityResult", ClassParameter.from(int.class, code),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, new Intent().setData(Uri.parse("content://media/external/file/" + name))));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with the id and picks the date in the date dialog it opens. */
    protected static void chooseDate(Activity screen, int id, int year, int month, int day) {
        screen.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with the id, selects the label picker's rows at the two positions, saves, and hands the result back. */
    protected void chooseLabels(Activity screen, int id, int first, int second) {
        screen.findViewById(id).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectLabelActivity labels = launch(SelectLabelActivity.class, asked);
        RecyclerView list = labels.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > second);
        list.getChildAt(first).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the list lays out again before the next tap
        list.getChildAt(second).performClick();
        labels.findViewById(R.id.tv_bar_right_text).performClick();
        shadowOf(screen).receiveResult(asked, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
    }

    /** Starts the app and opens the mine tab; returns the view of the profile shown there, once it has its data. */
    protected View openMine() {
        MainActivity main = startApp();
        main.findViewById(R.id.mine_tab).performClick();
        settle();
        Fragment shown = null; // the last visible one holding the profile views (the first is their host, MainUserFragment)
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView().findViewById(com.app.taoren.user.R.id.top_rl) != null) shown = f;
        }
        Fragment profile = shown;
        waitFor(() -> ReflectionHelpers.getField(profile, "userInfo") != null);
        return profile.getView();
    }

    /** Clicks the visible view that shows the text (e.g. a title-bar button, which has no id). */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the visible TextViews under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
