/*
 * Opens launcher entries that show a Flutter page inside a dialog fragment or a bottom sheet
 * fragment. Each test finds the container by its tag, checks that its first child is a
 * FlutterPageFragment with the expected URL, and checks the sizing options read from that URL's
 * query. It also checks that a second show keeps the one dialog, that an empty URL adds nothing,
 * and that dismissing removes the container.
 */
package com.alibaba.dingtalk.flutterimpl.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flutterimpl.FlutterInterfaceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityIdRes;

/** A Flutter page shown in a dialog or a bottom sheet over the launcher's native page, one of each per activity. */
@RunWith(RobolectricTestRunner.class)
public class FlutterContainersTest {

    /**
     * Dialog fragments are added by a transaction that runs on the main looper. Idling it first
     * lets findFragmentByTag see the container as soon as this returns.
     */
    private static FragmentActivity open(String label) {
        FragmentActivity activity = (FragmentActivity) LauncherTest.open(label);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Expects the container to have added the page as its first child fragment; any other type
     * there makes the cast throw.
     */
    private static String pageUrl(Fragment container) {
        Fragment page = container.getChildFragmentManager().getFragments().get(0);
        return ((FlutterInterfaceImpl.FlutterPageFragment) page).getUrl();
    }

    @Test
    public void dialogShowsTheFlutterPageOnceAndDismisses() {
        FragmentActivity activity = open("Cards: Flutter dialog");
        // The dialog reads its height from the f_container_height parameter, so 300 here must
        // reappear as containerHeight below.
        String url = "http://localhost/flutter/page?f_container_height=300";
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("DTFlutterDialogFragment");
        assertTrue(dialog.isVisible());
        assertEquals(url, pageUrl(dialog));
        assertTrue(dialog.getView().findViewById(ActivityIdRes.dialog_flutter_container) != null);
        assertEquals(300, ((DTFlutterDialogFragment) dialog).containerHeight);

        // a second show while visible leaves the one dialog as it is
        DTFlutterDialogFragment.showDialog(activity, "https://flutter.example/other");
        ShadowLooper.idleMainLooper();
        assertSame(dialog, activity.getSupportFragmentManager().findFragmentByTag("DTFlutterDialogFragment"));

        // The first dismiss returns true because a dialog was found. Once the looper has run the
        // removal, the second dismiss finds none and returns false.
        assertTrue(DTFlutterDialogFragment.dismissDialog(activity));
        ShadowLooper.idleMainLooper();
        assertFalse(DTFlutterDialogFragment.dismissDialog(activity));
    }

    @Test
    public void dialogIgnoresAnEmptyUrl() {
        // The bottom sheet entry is opened on purpose, so no dialog exists from launch and any
        // dialog found must have come from the empty-URL call.
        FragmentActivity activity = open("Cards: Flutter bottom sheet");
        DTFlutterDialogFragment.showDialog(activity, "");
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DTFlutterDialogFragment"));
    }

    @Test
    public void bottomSheetShowsThePageWithoutTheChildGivenAndReadsItsOptions() {
        FragmentActivity activity = open("Cards: Flutter bottom sheet");
        // The sheet reads options with an ext_ prefix, unlike the dialog's f_: a height of 400 and
        // a pull_to_close of 0, which becomes pullToClose false.
        String url = "http://localhost/flutter/sheet?ext_container_height=400&ext_pull_to_close=0";
        DTFlutterBottomSheetDialogFragment sheet = (DTFlutterBottomSheetDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("DTFlutterBottomSheetDialogFragment");
        assertTrue(sheet.isVisible());
        assertEquals(url, pageUrl(sheet));
        assertEquals(400, sheet.containerHeight);
        assertFalse(sheet.pullToClose);

        // Removal is only visible after the looper runs, which is why the null check follows the
        // idle.
        assertTrue(DTFlutterBottomSheetDialogFragment.dismissBottomSheet(activity));
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DTFlutterBottomSheetDialogFragment"));
    }
}
