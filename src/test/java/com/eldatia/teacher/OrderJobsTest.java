/*
 * Runs the order-receiving tab and every screen it leads to, end to end, under Robolectric. The
 * test plays the student by posting to the backend and driving the call manager. Each test signs a
 * teacher in, opens the main screen through tab(), taps views, and then awaits changes in the
 * backend's orders, online set or accounts, or in the intents the screens started. A screen
 * started by the app does not run by itself: the test takes the started intent and passes it to
 * launch(), so one flow chains several awaitStarted and launch calls. The field main is set by
 * tab() and read by the helpers that check what the main screen started, so tab() has to run
 * before them.
 */
package com.eldatia.teacher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.ui.activity.ConnectingAvtivity;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;
import com.eldatia.teacher.mvp.ui.activity.OrderFinishActivity;
import com.eldatia.teacher.mvp.ui.activity.OrderReceivingSuccessActivity;
import com.eldatia.teacher.mvp.ui.activity.PhotoAlbumActivity;
import com.eldatia.teacher.mvp.ui.activity.SelectIdentityActivity;
import com.eldatia.teacher.mvp.ui.activity.SelectPicsActivity;
import com.eldatia.teacher.mvp.ui.activity.UploadAnswerActivity;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.widget.CallingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.BackendServer;

/**
 * The order jobs of tab 0 (OrderReceivingFragment on MainTabActivity) and the screens it leads
 * to, against the stand-in backend, object store and NIM call service; the test plays the student.
 */
public class OrderJobsTest extends JobTest {
    /**
     * Parses server JSON into UserInfo, reads the call's extend message as JSON, and turns the
     * list of question image URLs into a JSON array.
     */
    private static final Gson gson = new Gson();
    /** The main screen tab() opened last. */
    private MainTabActivity main;

    /** Only the question a test asks waits for a teacher (earlier tests' unanswered ones went back to waiting). */
    @Before
    public void noWaitingQuestions() {
        // Locking the backend keeps this removal from interleaving with any other code that
        // synchronizes on the same object while it edits the orders.
        synchronized (backend) {
            // Orders with status "0" are questions still waiting for a teacher. Removing them
            // means the next offer a tab shows is the question the current test posted.
            backend.orders.values().removeIf(o -> "0".equals(o.status));
        }
    }

    @After
    public void quietMicrophone() {
        // Removes the microphone source that trialLecture installs, so later tests do not read its
        // bytes.
        ShadowAudioRecord.clearSource();
    }

    // ---- 1. guidance overlay by state ----

