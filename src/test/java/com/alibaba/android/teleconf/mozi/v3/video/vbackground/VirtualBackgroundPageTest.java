/*
 * Exercises the virtual background page that the launcher opens in the sheet host. Helpers write
 * real PNG files into the cache directory and feed them back as the album's result, which is how a
 * picked picture reaches the page. Picking, saving the picture and deleting it finish on later
 * work, so the tests poll while idling the main looper. The page's cards are the adapter's static
 * list, which tearDown empties along with the session.
 */
package com.alibaba.android.teleconf.mozi.v3.video.vbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.virtualbg.VirtualBackgroundService;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;
import com.alibaba.selrovel.photokit.picker.PhotoPickResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.CommonStringResources;
import unnamed.SettingStore;
import unnamed.VBCard;
import unnamed.VBCardInfo;

/** The virtual background page of the running meeting, opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class VirtualBackgroundPageTest {

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        // the page's cards are the adapter's static list: they outlive the page
        TeleVBAdapter.cards.clear();
    }

    private static ConfSheetHostActivity open() {
        // The launcher builds the sheet host screen, and idling the main looper lets the sheet
        // fragment attach before page() looks it up.
        ConfSheetHostActivity screen = (ConfSheetHostActivity) LauncherTest.open("Teleconf: virtual background");
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static TeleVideoEffectVBFragment page(ConfSheetHostActivity screen) {
        return (TeleVideoEffectVBFragment) screen.getSupportFragmentManager().findFragmentByTag(ConfSheetHostActivity.SHEET_TAG);
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as PNG data and returns its absolute path;
     * the name's extension can differ from the PNG content.
     */
    private static String picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The page opens the album, which hands the picture back as its result. */
    private static void pick(ConfSheetHostActivity screen, String path) {
        // openAlbum must start the album screen for a result, single-pick, which the next two
        // lines assert.
        page(screen).openAlbum();
        Intent album = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.alibaba.laiwang.photokit.picker.AlbumActivity", album.getComponent().getClassName());
        assertTrue(album.getBooleanExtra("album_single", false));
        PhotoPickResult result = new PhotoPickResult();
        result.originUrl = path;
        ArrayList<PhotoPickResult> results = new ArrayList<>();
        results.add(result);
        Bundle extras = new Bundle();
        // The picked pictures go back as a serializable list under this extra key; this one-item
        // list simulates a single pick.
        extras.putSerializable("com.workapp.choose.pictire.from.album.results", results);
        // Delivers the result to the screen as if the album had returned RESULT_OK.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putExtras(extras));
    }

    /**
     * Polls the condition up to 100 times at 50 ms intervals, about 5 s at most, and idles the
     * main looper each round so posted results run. It returns quietly on timeout, so each caller
     * asserts the condition again afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aPickedPictureBecomesACardAndTheMeetingsBackgroundAndCanBeDeleted() throws Exception {
        ConfSheetHostActivity screen = open();
        TeleVideoEffectVBFragment page = page(screen);
        // The adapter must have finished its first load before the card count below means
        // anything.
        assertTrue(page.cardAdapter.initFinished);
        // A new page starts with two cards.
        assertEquals(2, page.cardAdapter.getCardCount());

        pick(screen, picture("beach.png", 800, 600));
        // The picked picture is added later than receiveResult, so the count is polled until it
        // reaches three.
        waitFor(() -> page.cardAdapter.getCardCount() == 3);
        assertEquals(3, page.cardAdapter.getCardCount());
        VBCard card = TeleVBAdapter.cards.get(2);
        assertTrue(card instanceof VBCardInfo);
        VirtualBackgroundService service = ConfEngine.getInstance().getCurrentSession().getAPI(VirtualBackgroundService.class);
        // The new card's path becomes the session service's selected background and is also saved
        // in the settings store.
        assertEquals(card.getPath(), service.getSelectedVirtualBgName());
        assertEquals(card.getPath(), SettingStore.getSelectedBackground(RuntimeEnvironment.getApplication()));
        assertTrue(new File(card.getPath()).exists());

        // the "none" card turns the background off, and the effect panel hears of the change
        page.onItemClick(TeleVBAdapter.cards.get(0));
        // Choosing the off card at index 0 clears the selected name to the empty string.
        assertEquals("", service.getSelectedVirtualBgName());
        assertTrue(screen.getEnabledEffects().contains(VideoEffectType.VirtualBg));

        // Removing a card first asks for confirmation; only the positive button takes the card
        // away.
        page.onRemove(2, (VBCardInfo) card);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, page.cardAdapter.getCardCount());
        // The file is deleted after the card is gone, not at once, hence the second poll.
        waitFor(() -> !new File(card.getPath()).exists());
        assertFalse(new File(card.getPath()).exists());
    }

    @Test
    public void picturesOfAnotherFormatOrTooBigAreRefusedAndTwelveCardsAreTheLimit() throws Exception {
        ConfSheetHostActivity screen = open();
        TeleVideoEffectVBFragment page = page(screen);

        // The bytes are PNG whatever the name says, yet a .gif name is refused with the
        // unsupported-format toast.
        pick(screen, picture("moving.gif", 800, 600));
        assertEquals(RuntimeEnvironment.getApplication().getString(CommonStringResources.dt_conf_virtual_card_add_pic_format_no_support_toast),
                ShadowToast.getTextOfLatestToast());

        // A 5000×100 picture is refused with a dialog about its pixel size, and no card is added.
        pick(screen, picture("huge.png", 5000, 100));
        AlertDialog tooBig = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(CommonStringResources.dt_conf_virtual_imgpix_outof_max),
                ((TextView) tooBig.findViewById(android.R.id.message)).getText().toString());
        assertEquals(2, page.cardAdapter.getCardCount());

        // Ten custom cards plus the initial two make twelve, the count at which the page refuses
        // more.
        for (int i = 0; i < 10; i++) {
            page.cardAdapter.addCard(page.viewModel.createCustomCard("/nowhere/" + i + ".png"));
        }
        // With twelve cards present, tapping the card at index 1 brings up the count-limit dialog.
        page.onItemClick(TeleVBAdapter.cards.get(1));
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(CommonStringResources.dt_conf_virtual_support_localresource_max_count),
                ((TextView) limit.findViewById(android.R.id.message)).getText().toString());
    }
}
