/*
 * Tests the album preview fragment that LauncherTest.open builds for the entry "Office: album
 * preview". Its first item is the photo /sdcard/DCIM/Camera/IMG_0001.jpg, and on its second page
 * sending is disabled. The tests tap the select area, turn pages with updatePage, lower maxChoose
 * and go through the editor round trip. They then read the fragment's fields and views and the
 * local broadcasts it sends. Picks are sent back only when the fragment pauses, so the first test
 * removes it and drains the main looper before reading what was sent.
 */
package com.alibaba.selrovel.photokit.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.rimet.LauncherTest;

@RunWith(RobolectricTestRunner.class)
public class PreviewFragmentTest {

    private PreviewFragment open() {
        // The launcher returns the activity, whose previewFragment field holds the fragment under
        // test.
        return ((AlbumPreviewActivity) LauncherTest.open("Office: album preview")).previewFragment;
    }

    @Test
    public void pickingInThePreviewIsSentBackWhenTheScreenPauses() {
        final List<Intent> sent = new ArrayList<>();
        PreviewFragment preview = open();
        // Registered before the pick, so the broadcast sent on pause is caught.
        LocalBroadcastManager.getInstance(preview.getActivity()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("com.workapp.choose.pictire.from.preview"));
        // The original checkbox's label names the current file.
        assertEquals("Original IMG_0001.jpg", preview.originCheckBox.getText().toString());

        preview.getView().findViewById(unnamed.PhotoKitViewIds.btn_selected_clickable_area).performClick();
        assertTrue(preview.items.get(0).isSelected());
        assertEquals(1, preview.getItemsToSend().size());
        // leaving the preview pauses it
        preview.getParentFragmentManager().beginTransaction().remove(preview).commitNow();
        // Removing the fragment pauses it; draining the main looper delivers the broadcast to the
        // receiver.
        ShadowLooper.idleMainLooper();

        // The picks travel as a serializable ArrayList of ImageItem.
        ArrayList<?> changed = (ArrayList<?>) sent.get(0).getSerializableExtra("choose_changed_picture_objects");
        assertEquals(1, changed.size());
        assertEquals("/sdcard/DCIM/Camera/IMG_0001.jpg", ((ImageItem) changed.get(0)).getContentPath());
    }

    @Test
    public void aTooLongVideoCannotBeSentAndShowsTheLimit() {
        PreviewFragment preview = open();
        // Page 1 disables sending and hides the original checkbox.
        preview.updatePage(1);
        assertFalse(preview.isSendEnabled());
        assertEquals(View.GONE, preview.originCheckBox.getVisibility());
    }

    @Test
    public void noMoreThanTheMaximumCanBePickedAndEditsReplaceTheImage() {
        PreviewFragment preview = open();
        // With a maximum of 0 the check is undone and a toast gives the limit.
        preview.maxChoose = 0;
        preview.selectCheckBox.setChecked(true);
        assertFalse(preview.selectCheckBox.isChecked());
        assertEquals("You can choose up to 0 items", ShadowToast.getTextOfLatestToast());

        // The editor is opened with the current item's path; the edit broadcast maps that original
        // path to the new one, which replaces item 0's content path.
        preview.editText.performClick();
        Intent editor = shadowOf(preview.getActivity()).getNextStartedActivity();
        assertEquals("/sdcard/DCIM/Camera/IMG_0001.jpg", editor.getStringExtra("path"));
        LocalBroadcastManager.getInstance(preview.getActivity()).sendBroadcast(new Intent("action_edit_picture_change")
                .putExtra("intent_key_original_path", "/sdcard/DCIM/Camera/IMG_0001.jpg")
                .putExtra("intent_key_repath_url", "/sdcard/edited.jpg").putExtra("intent_key_seed", 1L));
        ShadowLooper.idleMainLooper();
        assertEquals("/sdcard/edited.jpg", preview.items.get(0).getContentPath());
    }

    @Test
    public void pagingToAVideoShowsItsTipAndBackAtTheMaximumKeepsThePickedPhoto() {
        PreviewFragment preview = open();
        // With the maximum of 1 reached by this pick, page 1 shows the tips layout and hides the
        // bottom bar.
        preview.maxChoose = 1;
        preview.selectCheckBox.setChecked(true);
        preview.updatePage(1);
        assertEquals(View.VISIBLE, preview.getView().findViewById(unnamed.PhotoKitViewIds.layout_tips).getVisibility());
        assertEquals(View.GONE, preview.getView().findViewById(unnamed.PhotoKitViewIds.layout_bottom).getVisibility());

        // Back on page 0 the photo stays picked and the bottom bar returns.
        preview.updatePage(0);
        assertTrue(preview.items.get(0).isSelected());
        assertTrue(preview.selectCheckBox.isChecked());
        assertEquals(View.VISIBLE, preview.getView().findViewById(unnamed.PhotoKitViewIds.layout_bottom).getVisibility());
    }
}
