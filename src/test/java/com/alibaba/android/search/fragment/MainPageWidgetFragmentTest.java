/*
 * Checks the main page widget, a card opened from the launcher. open() returns the fragment placed
 * in android.R.id.list, close() taps the close control and picks an item from the dialog that
 * appears, and savedAsRemoved() reads the shared preference that records a lasting removal.
 * Picking item 1 hides the card and saves the flag, after which reopening finds no fragment.
 * Picking item 0 hides the card without saving the flag.
 */
package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.rimet.LauncherTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SearchViewIds;

/** The main-page widget, a hub card hosting a mini app's page, opened from the launcher (job 26). */
@RunWith(RobolectricTestRunner.class)
public class MainPageWidgetFragmentTest {
    private static MainPageWidgetFragment open() {
        FragmentActivity host = (FragmentActivity) LauncherTest.open("User: main page widget");
        ShadowLooper.idleMainLooper();
        // Returns null when the launcher no longer places the card, which is what the first test
        // expects after a lasting removal.
        return (MainPageWidgetFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.list);
    }

    /** Opens the card's close menu and picks the item. */
    private static void close(MainPageWidgetFragment widget, int item) {
        widget.closeView.performClick();
        // The close menu is read as the most recent dialog shown.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item index is passed as both the position and the id.
        menu.getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    private static boolean savedAsRemoved() {
        // The preference key ends with the card's page path, pages/summary/index, and the value
        // defaults to false if it was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref_search_hub_card", Context.MODE_PRIVATE)
                .getBoolean("removed_card_5000000001pages/summary/index", false);
    }

    @Test
    public void cardShowsTheAppsPageAndNeverShowsAgainOnceRemovedForGood() {
        MainPageWidgetFragment widget = open();
        assertEquals("Weekly report", ((TextView) widget.rootView.findViewById(SearchViewIds.tv_app_name)).getText().toString());
        assertEquals("Provided by Report team", widget.producerView.getText().toString());
        // The hosted page's first child shows the app name and the page path on two lines.
        assertEquals("Weekly report\npages/summary/index", ((TextView) widget.hubCardView.getChildAt(0)).getText().toString());
        // In this fragment getVisibility returns a boolean, which is true while the card is shown.
        assertTrue(widget.getVisibility());

        close(widget, 1);
        assertEquals(View.GONE, widget.getView().getVisibility());
        assertTrue(savedAsRemoved());
        // Once the removal is saved, opening again yields no fragment at all.
        assertNull(open());
    }

    @Test
    public void closingOnceLeavesTheChoiceUnsaved() {
        MainPageWidgetFragment widget = open();
        close(widget, 0);
        assertEquals(View.GONE, widget.getView().getVisibility());
        assertFalse(savedAsRemoved());
    }
}
