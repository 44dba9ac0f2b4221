package com.eldatia.teacher;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.BackendServer;
import standin.ObjectStoreServer;

/**
 * The start: runs the app in Robolectric, its host here (see README). Starts the stand-in backend
 * and object store on free ports before the Application is created, launches the manifest's
 * launcher activity, grants the permissions it asks for as a user would on the system dialog, lets
 * the splash run and prints the screen it lands on with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Robolectric creates the Application before it initializes this class: the settings must be set first. */
    @BeforeClass
    public static void startServers() {
        ObjectStoreServer store = ObjectStoreServer.start();
        BackendServer backend = BackendServer.start(store);
        // Seeded before the app starts, so its first requests find data.
        backend.seedSample();
        System.setProperty("eldatia.api.url", backend.baseUrl());
        System.setProperty("eldatia.obs.endpoint", store.endpoint());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first MAIN/LAUNCHER activity in the package; get(0) throws when the manifest
        // declares none.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, PackageManager.MATCH_ALL).get(0);
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // would.
        Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // Moves the main looper's clock forward 3 seconds, so the splash's delayed posts run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // A null request means nothing was asked, and the flow goes on without one.
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // All zeros, which is PERMISSION_GRANTED for each permission.
            int[] results = new int[request.requestedPermissions.length];
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            shadowOf(getMainLooper()).idle();
        }

        // A started activity is only recorded; it is built here from its intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            System.out.println("Stayed on " + splash.getClass().getSimpleName());
            return;
        }
        Activity landed = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // 50 rounds of 20 ms, about one second, let answers from other threads be posted and run.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(landed.getWindow().getDecorView(), texts);
        System.out.println("Landed on " + landed.getClass().getSimpleName() + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Hidden or gone views are skipped, together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
