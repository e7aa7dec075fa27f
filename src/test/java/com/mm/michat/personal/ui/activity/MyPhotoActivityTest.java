/*
 * Robolectric tests that run MyPhotoActivity against a real PhotoServer. @Before starts the server
 * on a free port, points PhotoService at it through the system property, sets the session user and
 * registers the test on the default EventBus. Each test starts the activity, acts on it, and waits
 * with await, which idles the main looper because PhotoService delivers its callbacks there.
 */
package com.mm.michat.personal.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.Gson;
import com.mm.michat.R;
import com.mm.michat.personal.model.PhotoModel;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import photoserver.PhotoServer;
import unnamed.AppConfig;
import unnamed.ItemListAdapter;
import unnamed.PhotoEvents;
import unnamed.PhotoService;
import unnamed.ResultCallback;
import unnamed.UploadPhotoResult;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoActivityTest {
    private PhotoServer server;
    private ActivityController<MyPhotoActivity> controller;
    private MyPhotoActivity activity;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the server choose a free port, which port() then reports.
        server = new PhotoServer(0);
        server.start();
        System.setProperty(PhotoService.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        // PhotoService sends this id as the userid of every request.
        AppConfig.Session.userId = "u1";
        // onEvent takes Object, so with EventBus's default event inheritance it receives every
        // event type.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Test
    public void opensFromTheCachedRowThenFromTheServer() throws Exception {
        // Stores one real image on the server; the later asserts expect it under id p1.
        upload("N", Files.readAllBytes(Paths.get("src/main/res/drawable/bg_addphoto.png")));
        ContentValues row = new ContentValues();
        row.put("userid", "u1");
        row.put("responsejson", "{\"photos\":[{\"id\":\"c1\",\"url\":\"x\",\"iscover\":\"1\",\"verify\":\"1\"}]}");
        // A cached profile row whose only photo, c1, is a cover, written straight into the
        // database table.
        FlowManager.getDatabase().insert("MyUserInfoForSelfModel", null, row);
        start();
        // The server list is expected to win over the cached row, with the add cell first.
        await(() -> ids().equals("[addphoto, p1]"));
        assertEquals(View.GONE, cell(1).findViewById(R.id.iv_iscover).getVisibility());
        await(() -> photo(0).getDrawable() instanceof GlideBitmapDrawable && photo(1).getDrawable() instanceof GlideBitmapDrawable);

        server.stop();
        // With the server down, the reload is expected to fall back to the cached row, whose cover
        // flag shows the cover icon.
        activity.initData();
        assertEquals("[addphoto, c1]", ids());
        await(() -> cell(1).findViewById(R.id.iv_iscover).getVisibility() == View.VISIBLE);
    }

    /**
     * With no cached row and an empty server, only the add cell shows, and edit leaves the button
     * label unchanged.
     */
    @Test
    public void startsWithOnlyTheAddCellWhenNothingIsCachedOrStored() throws Exception {
        start();
        await(() -> grid().getChildCount() == 1);
        assertEquals("[addphoto]", ids());
        activity.findViewById(R.id.tv_edit).performClick();
        assertEquals("编辑", ((TextView) activity.findViewById(R.id.tv_edit)).getText().toString());
    }

    /**
     * Tapping the add cell is expected to start the system picker with request code 108.
     */
    @Test
    public void addsEachPickedImageAndToastsFailuresByTheirCode() throws Exception {
        start();
        await(() -> grid().getChildCount() == 1);
        cell(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(108, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        // A file URI; the loading dialog is expected to show during the upload and close after it,
        // followed by an upload event.
        activity.onActivityResult(108, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(new byte[]{1, 2}))));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> ids().equals("[addphoto, p1]"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(events.get(events.size() - 1) instanceof PhotoEvents.PhotoUploadedEvent);

        // An empty file is expected to end in its own toast, different from the failure toast
        // awaited below.
        activity.onActivityResult(108, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(new byte[0]))));
        await(() -> "照片为空".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped, the upload fails as NETWORK_ERROR, which leads to the failure
        // toast.
        server.stop();
        activity.onActivityResult(108, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(new byte[]{3}))));
        await(() -> "上传失败，请检查网络重新上传".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Tapping a photo should start PhotoViewer with the JSON list and a position that points at
     * p1; building the viewer with that Intent checks that it can open. Edit mode then drops the
     * add cell.
     */
    @Test
    public void tappingAPhotoOpensTheViewerAtThatPhotoAndEditStillWorks() throws Exception {
        upload("N", new byte[]{1});
        start();
        await(() -> grid().getChildCount() == 2);
        cell(1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        PhotoModel[] photos = new Gson().fromJson(viewer.getStringExtra("photos"), PhotoModel[].class);
        assertEquals("p1", photos[viewer.getIntExtra("position", -1)].id);
        Robolectric.buildActivity(unnamed.PhotoViewer.class, viewer).setup();

        activity.findViewById(R.id.tv_edit).performClick();
        assertEquals("[p1]", ids());
    }

    /**
     * Two photos plus the add cell; entering edit mode is expected to drop the add cell, hide
     * back, show the delete bar and set the verify label on the uploaded photo.
     */
    @Test
    public void editSelectsAndDeletesTheTickedPhotos() throws Exception {
        upload("N", new byte[]{1});
        upload("N", new byte[]{2});
        start();
        await(() -> grid().getChildCount() == 3);
        TextView edit = activity.findViewById(R.id.tv_edit);
        edit.performClick();
        await(() -> grid().getChildCount() == 2);
        assertEquals("取消", edit.getText().toString());
        assertEquals("[p1, p2]", ids());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_delete).getVisibility());
        assertEquals("审核中", ((TextView) cell(0).findViewById(R.id.tv_verify)).getText().toString());

        events.clear();
        // Deleting with nothing ticked must post no event.
        activity.findViewById(R.id.rl_deletephoto).performClick();
        assertTrue(events.isEmpty());

        ((CheckBox) cell(0).findViewById(R.id.cb_isselected)).setChecked(true);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_deletecount)).getText().toString());
        String live = System.getProperty(PhotoService.SERVER_PROPERTY);
        // Points requests at another port so the delete fails as a network error, as the awaited
        // toast shows; edit mode must survive the failure.
        System.setProperty(PhotoService.SERVER_PROPERTY, "http://127.0.0.1:1");
        activity.findViewById(R.id.rl_deletephoto).performClick();
        await(() -> "删除失败，请检查网络重新删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(events.isEmpty());
        assertEquals("取消", edit.getText().toString());

        System.setProperty(PhotoService.SERVER_PROPERTY, live);
        // With the server back, the ticked p1 is removed, the add cell returns, and edit mode ends
        // after the delete event.
        activity.findViewById(R.id.rl_deletephoto).performClick();
        await(() -> ids().equals("[addphoto, p2]") && grid().getChildCount() == 2);
        assertTrue(events.get(0) instanceof PhotoEvents.DeletePhotoEvent);
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());

        edit.performClick();
        edit.performClick();
        assertEquals("[addphoto, p2]", ids());
    }

    /**
     * Both album events are expected to reload the list, even a delete with no ids; pausing logs
     * the page end, back finishes, and destroy unregisters from the bus.
     */
    @Test
    public void reloadsOnAlbumEventsUntilDestroyed() throws Exception {
        start();
        await(() -> grid().getChildCount() == 1);
        upload("N", new byte[]{1});
        EventBus.getDefault().post(new PhotoEvents.DeletePhotoEvent(new ArrayList<String>()));
        await(() -> ids().equals("[addphoto, p1]"));
        upload("N", new byte[]{2});
        EventBus.getDefault().post(new PhotoEvents.CoverPhotoEvent("p1", "1"));
        await(() -> ids().equals("[addphoto, p1, p2]"));

        controller.pause();
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").toString().contains("onPageEnd MyPhotoActivity"));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").toString().contains("onPageStart MyPhotoActivity"));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        controller.stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    private void start() {
        // setup runs create, start and resume, so onCreate's initView and initData have run by the
        // time it returns.
        controller = Robolectric.buildActivity(MyPhotoActivity.class).setup();
        activity = controller.get();
    }

    private RecyclerView grid() {
        return (RecyclerView) activity.easyrecyclerview.getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private String ids() {
        // Reads the adapter's list, so the result reflects the data before the grid lays it out.
        List<String> ids = new ArrayList<>();
        for (PhotoModel photo : ((ItemListAdapter<PhotoModel>) grid().getAdapter()).getAllData()) {
            ids.add(photo.id);
        }
        return ids.toString();
    }

    private View cell(int position) {
        // Throws NullPointerException when that position is not laid out yet; holds treats that as
        // not yet true.
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private ImageView photo(int position) {
        return cell(position).findViewById(R.id.iv_photo);
    }

    private static File file(byte[] content) throws IOException {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    private void upload(String type, byte[] content) throws Exception {
        // An array so the anonymous callback can set the flag; the callback runs on the main
        // looper, which await idles.
        final boolean[] done = new boolean[1];
        new PhotoService().uploadPhoto(type, file(content), new ResultCallback<UploadPhotoResult>() {
            @Override
            public void onSuccess(UploadPhotoResult data) {
                done[0] = true;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                fail(errMsg);
            }
        });
        await(() -> done[0]);
    }

    /**
     * Lets the main looper run until the condition holds, for ten seconds at most.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !holds(condition); i++) {
            // The sleep gives the request thread time to work; idling then runs the callbacks it
            // posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A last direct call, so a condition that still fails reports its assertion or its
        // exception.
        assertTrue(condition.call());
    }

    private static boolean holds(Callable<Boolean> condition) throws Exception {
        try {
            return condition.call();
        } catch (NullPointerException e) {
            return false;
        }
    }
}
