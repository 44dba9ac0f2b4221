/*
 * Drives CompleteInfoActivity's profile wizard step by step through its ViewPager, filling each
 * step's text fields, list dialogs, place picker and camera photos, then checks what the test
 * backend and object store received. Every helper finds views inside the pager's current page, so
 * an interaction only reaches the intended step after next has moved the pager there. The second
 * test walks the required-field checks in the order the app reports them, the back-button path to
 * the give-up dialog, and the extra check a student's second step makes.
 */
package com.eldatia.teacher.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.eldatia.teacher.JobTest;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.ui.activity.CompleteInfoActivity;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.eldatia.teacher.mvp.ui.activity.SelectIdentityActivity;
import com.eldatia.teacher.utils.CommonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Choose the identity and complete the profile, step by step. */
public class ProfileJobTest extends JobTest {

    /**
     * The current item of this pager is the wizard's step index, which next and the tests compare
     * against.
     */
    private static ViewPager pager(Activity screen) {
        return screen.findViewById(R.id.vp_info);
    }

    /** The view of the wizard's current step. */
    private static View page(Activity screen) {
        // Lookups are scoped to the current step because steps reuse ids: et_name is the display
        // name on step 0 and the ID-card name on step 2, and et_school and iv_camera_icon also
        // appear on more than one step.
        ViewPager pager = pager(screen);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /**
     * Idling after the click lets whatever the click posted, such as a list dialog or the place
     * picker, run before the caller looks for it.
     */
    private static void tapOnPage(Activity screen, int id) {
        page(screen).findViewById(id).performClick();
        idle();
    }

    /**
     * Only sets the text and does not idle; the value is read later when the step's next button is
     * tapped.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) page(screen).findViewById(id)).setText(text);
    }

    /** Picks item i of the list dialog shown last. */
    private static void choose(int i) {
        // Expects the latest dialog's content to hold a ListView as its first child; the item
        // click passes no view and uses i as both position and id, so choose(1) on the sex dialog
        // yields the 女 that the first test asserts.
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, i, i);
        idle();
    }