    @Test
    public void guidanceOverlayByState() {
        // With both flags false, the teacher's profile is incomplete, and the overlay asks for it
        // to be finished before orders can be taken.
        signIn(false, false);
        View incomplete = tab();
        assertEquals("完善信息后才可以接单哦！", text(incomplete, R.id.tv_dialog_content));
        tap(incomplete, R.id.btn_dialog);
        // started(main) gives the next intent the main screen started. The overlay's button leads
        // to identity selection.
        assertEquals(SelectIdentityActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing()); // 去完善 closes the main screen

        signIn(true, false);
        View untried = tab();
        // The overlay's button text only settles after the tab's asynchronous state check, so it
        // is polled rather than asserted straight away.
        await(() -> "去试讲".equals(text(untried, R.id.btn_dialog)));
        assertEquals("老师您好，试讲完成后才可使用接单功能哦!", text(untried, R.id.tv_dialog_content));

        // a rejected trial: the teacher does it again on a new simulated order
        UserInfo user = signIn(true, false);
        // The server marks the trial as rejected. The saved userinfo is then replaced with a fresh
        // get-info result before tab() runs, so the tab sees the rejected status.
        backend.rejectTrial(user.getPassportId());
        CommonUtils.setShareForEntry(RuntimeEnvironment.getApplication(), "userinfo",
                gson.fromJson(post("api/teacher/get-info", new JsonObject()).get("data"), UserInfo.class));
        View again = tab();
        assertEquals("老师您好，您的试讲未通过审核，请重新试讲！", text(again, R.id.tv_dialog_content));
        tap(again, R.id.btn_dialog);
        // Retrying the trial creates a new order and shows its pictures with the overlay hidden.
        await(() -> again.findViewById(R.id.vp_pics).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.ll_zhezhao).getVisibility());
        // The retried trial is a backend order flagged simulated and assigned to this teacher.
        assertNotNull(backend.orders.values().stream().filter(o -> o.simulated && user.getPassportId().equals(o.teacherId)).findFirst().orElse(null));
    }

    // ---- 2. trial lecture ----

    @Test
    public void trialLecture() throws Exception {
        UserInfo user = signIn(true, false);
        View host = tab();
        await(() -> "去试讲".equals(text(host, R.id.btn_dialog)));
        tap(host, R.id.btn_dialog);
        await(() -> host.findViewById(R.id.vp_pics).getVisibility() == View.VISIBLE);
        assertEquals("初中数学题", text(host, R.id.tv_topic_title));
        // rb1 is the 5-minute choice: answerPreTime is 300000 ms, which is 5 × 60000, and the
        // countdown's first shown value is 4:59.
        tap(host, R.id.rb1);
        tap(host, R.id.iv_accept);
        Intent success = awaitStarted(main, OrderReceivingSuccessActivity.class);
        BackendServer.Order trial = backend.orders.get(((OrderDetail) success.getSerializableExtra("orderDetail")).getOrderId());
        // Status "20" means the teacher has accepted the order.
        assertEquals("20", trial.status);
        assertEquals("300000", trial.answerPreTime);
        // read() fetches the URL over the network, so a non-empty result shows the question
        // picture is really served.
        assertTrue(read(trial.askInfo).length > 0); // the question's picture, served by the object store

        OrderReceivingSuccessActivity solving = launch(OrderReceivingSuccessActivity.class, success);
        assertEquals("4:59", text(solving, R.id.tv_time));
        // Feeds the upload screen's result straight in, so the answer counts as uploaded without
        // running UploadAnswerActivity.
        answered(solving, store.endpoint() + "/sandbox/answer-1.jpg");
        tap(solving, R.id.ic_call);
        // Tapping call first requests the microphone. Only after the grant does the order move to
        // "30" with the answer URLs, and the calling dialog appear.
        grantMicrophone(solving);
        await(() -> ShadowDialog.getLatestDialog() instanceof CallingDialog);
        assertEquals("30", trial.status);
        assertEquals(Arrays.asList(store.endpoint() + "/sandbox/answer-1.jpg"), trial.answerUrls);
        // Advancing the main looper clock by 6 s is what lets the calling screen start the lecture
        // screen that started(solving) returns.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent call = started(solving);
        assertEquals(ConnectingAvtivity.class.getName(), call.getComponent().getClassName());

        // the teacher records the lecture on the microphone, hangs up and uploads it
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(4); // a microphone's pace: 320 bytes of 44.1 kHz 16 bit mono
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Filling each buffer with 7 lets the test check later that this exact audio
                // reached the uploaded WAV.
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 7);
                return sizeInBytes;
            }
        });
        ConnectingAvtivity lecture = launch(ConnectingAvtivity.class, call); // the microphone is granted already
        // The recorder writes its .pcm files under the app's package folder on external storage.
        // The test counts them there.
        File records = new File(Environment.getExternalStorageDirectory(), lecture.getPackageName() + "/AudioRecord");
        // Recording has started once one .pcm file exists.
        await(() -> pcmFiles(records) == 1);
        tap(lecture, R.id.iv_hang_up);
        confirmHangUp();
        // After the hang-up is confirmed, the trial shows its upload-choice panel instead of
        // moving to a summary.
        assertEquals(View.VISIBLE, lecture.findViewById(R.id.ll_dialog).getVisibility());
        tap(lecture, R.id.btn_confirm);
        // Confirming before picking an option is refused with a toast.
        assertEquals("请选择上面其中一项", toast());
        // The .pcm file is gone before any upload option is chosen. The test waits for that.
        await(() -> pcmFiles(records) == 0);
        tap(lecture, R.id.rb_upload);
        tap(lecture, R.id.btn_confirm);
        await(() -> "上传成功".equals(text(lecture, R.id.tv_upload_state)));
        assertEquals("我知道了", text(lecture, R.id.btn_confirm));
        // The uploaded recording is a WAV: "RIFF" at bytes 0–3, a 44-byte header, then the first
        // sample byte, which must be the 7 from the source.
        byte[] wav = read(trial.recordUrl);
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertTrue(wav.length > 44 && wav[44] == 7);
        // Uploading the trial sets the teacher's auditStatus to "1" on the server.
        assertEquals("1", backend.users.get(user.getPassportId()).get("auditStatus").getAsString());

        // back on the main screen, a tap on tab 0's title checks the trial again; 好的 goes on to tab 1
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.vp_main).getParent()).getChildAt(2); // tab 2 has a magic_indicator too
        ((CommonNavigator) bar.getChildAt(0)).getTitleContainer().getChildAt(0).performClick();
        await(() -> "好的".equals(text(host, R.id.btn_dialog)));
        assertEquals("老师您好，审核完成后才可使用接单功能哦!", text(host, R.id.tv_dialog_content));
        tap(host, R.id.btn_dialog);
        // The tab's button in this state moves the pager to item 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    // ---- 3. online / offline ----

    @Test
    public void goOnlineAndOffline() {
        UserInfo user = signIn(true, true);
        View host = tab();
        assertEquals(View.GONE, host.findViewById(R.id.ll_zhezhao).getVisibility());
        // sbtn_type is the online switch. Turning it on adds the teacher to backend.online once
        // the request completes.
        tap(host, R.id.sbtn_type);
        await(() -> backend.online.contains(user.getPassportId()));
        assertEquals("正在给您寻找学生...", text(host, R.id.tv_topic_title));
        tap(host, R.id.sbtn_type);
        // Turning the switch off shows this toast at once. The server's online set only changes
        // later, which is why the next line awaits.
        assertEquals("上线后才可以接单！", toast());
        await(() -> !backend.online.contains(user.getPassportId()));
    }

    // ---- 4. receive an order ----

    @Test
    public void receiveAnOrder() {
        View host = online(signIn(true, true));
        String orderId = ask();
        await(() -> host.findViewById(R.id.vp_pics).getVisibility() == View.VISIBLE);
        // Status "10" means the question has been offered to this teacher.
        assertEquals("10", backend.orders.get(orderId).status);
        assertEquals("初中数学题", text(host, R.id.tv_topic_title));
        // The page counter reads 1/2 because ask() posts two images.
        assertEquals("1/2", text(host, R.id.tv_page_num));
        assertEquals(2, ((ViewPager) host.findViewById(R.id.vp_pics)).getAdapter().getCount());
        // After 4 s of main-looper time, the voice item is shown. The 12000 ms voiceTimeSpan from
        // ask() shows as 12".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_audio_speak).getVisibility());
        assertEquals("12\"", text(host, R.id.tv_audio_duration));
    }

    // ---- 5. choose a time and accept ----

    @Test
    public void acceptAnOrder() {
        View host = online(signIn(true, true));
        String orderId = ask();
        await(() -> host.findViewById(R.id.vp_pics).getVisibility() == View.VISIBLE);
        // The accept button stays disabled until a time is chosen. performClick still runs its
        // listener, which is how the refusal toast is reached.
        assertFalse(host.findViewById(R.id.iv_accept).isEnabled());
        tap(host, R.id.iv_accept);
        assertEquals("请先选择解题时间！", toast());
        // rb2 is the 10-minute choice: 600000 ms on the server, time=10 in the intent, and 9:59 on
        // the timer. After one minute the timer reads 8:59.
        tap(host, R.id.rb2);
        assertTrue(host.findViewById(R.id.iv_accept).isEnabled());
        tap(host, R.id.iv_accept);
        Intent success = awaitStarted(main, OrderReceivingSuccessActivity.class);
        assertEquals("20", backend.orders.get(orderId).status);
        assertEquals("600000", backend.orders.get(orderId).answerPreTime);
        assertEquals(10, success.getIntExtra("time", 0));
        assertEquals(orderId, ((OrderDetail) success.getSerializableExtra("orderDetail")).getOrderId());
        OrderReceivingSuccessActivity solving = launch(OrderReceivingSuccessActivity.class, success);
        assertEquals("9:59", text(solving, R.id.tv_time));
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("8:59", text(solving, R.id.tv_time));
    }

    // ---- 6. refuse with a reason ----

    @Test
    public void refuseAnOrder() {
        UserInfo user = signIn(true, true);
        View host = online(user);
        String orderId = ask();
        await(() -> host.findViewById(R.id.vp_pics).getVisibility() == View.VISIBLE);
        tap(host, R.id.iv_refuse);
        // The reason dialog's content holds a single ListView, the first child of
        // android.R.id.content.
        ListView reasons = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("垃圾图片", reasons.getItemAtPosition(2));
        // Choosing item 2 refuses the order. The server records status "50" with reasonId 153, and
        // the teacher is switched offline.
        reasons.performItemClick(null, 2, 2);
        await(() -> host.findViewById(R.id.vp_pics).getVisibility() == View.GONE);
        assertEquals("50", backend.orders.get(orderId).status);
        assertEquals(153, backend.orders.get(orderId).reasonId);
        assertFalse(((CompoundButton) host.findViewById(R.id.sbtn_type)).isChecked());
        await(() -> !backend.online.contains(user.getPassportId()));
    }

    // ---- 7. play the voice, view the images ----

    @Test
    public void playTheVoiceAndViewTheImages() throws Exception {
        View host = online(signIn(true, true));
        ask();
        await(() -> host.findViewById(R.id.vp_pics).getVisibility() == View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        View voice = host.findViewById(R.id.iv_audio_playing_animation);
        // The question's voice starts playing by itself once its item appears.
        assertTrue(((AnimationDrawable) voice.getBackground()).isRunning()); // the question's voice plays
        tap(host, R.id.fl_audio_speak_item);
        // While stopped, the icon's background is no longer an AnimationDrawable.
        assertFalse(voice.getBackground() instanceof AnimationDrawable);
        tap(host, R.id.fl_audio_speak_item);
        assertTrue(((AnimationDrawable) voice.getBackground()).isRunning());

        ViewPager pics = host.findViewById(R.id.vp_pics);
        // The pager's first page wraps a PhotoView. Calling its tap listener directly opens the
        // photo album from the main screen.
        uk.co.senab.photoview.PhotoView page = (uk.co.senab.photoview.PhotoView) ((ViewGroup) pics.getChildAt(0)).getChildAt(0);
        page.getOnViewTapListener().onViewTap(page, 10, 10);
        Intent album = started(main);
        assertEquals(PhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
        PhotoAlbumActivity photos = launch(PhotoAlbumActivity.class, album);
        assertEquals("1/2", text(photos, R.id.tv_page_num));
        ((ViewPager) photos.findViewById(R.id.vp_photo_album)).setCurrentItem(1);
        assertEquals("2/2", text(photos, R.id.tv_page_num));
    }

    // ---- 8. upload the answer ----

    @Test
    public void uploadTheAnswer() throws Exception {
        UserInfo user = signIn(true, true);
        OrderReceivingSuccessActivity solving = launch(OrderReceivingSuccessActivity.class, acceptedOrder(user));
        tap(solving, R.id.ic_call);
        // Calling the student is refused until an answer has been uploaded.
        assertEquals("请先上传解答过程！", toast());

        // from the gallery: the device holds one picture
        ContentValues media = new ContentValues();
        media.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "a.jpg");
        media.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // Inserting a MediaStore row and reading its DATA column gives the path of that image. The
        // test then writes a real JPEG at that path.
        Uri row = solving.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        File picture;
        try (android.database.Cursor c = solving.getContentResolver().query(row, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            picture = new File(c.getString(0));
        }
        write(picture, jpeg());
        tap(solving, R.id.rl_edit);
        Intent picker = started(solving);
        // The picker is opened allowing up to 9 pictures.
        assertEquals(9, picker.getIntExtra("PIC_NUM", 0));
        SelectPicsActivity gallery = launch(SelectPicsActivity.class, picker);
        answerPermissions(gallery, true);
        RecyclerView grid = gallery.findViewById(R.id.rv_image);
        await(() -> grid.getChildCount() == 1);
        // The volume-down key must not close the picker.
        gallery.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(gallery.isFinishing());
        // Checks the only grid item, then taps the preview bar's last child to return the
        // selection as the activity result.
        grid.getChildAt(0).findViewById(R.id.rl_check).performClick();
        ViewGroup preview = gallery.findViewById(R.id.pic_preview);
        preview.getChildAt(preview.getChildCount() - 1).performClick();
        Intent picked = shadowOf(gallery).getResultIntent();
        assertEquals(picture.getPath(), ((ArrayList<ImageItem>) picked.getSerializableExtra("pics")).get(0).getPath());
        // Handing the picker's result back makes the solving screen start its next screen with the
        // same paths as answerPics.
        shadowOf(solving).receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals(picture.getPath(), ((ArrayList<ImageItem>) started(solving).getSerializableExtra("answerPics")).get(0).getPath());

        // from the camera
        tap(solving, R.id.rl_camera);
        Intent camera = started(solving);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] photo = jpeg();
        // The app reads the photo from the EXTRA_OUTPUT file, so the test writes the JPEG to
        // cache/temp under the URI's last segment, which is where that file lives.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // a FileProvider uri on cache/temp
        write(new File(solving.getCacheDir(), "temp/" + output.getLastPathSegment()), photo);
        // A camera result carries no data intent, so the app finds the photo only through that
        // file.
        shadowOf(solving).receiveResult(camera, Activity.RESULT_OK, null);
        Intent upload = started(solving);
        assertEquals(UploadAnswerActivity.class.getName(), upload.getComponent().getClassName());

        UploadAnswerActivity answer = launch(UploadAnswerActivity.class, upload);
        // Each poll taps commit again. The screen finishes on the first tap made after the upload
        // completes.
        await(() -> {
            tap(answer, R.id.rl_commit); // refused while the upload runs
            return answer.isFinishing();
        });
        Intent result = shadowOf(answer).getResultIntent();
        ImageItem item = ((ArrayList<ImageItem>) result.getSerializableExtra("answerPics")).get(0);
        // The URL is decoded before comparing, because the object key may be percent-encoded. The
        // key sits under the teacher's passport id.
        assertTrue(URLDecoder.decode(item.getUrl(), "UTF-8").startsWith(store.endpoint() + "/oms/oms/answer/img/" + user.getPassportId() + "/"));
        // The bytes served back are identical to the photo written for the camera.
        assertArrayEquals(photo, read(item.getUrl()));

        shadowOf(solving).receiveResult(upload, Activity.RESULT_OK, result);
        // Returning the upload result shows the answer area with one page.
        assertEquals(View.VISIBLE, solving.findViewById(R.id.rl_answer).getVisibility());
        assertEquals("1/1", text(solving, R.id.tv_answer_page_num));
    }

    // ---- 9. submit and call the student ----

    @Test
    public void submitAndCallTheStudent() throws Exception {
        UserInfo user = signIn(true, true);
        View host = tab();
        // Passes the same tab so that main is the screen that starts the success activity.
        Intent accepted = acceptedOrder(host, user);
        OrderDetail order = (OrderDetail) accepted.getSerializableExtra("orderDetail");
        OrderReceivingSuccessActivity solving = launch(OrderReceivingSuccessActivity.class, accepted);
        answered(solving, store.endpoint() + "/oms/a.jpg");
        tap(solving, R.id.ic_call);
        grantMicrophone(solving);
        BackendServer.Order served = backend.orders.get(order.getOrderId());
        // The call is placed asynchronously after the microphone grant.
        await(() -> AVChatManager.getInstance().getCurrentCall() != null);
        assertEquals("30", served.status);
        assertEquals(Arrays.asList(store.endpoint() + "/oms/a.jpg"), served.answerUrls);
        // The call is addressed to the student's IM account from the order, with orderId and
        // callingType "normal" in its extend message.
        assertEquals(order.getOrderMisc().getCurrStudent().getImAccount(), AVChatManager.getInstance().getCurrentCall().getAccount());
        JsonObject calling = gson.fromJson(AVChatManager.getInstance().getCurrentExtendMessage(), JsonObject.class);
        assertEquals(order.getOrderId(), calling.get("orderId").getAsString());
        assertEquals("normal", calling.get("callingType").getAsString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Simulates the student rejecting the call. The app then shows an alert dialog.
        AVChatManager.getInstance().peerReject();
        idle();
        AlertDialog rejected = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(rejected).getMessage().toString().contains("学生已经选择不需要语音讲解！"));
        JsonObject refusal = new JsonObject();
        refusal.addProperty("orderId", order.getOrderId());
        // The student's refusal reaches the server separately. It finishes the order as "40" and
        // credits the teacher ANSWER_AMOUNT.
        post("student/refuse_call", refusal);
        assertEquals("40", served.status);
        assertEquals(BackendServer.ANSWER_AMOUNT, backend.account(user.getPassportId()).balanceAmount);
        // Removing the teacher from the online set first lets the last await show that the
        // dialog's button puts them back online.
        backend.online.remove(user.getPassportId());
        rejected.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(solving.isFinishing());
        await(() -> backend.online.contains(user.getPassportId()));
    }

    // ---- 10. explain and hang up ----

    @Test
    public void explainAndHangUp() throws Exception {
        UserInfo user = signIn(true, true);
        Intent talk = lecture(user, store.endpoint() + "/oms/b.jpg");
        String orderId = ((OrderDetail) talk.getSerializableExtra("orderDetail")).getOrderId();

        ConnectingAvtivity lecture = launch(ConnectingAvtivity.class, talk);
        // The student name is the studentName that ask() posted.
        assertEquals("学生2", text(lecture, R.id.tv_student_name));
        tap(lecture, R.id.iv_hang_up);
        confirmHangUp();
        Intent finish = awaitStarted(lecture, OrderFinishActivity.class);
        assertEquals("40", backend.orders.get(orderId).status);
        // A lecture hung up at once is billed as 1 minute at LECTURE_RATE, and the RTC session is
        // closed.
        assertEquals(1, backend.account(user.getPassportId()).balanceMinutes);
        assertEquals(BackendServer.LECTURE_RATE, backend.account(user.getPassportId()).balanceAmount);
        assertFalse(AVChatManager.getInstance().isRtcEnabled());

        OrderFinishActivity summary = launch(OrderFinishActivity.class, finish);
        // The summary loads its figures asynchronously: 10.0 for the one billed minute.
        await(() -> "10.0".equals(text(summary, R.id.tv_price)));
        assertEquals("1", text(summary, R.id.tv_time));
        assertEquals("张老师", text(summary, R.id.tv_name));
        // Same pattern as above: closing the summary must bring the teacher back online.
        backend.online.remove(user.getPassportId());
        tap(summary, R.id.btn_close);
        assertTrue(summary.isFinishing());
        await(() -> backend.online.contains(user.getPassportId()));

        // the server refuses a second hang-up of the finished order
        ConnectingAvtivity again = launch(ConnectingAvtivity.class, talk);
        tap(again, R.id.iv_hang_up);
        confirmHangUp();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && shadowOf((AlertDialog) ShadowDialog.getLatestDialog())
                .getMessage().toString().startsWith("由于网络不稳定"));
    }

    @Test
    public void studentHangsUp() throws Exception {
        Intent talk = lecture(signIn(true, true), store.endpoint() + "/oms/c.jpg");
        String orderId = ((OrderDetail) talk.getSerializableExtra("orderDetail")).getOrderId();
        ConnectingAvtivity lecture = launch(ConnectingAvtivity.class, talk);
        JsonObject hangUp = new JsonObject();
        hangUp.addProperty("orderId", orderId);
        // These two times are 65000 ms apart, 1 min 5 s. The summary bills that as 2 minutes at
        // 20.0, twice the 10.0 billed for one minute above.
        hangUp.addProperty("startTime", 1_000_000L);
        hangUp.addProperty("endTime", 1_065_000L);
        post("student/hang_up", hangUp);
        // Simulates the student hanging up. The app shows a toast, starts the summary and finishes
        // the lecture screen.
        AVChatManager.getInstance().peerHangUp();
        idle();
        assertEquals("学生已挂断！", toast());
        Intent finish = started(lecture);
        assertEquals(OrderFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertTrue(lecture.isFinishing());
        assertEquals("40", backend.orders.get(orderId).status);

        OrderFinishActivity summary = launch(OrderFinishActivity.class, finish);
        await(() -> "20.0".equals(text(summary, R.id.tv_price)));
        assertEquals("2", text(summary, R.id.tv_time));
    }

    // ---- helpers ----

    /** Tab 0's view on the main screen, opened for the teacher saved as signed in. */
    private View tab() {
        // Stores the new screen in main for later started() checks. idle() runs pending
        // main-looper work so that tab 0 has a view.
        main = launch(MainTabActivity.class);
        idle();
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(0).getView();
    }

    /** An approved teacher's tab, switched online. */
    private View online(UserInfo user) {
        View host = tab();
        // Same switch as in goOnlineAndOffline. The helper returns only once the server lists the
        // teacher as online.
        tap(host, R.id.sbtn_type);
        await(() -> backend.online.contains(user.getPassportId()));
        return host;
    }

    /** A student's question with two images and a 12 s voice; returns the order id. */
    private static String ask() {
        JsonObject ask = new JsonObject();
        ask.addProperty("grade", "初二");
        ask.addProperty("subject", "数学");
        ask.add("images", gson.toJsonTree(Arrays.asList(store.endpoint() + "/ask/1.jpg", store.endpoint() + "/ask/2.jpg")));
        ask.addProperty("voice", store.endpoint() + "/ask/voice.aac");
        // The voice length is in milliseconds, and the tab shows it as 12".
        ask.addProperty("voiceTimeSpan", 12000);
        ask.addProperty("studentName", "学生2");
        ask.addProperty("studentImAccount", "stu2");
        // The server's reply carries the new order's id under data.orderId.
        return post("student/ask", ask).getAsJsonObject("data").get("orderId").getAsString();
    }

    private Intent acceptedOrder(UserInfo user) {
        // Opens a fresh main screen, which also sets main.
        return acceptedOrder(tab(), user);
    }

    /** Goes online, receives a question and accepts it for 5 minutes; the success screen's intent. */
    private Intent acceptedOrder(View host, UserInfo user) {
        tap(host, R.id.sbtn_type);
        await(() -> backend.online.contains(user.getPassportId()));
        ask();
        await(() -> host.findViewById(R.id.vp_pics).getVisibility() == View.VISIBLE);
        // rb1 picks 5 minutes before accepting, as in trialLecture.
        tap(host, R.id.rb1);
        tap(host, R.id.iv_accept);
        return awaitStarted(main, OrderReceivingSuccessActivity.class);
    }

    /** Accepts a question, answers it and calls the student, who accepts: the lecture screen's intent. */
    private Intent lecture(UserInfo user, String answerUrl) {
        OrderReceivingSuccessActivity solving = launch(OrderReceivingSuccessActivity.class, acceptedOrder(user));
        answered(solving, answerUrl);
        tap(solving, R.id.ic_call);
        grantMicrophone(solving);
        await(() -> AVChatManager.getInstance().getCurrentCall() != null);
        // Simulates the student answering the call. The idle() that follows lets the app start the
        // lecture screen.
        AVChatManager.getInstance().peerAccept();
        idle();
        return awaitStarted(solving, ConnectingAvtivity.class);
    }

    /** UploadAnswerActivity's result: the answer picture uploaded to url. */
    private static void answered(OrderReceivingSuccessActivity solving, String url) {
        ImageItem item = new ImageItem();
        item.setUrl(url);
        // Calls onActivityResult directly with the request code and answerPics extra that the
        // solving screen reads.
        solving.onActivityResult(1890, Activity.RESULT_OK, new Intent().putExtra("answerPics", new ArrayList<>(Arrays.asList(item))));
    }

    /** Grants the microphone on the system dialog the screen opened. */
    private static void grantMicrophone(Activity screen) {
        // A permission request shows up as a started intent with this system action, so
        // started(screen) also takes it off the queue.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(screen).getAction());
        answerPermissions(screen, true);
    }

    private static void confirmHangUp() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定讲解结束？", shadowOf(dialog).getMessage().toString());
        // In this dialog the negative button is the one that ends the lecture, as the tests'
        // following checks show.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    private static Intent awaitStarted(Activity from, Class<?> screen) {
        // The one-element array lets the lambda hand out the intent it found, since a captured
        // local must be effectively final.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = started(from)) != null);
        // Fails if the first intent started was not for the expected screen.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity overload, but for a fragment's view such as the tab.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tap(View tab, int id) {
        tab.findViewById(id).performClick();
        // Runs the work the click posted before the caller asserts on its result.
        idle();
    }

    private static void write(File file, byte[] bytes) throws Exception {
        // Creates missing parents such as cache/temp before writing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private static int pcmFiles(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".pcm"));
        // listFiles returns null when the folder does not exist yet, which counts as 0 files.
        return files == null ? 0 : files.length;
    }

    private static byte[] jpeg() {
        // A 40×30 solid-color bitmap, encoded as a JPEG at quality 90, gives small but valid image
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1FC7C3);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // Reading stops at end of stream, when read returns -1.
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return out.toByteArray();
        }
    }
}
