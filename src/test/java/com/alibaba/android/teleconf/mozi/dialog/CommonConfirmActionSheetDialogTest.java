/*
 * Checks the confirm sheet's entries in order: cancel leaves the callback alone, the first entry
 * runs it once, and no sheet is added after the screen's state is saved. A second test checks that
 * a sheet open across recreation is not restored.
 */
package com.alibaba.android.teleconf.mozi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The two-entry confirm sheet: confirm, or cancel. */
@RunWith(RobolectricTestRunner.class)
public class CommonConfirmActionSheetDialogTest {

    /**
     * Takes the manager's first fragment as the sheet and returns its bottom sheet container,
     * whose first child holds the entries in order.
     */
    private static ViewGroup rows(AppCompatActivity screen) {
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        return (ViewGroup) sheet.getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }

    @Test
    public void onlyTheFirstEntryConfirmsAndNothingShowsOnceTheStateIsSaved() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity screen = controller.get();
        // A one-element array, so the lambdas can count calls.
        int[] confirmed = {0};

        CommonConfirmActionSheetDialog.showConfirmActionSheet(screen, screen.getSupportFragmentManager(), "End meeting", () -> confirmed[0]++);
        ShadowLooper.idleMainLooper();
        ViewGroup sheet = (ViewGroup) rows(screen).getChildAt(0);
        assertEquals("End meeting", ((TextView) sheet.getChildAt(0)).getText().toString());
        assertEquals("Cancel", ((TextView) sheet.getChildAt(1)).getText().toString());
        // The second entry is Cancel, so the count must stay 0.
        sheet.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, confirmed[0]);

        // A new sheet; its first entry must run the callback exactly once.
        CommonConfirmActionSheetDialog.showConfirmActionSheet(screen, screen.getSupportFragmentManager(), "End meeting", () -> confirmed[0]++);
        ShadowLooper.idleMainLooper();
        ((ViewGroup) rows(screen).getChildAt(0)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, confirmed[0]);

        // After pause, stop and save state, a show call must add no fragment under the tag the
        // sheet uses, which is the Builder's class name.
        controller.pause().stop().saveInstanceState(new android.os.Bundle());
        CommonConfirmActionSheetDialog.showConfirmActionSheet(screen, screen.getSupportFragmentManager(), "End meeting", () -> confirmed[0]++);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(
                com.alibaba.android.dingtalkui.dialog.DtBottomSheetDialogFragment.Builder.class.getName()));
    }

    @Test
    public void aSheetShowingWhenTheScreenTurnsClosesInsteadOfCrashing() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CommonConfirmActionSheetDialog.showConfirmActionSheet(controller.get(), controller.get().getSupportFragmentManager(), "End meeting", () -> { });
        ShadowLooper.idleMainLooper();

        // recreate rebuilds the activity as on a rotation; the restored manager must hold no
        // fragment, so the sheet is dropped rather than restored.
        AppCompatActivity turned = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, turned.getSupportFragmentManager().getFragments().size());
    }
}
