/*
 * Drives the album picker that PickerFragment2 implements, opened from the launcher entry "Office:
 * album picker, send" over the media store that PickerFragmentTest installs, and checks pick
 * numbering, the rule against mixing photos and videos, the pick limit, slide-picking, the camera
 * tile and the send broadcast. setUp loads the four media files and lays out the grid so that its
 * cells exist as child views. Grid child 0 is the camera tile, and child n shows adapter item n -
 * 1. By the store's dates, child 1 is new.jpg, 2 is clip.mp4, 3 is shot.png and 4 is old.jpg.
 * Tests act through tapBox or item clicks, then read back adapter items, the send button and the
 * latest toast.
 */
package com.alibaba.laiwang.photokit.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoKitViewIds;

/** The current album picker (PickerFragment2) from the launcher: pick boxes, the photo-or-video rule, sliding and send. */
@RunWith(RobolectricTestRunner.class)
public class PickerFragment2Test {
    /**
     * The fragment under test, set afresh in setUp; every test reads its grid, adapter and send
     * button.
     */
    private PickerFragment2 picker;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The store must be in place before the picker opens, so that the load that follows sees
        // the four files.
        PickerFragmentTest.MediaStoreProvider.install(app);
        // Without read access the picker loads nothing and asks the system instead, as
        // PickerFragmentTest's permission test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        picker = (PickerFragment2) ((AlbumActivity) LauncherTest.open("Office: album picker, send")).pickerFragment;
        // Loading is asynchronous; waitFor idles the main looper until the adapter holds five
        // entries, or gives up after about five seconds.
        PickerFragmentTest.waitFor(() -> picker.albumAdapter.getCount() == 5);
        // Measuring and laying out at 1080 by 1600 pixels makes the grid create its cell views, so
        // getChildAt returns the cells that tapBox and the slide test touch.
        picker.gridView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        picker.gridView.layout(0, 0, 1080, 1600);
    }

    /**
     * Clicks the pick-box icon inside the cell, not the cell itself; position counts grid
     * children, so 0 would be the camera tile.
     */
    private void tapBox(int position) {
        // picks are ordered by their time
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.MILLISECONDS);
        picker.gridView.getChildAt(position).findViewById(PhotoKitViewIds.album_item_media_cbx_icon).performClick();
    }

    /**
     * Maps a grid position to the file name of its media through adapter item position - 1;
     * name(1) is new.jpg, whose date_modified of 300 is the newest.
     */
    private String name(int position) {
        return new File(((ImageItem) picker.albumAdapter.getItem(position - 1)).getContentPath()).getName();
    }

    @Test
    public void pickedPhotosAreNumberedAndSentToTheCaller() {
        // Collects each broadcast the picker sends to its caller; it is registered before any
        // pick, so the send cannot be missed.
        final List<Intent> answers = new ArrayList<>();
        LocalBroadcastManager.getInstance(picker.getActivity()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
            }
        }, new IntentFilter("from_album_launcher"));
        assertEquals("new.jpg", name(1));
        // Picks shot.png first, then new.jpg; numbers follow pick order, not grid order, so
        // shot.png gets index 0 and new.jpg gets 1.
        tapBox(3);
        tapBox(1);
        assertEquals("Send(2)", picker.sendButton.getText().toString());
        assertEquals(0, ((ImageItem) picker.albumAdapter.getItem(2)).getSelectedIndex());
        assertEquals(1, ((ImageItem) picker.albumAdapter.getItem(0)).getSelectedIndex());

        // Unpicking shot.png renumbers the rest: new.jpg moves from 1 to 0, and the button count
        // drops to 1.
        tapBox(3);
        assertEquals("Send(1)", picker.sendButton.getText().toString());
        assertEquals(0, ((ImageItem) picker.albumAdapter.getItem(0)).getSelectedIndex());

        picker.sendButton.performClick();
        // The local broadcast is delivered on the main looper, so the looper is idled before the
        // answers are counted.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, answers.size());
        // The result carries file paths under "choose_picture_ids"; only new.jpg is still picked.
        assertEquals("new.jpg", new File(answers.get(0).getStringArrayListExtra("choose_picture_ids").get(0)).getName());
        assertTrue(picker.getActivity().isFinishing());
    }

    @Test
    public void aVideoIsNotPickedBesidePhotosNorAPhotoBesideAVideo() {
        assertEquals("clip.mp4", name(2));
        // new.jpg is picked; clip.mp4 is then refused with a toast and stays unpicked.
        tapBox(1);
        tapBox(2);
        assertEquals("Photos and videos cannot be picked together", ShadowToast.getTextOfLatestToast());
        assertFalse(((ImageItem) picker.albumAdapter.getItem(1)).isSelected());

        // Unpicking the photo leaves nothing picked, so the video can now be picked, and shot.png
        // is then refused beside it.
        tapBox(1);
        tapBox(2);
        assertTrue(((ImageItem) picker.albumAdapter.getItem(1)).isSelected());
        tapBox(3);
        assertFalse(((ImageItem) picker.albumAdapter.getItem(2)).isSelected());
    }

    @Test
    public void theLimitStopsANewPickAndLeavesItsBoxEmpty() {
        // With a limit of 2, new.jpg and shot.png fill it, so the tap on old.jpg (child 4, item 3)
        // is refused.
        picker.maxChooseNum = 1 + 1;
        tapBox(1);
        tapBox(3);
        tapBox(4);
        assertEquals("You can choose up to 2 items", ShadowToast.getTextOfLatestToast());
        assertFalse(((ImageItem) picker.albumAdapter.getItem(3)).isSelected());
        // The refused cell's number label stays empty instead of showing a pick number.
        assertEquals("", ((android.widget.TextView) picker.gridView.getChildAt(4).findViewById(PhotoKitViewIds.check_num)).getText().toString());
    }

    @Test
    public void slidingAfterALongPressPicksTheCellsPassed() {
        GridView grid = picker.gridView;
        View first = grid.getChildAt(3);
        View last = grid.getChildAt(4);
        // Child 3 is shot.png and child 4 is old.jpg, adapter items 2 and 3; the long press on
        // child 3 starts the slide.
        grid.performItemClick(first, 3, 3);
        grid.getOnItemLongClickListener().onItemLongClick(grid, first, 3, 3);
        long now = SystemClock.uptimeMillis();
        // The move and the release both land on the centre of child 4, the last cell passed.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
                last.getLeft() + last.getWidth() / 2f, last.getTop() + last.getHeight() / 2f, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                last.getLeft() + last.getWidth() / 2f, last.getTop() + last.getHeight() / 2f, 0));
        assertTrue(((ImageItem) picker.albumAdapter.getItem(2)).isSelected());
        assertTrue(((ImageItem) picker.albumAdapter.getItem(3)).isSelected());
        assertEquals("Send(2)", picker.sendButton.getText().toString());
    }

    @Test
    public void theCameraIsRefusedBesideAPickedVideoOrAtTheLimitAndOpensOtherwise() {
        // Camera and write access let the camera tile open once the picks allow it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = picker.gridView;
        // With clip.mp4 picked, a tap on the camera tile (child 0) gets the same mixing toast as
        // picking a photo would.
        tapBox(2);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("Photos and videos cannot be picked together", ShadowToast.getTextOfLatestToast());
        // clip.mp4 is unpicked and three photos are picked; the toast shows that the limit here is
        // 3, so the camera tile is refused.
        tapBox(2);
        tapBox(1);
        tapBox(3);
        tapBox(4);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("You can choose up to 3 items", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity is null, so neither refused tap started an activity.
        assertEquals(null, shadowOf(picker.getActivity()).getNextStartedActivity());

        // Unpicking old.jpg leaves two picks, one below the limit, so the tap starts the
        // image-capture intent.
        tapBox(4);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker.getActivity()).getNextStartedActivity().getAction());
    }

    @Test
    public void anExternalCameraThatReturnsNoShotBringsNoEarlierShotBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface config = com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance();
        // Turns the external camera on through the config; the finally block sets it back to null
        // so later tests get the default.
        config.update("photokit", "external_camera", "true");
        try {
            GridView grid = picker.gridView;
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            // Drains the camera intent, so the next getNextStartedActivity sees only what the
            // result starts.
            shadowOf(picker.getActivity()).getNextStartedActivity();
            // The external camera answers IMAGE_PATH as a JSON array of path objects; one path
            // opens preview on that shot.
            picker.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", "[{\"path\":\"/sdcard/DCIM/shot.jpg\"}]"));
            Intent preview = shadowOf(picker.getActivity()).getNextStartedActivity();
            assertEquals("/sdcard/DCIM/shot.jpg", ((ImageItem) ((ArrayList<?>) preview.getSerializableExtra("preview_picture_objects")).get(0)).getContentPath());

            grid.performItemClick(grid.getChildAt(0), 0, 0);
            shadowOf(picker.getActivity()).getNextStartedActivity();
            // An empty array means no shot: no preview starts, so the earlier
            // /sdcard/DCIM/shot.jpg is not brought back.
            picker.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", "[]"));
            assertEquals(null, shadowOf(picker.getActivity()).getNextStartedActivity());
        } finally {
            config.update("photokit", "external_camera", null);
        }
    }
}