    /** Turns the province picker's wheels to province, city, area and confirms. */
    private static void pickPlace(Activity screen, int... wheels) {
        // The picker is searched across the whole activity content, not only the current page.
        List<View> found = new ArrayList<>();
        collect(screen.findViewById(android.R.id.content), found);
        // Wheels are filled in the pre-order of collect, so the arguments map to province, city
        // and area in that order; there must be at least as many values as NumberPickers found.
        int w = 0;
        for (View v : found) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(wheels[w++]);
            }
        }
        // Runs only after every wheel is set so the confirm click reads the final values; for
        // example 0, 0, 1 gives 北京市/北京市/西城区 and later areaCode 110102.
        for (View v : found) {
            // contentEquals compares against the CharSequence without converting it to a String
            // first.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        idle();
    }

    /**
     * Depth-first pre-order: each parent is added before its children, which fixes the order
     * pickPlace relies on.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * A step whose validation fails stays on its page, so the failure shows up here as an index
     * mismatch.
     */
    private static void next(Activity screen, int page) {
        tap(screen, R.id.btn_next);
        assertEquals(page, pager(screen).getCurrentItem());
    }

    /**
     * Taps the step's camera control and "拍照", plays the camera (which writes the photo where the
     * app asked) and waits until the app has uploaded it; returns the photo's file name.
     */
    private static String takePhoto(Activity screen, int camera, byte[] photo) throws Exception {
        // The control opens a list dialog whose first item starts the camera.
        tapOnPage(screen, camera);
        choose(0);
        // The camera is never run; the test takes the capture intent the app started for a result
        // and plays its part.
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the bytes into the cache's temp folder under the same last path segment as the
        // output URI, which is where the test puts the file the app will upload.
        Files.write(new File(screen.getCacheDir(), "temp/" + uri.getLastPathSegment()).toPath(), photo);
        // Counting toasts before delivering the result makes the wait below react to a new toast,
        // not to one shown earlier.
        int toasts = ShadowToast.shownToastCount();
        // The result carries no data intent because the photo is already at the output location.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("图片上传成功", toast());
        return uri.getLastPathSegment();
    }

    /**
     * Fails with a NullPointerException if the backend user has no such key.
     */
    private static String field(JsonObject user, String key) {
        return user.get(key).getAsString();
    }

    @Test
    public void teacherCompletesTheProfile() throws Exception {
        // The passport id keys both the backend's user record and the object store paths checked
        // below.
        String id = signIn(false, false).getPassportId();
        SelectIdentityActivity choice = launch(SelectIdentityActivity.class);
        tap(choice, R.id.rl_teacher);
        // Opens the wizard with the intent the identity screen started after the teacher tap, so
        // it carries the chosen identity.
        CompleteInfoActivity screen = launch(CompleteInfoActivity.class, started(choice));

        byte[] avatar = "avatar-photo".getBytes();
        String avatarName = takePhoto(screen, R.id.iv_add_avatar, avatar);
        // The avatar is uploaded under the identity folder of bucket userinfo, keyed by the user's
        // passport id and the photo's file name.
        assertArrayEquals(avatar, store.object("userinfo", "userinfo/identity/" + id + "/" + avatarName));
        type(screen, R.id.et_name, "李老师");
        tapOnPage(screen, R.id.ll_sex);
        choose(1);
        tapOnPage(screen, R.id.ll_birth_place);
        pickPlace(screen, 0, 0, 1);
        assertEquals("北京市/北京市/西城区", ((TextView) page(screen).findViewById(R.id.tv_birth_place)).getText().toString());
        type(screen, R.id.et_intro, "十年初中数学教学经验");
        next(screen, 1);

        // Step 1: the second item of the phase and subject dialogs becomes 初中 and 数学 in the
        // submitted record.
        tapOnPage(screen, R.id.ll_phase);
        choose(1);
        tapOnPage(screen, R.id.ll_subject);
        choose(1);
        type(screen, R.id.et_school, "北京四中");
        type(screen, R.id.et_working_time, "10");
        next(screen, 2);
        // Step 2 reuses et_name for the name on the ID card; page() keeps this from touching step
        // 0's field.
        type(screen, R.id.et_name, "李华");
        type(screen, R.id.et_id, "110101198001010022");
        next(screen, 3);

        // Steps 3 and 4 take the ID card's two sides, step 5 the certificate type and its photo,
        // step 6 education and diploma.
        byte[] front = "id-front".getBytes();
        String frontName = takePhoto(screen, R.id.iv_camera_icon, front);
        next(screen, 4);
        takePhoto(screen, R.id.iv_camera_icon, "id-back".getBytes());
        next(screen, 5);
        tapOnPage(screen, R.id.ll_type);
        choose(1);
        takePhoto(screen, R.id.iv_camera_icon, "teacher-certificate".getBytes());
        next(screen, 6);
        tapOnPage(screen, R.id.ll_education);
        choose(1);
        type(screen, R.id.et_school, "北京师范大学");
        byte[] diploma = "diploma".getBytes();
        String diplomaName = takePhoto(screen, R.id.iv_camera_icon, diploma);
        // Submission on the last step is asynchronous, so this taps directly and waits for page 7
        // instead of calling next.
        tap(screen, R.id.btn_next);
        await(() -> pager(screen).getCurrentItem() == 7);
        assertEquals("信息提交成功！", toast());

        // Submitted fields are compared with the backend's JSON record for this passport id.
        JsonObject user = backend.users.get(id);
        assertEquals("1", field(user, "status"));
        assertEquals("李老师", field(user, "name"));
        assertEquals("女", field(user, "sexValue"));
        assertEquals("110102", field(user, "areaCode"));
        assertEquals("1", field(user, "teacherType"));
        assertEquals("初中", field(user, "levelValue"));
        assertEquals("数学", field(user, "subjectValue"));
        assertEquals("北京四中", field(user, "postSchool"));
        assertEquals("北京师范大学", field(user, "schoolName"));
        assertEquals("本科", field(user, "educationValue"));
        assertEquals("李华", field(user, "idName"));
        assertEquals("110101198001010022", field(user, "idNo"));
        assertEquals("初中教师资格证", field(user, "teacherCertificationsTypeValue"));
        // Stored image fields hold addresses ending in the uploaded file name rather than the name
        // alone.
        assertTrue(field(user, "headImagePage").endsWith(avatarName));
        assertArrayEquals(front, store.object("userinfo", "userinfo/identity/" + id + "/" + frontName));
        assertTrue(field(user, "idHeadPage").endsWith(frontName));
        // The diploma goes under the certification folder, unlike the avatar and ID photos under
        // identity.
        assertArrayEquals(diploma, store.object("userinfo", "userinfo/certification/" + id + "/" + diplomaName));
        assertTrue(field(user, "otherCertificationsPage").endsWith(diplomaName));
        // The submitted profile is also saved locally under the userinfo key.
        assertEquals("李老师", CommonUtils.getEntryForShare(screen, "userinfo", UserInfo.class).getName());

        // 先逛逛 opens the main screen on tab 1 (答案) under its own title.
        tap(screen, R.id.btn_later);
        MainTabActivity main = launch(MainTabActivity.class, started(screen));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals("答案", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // Confirming also starts the main screen; only the started class is checked here.
        tap(screen, R.id.btn_ok);
        assertEquals(MainTabActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void emptyRequiredFieldsStopTheStepAndBackAsksToGiveUp() {
        signIn(false, false);
        // Opened directly with the identity extra instead of through the identity screen.
        CompleteInfoActivity screen = launch(CompleteInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteInfoActivity.class).putExtra("identity", "teacher"));
        // Step 0 reports missing fields one at a time in the order name, sex, city; each refusal
        // leaves the pager on page 0.
        tap(screen, R.id.btn_next);
        assertEquals("姓名不能为空", toast());
        type(screen, R.id.et_name, "李老师");
        tap(screen, R.id.btn_next);
        assertEquals("性别不能为空", toast());
        tapOnPage(screen, R.id.ll_sex);
        choose(0);
        tap(screen, R.id.btn_next);
        assertEquals("现居城市不能为空", toast());
        assertEquals(0, pager(screen).getCurrentItem());
        tapOnPage(screen, R.id.ll_birth_place);
        pickPlace(screen, 1, 0, 0);
        next(screen, 1);

        // Step 1 checks phase, subject and working time in that order; the school field is never
        // asserted.
        tap(screen, R.id.btn_next);
        assertEquals("教育阶段不能为空", toast());
        tapOnPage(screen, R.id.ll_phase);
        choose(0);
        tap(screen, R.id.btn_next);
        assertEquals("学科不能为空", toast());
        tapOnPage(screen, R.id.ll_subject);
        choose(0);
        tap(screen, R.id.btn_next);
        assertEquals("从业时间不能为空", toast());
        assertEquals(1, pager(screen).getCurrentItem());

        // Back on a later step returns one step; back on step 0 asks whether to give up.
        screen.onBackPressed();
        assertEquals(0, pager(screen).getCurrentItem());
        screen.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("信息未完善，确定放弃？", shadowOf(dialog).getMessage().toString());
        // Taking the dialog's negative button is what finishes the screen here.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());

        // A student's second step asks for the student's education first.
        CompleteInfoActivity student = launch(CompleteInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteInfoActivity.class).putExtra("identity", "student"));
        // The student fills step 0 the same way; the refusal on step 1 names the student identity
        // field before any other.
        type(student, R.id.et_name, "小王");
        tapOnPage(student, R.id.ll_sex);
        choose(0);
        tapOnPage(student, R.id.ll_birth_place);
        pickPlace(student, 0, 0, 0);
        next(student, 1);
        tap(student, R.id.btn_next);
        assertEquals("学生身份不能为空", toast());
    }
}
