package com.app.taoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.session.TRSession;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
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
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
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

    protected MainActivity startApp() {
        return launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Starts the activity that the app asked for last, as the system would, and checks its class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Logs a new user in through the app's own session calls; returns the phone. */
    protected String login() {
        String phone = newPhone();
        RetroAdapter.createService(RetroApiService.class).sendSms(phone).blockingFirst();
        TRSession.logIn(phone, backend.smsCode(phone), ok -> { });
        waitFor(TRSession::isLogin);
        return phone;
    }

    protected static RetroApiService api() {
        return RetroAdapter.createService(RetroApiService.class);
    }

    /** Logs a new user in, has it verified as an artist through the app's own call, and logs in again. */
    protected String loginArtist(String name) {
        String phone = login();
        api().getYrrz("", "170", "50", "80", "60", "88", "1", "北京电影学院", "表演", "", phone, "wx", "a@b.c",
                "", "", "", "", "", "").blockingFirst();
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

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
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
