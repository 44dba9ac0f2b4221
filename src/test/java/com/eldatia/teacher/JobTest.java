package com.eldatia.teacher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.eldatia.teacher.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.BackendServer;
import standin.ObjectStoreServer;

/**
 * Base of the job tests: the stand-in backend and object store run on 127.0.0.1 for the whole run
 * and the app is pointed at them before its Application is created; helpers to wait for the
 * app's background requests, to sign a teacher in as the app would find them saved, and to read
 * what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static BackendServer backend;
    protected static ObjectStoreServer store;
    /**
     * Shared across the run, so every sign-in gets an unused number.
     */
    private static final AtomicInteger mobiles = new AtomicInteger();
    private static final Gson gson = new Gson();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServers() {
        // Static fields outlive a test class, so the servers start once and every subclass shares
        // them.
        if (backend == null) {
            store = ObjectStoreServer.start();
            backend = BackendServer.start(store);
            System.setProperty("eldatia.api.url", backend.baseUrl());
            System.setProperty("eldatia.obs.endpoint", store.endpoint());
        }
    }

    /** Destroys the screens a test opened, so they leave the EventBus and the call observers. */
    @After
    public void closeScreens() {
        // MainTabActivity.onDestroy's unbound killed request takes whoever signed in last offline and the app's io thread is out of the test's reach, so the server counts them
        int killed = backend.killed + (int) screens.stream().filter(c -> c.get() instanceof MainTabActivity).count();
        // Closed newest first, the reverse of launch order.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
        // Waits for one more killed request per closed MainTabActivity, so none arrives late
        // during the next test.
        await(() -> backend.killed == killed);
    }

    /** FileProvider caches its roots (the folders of the test that used it first) in a static map. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // A private field read by reflection; the name must match the support library's
        // FileProvider.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until done is true; network answers come from other threads. */
    protected static void await(BooleanSupplier done) {
        // After 10 seconds the assertion fails the test instead of letting it hang.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            try {
                // The short sleep gives other threads time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more pass runs whatever the final change posted.
        shadowOf(getMainLooper()).idle();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the view, then runs the main looper (which also lets the next tap through ButterKnife's debounce). */
    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        // Registered before setup, so closeScreens still closes a screen whose setup throws.
        return controller.setup().get();
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The activity the screen started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the screen's last permission request as a user would, granting or refusing all. */
    protected static void answerPermissions(Activity activity, boolean grant) {
        // A request must be pending; without one this throws.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Zeros mean granted; a refusal fills the array with -1, PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Recorded on the application too, so later permission checks agree with the answer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, -1);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    protected static String newMobile() {
        // The counter is zero-padded to eight digits, so the first call gives 13900000001.
        return String.format("139%08d", mobiles.incrementAndGet());
    }

    /** Posts JSON to the stand-in backend, as another client would, and returns its answer. */
    protected static JsonObject post(String path, Object body) {
        try {
            // Paths are appended with no leading slash, so baseUrl must end with one.
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an error status; every failure is rethrown unchecked.
            return gson.fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs a new teacher in on the backend (SMS code, login), optionally completes the profile and
     * has the trial approved, and saves the user where the app looks for it on start.
     */
    protected static UserInfo signIn(boolean profile, boolean approved) {
        String mobile = newMobile();
        JsonObject form = new JsonObject();
        form.addProperty("mobile", mobile);
        post("api/user/send-msg", form);
        // The same form, now carrying the code the backend recorded for this number, logs in.
        form.addProperty("phoneCode", backend.lastSmsCode(mobile));
        // The user is the "data" member of the answer.
        UserInfo user = gson.fromJson(post("api/user/login", form).get("data"), UserInfo.class);
        if (profile) {
            UserInfo perfect = new UserInfo();
            perfect.setName("张老师");
            perfect.setSexValue("女");
            perfect.setLevelValue("初中");
            perfect.setSubjectValue("数学");
            user = gson.fromJson(post("api/teacher/perfect", perfect).get("data"), UserInfo.class);
        }
        if (approved) {
            // Approved on the server itself, then fetched again so the saved user carries the new
            // state.
            backend.approve(user.getPassportId());
            user = gson.fromJson(post("api/teacher/get-info", new JsonObject()).get("data"), UserInfo.class);
        }
        // Saved under "userinfo", where the app finds the signed-in user on start.
        CommonUtils.setShareForEntry(RuntimeEnvironment.getApplication(), "userinfo", user);
        return user;
    }
}
