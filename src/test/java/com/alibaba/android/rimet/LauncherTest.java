/*
 * Opens screens the way a user would, from the app's launcher. open builds and sets up the
 * launcher activity and finds the list row whose text starts with the wanted label. It clicks that
 * row, then builds and sets up whichever activity the click asked to start and returns that live
 * screen. Other tests use open as their way into a screen; the test here reads the not-invited
 * screen's phone text and checks its icon.
 */
package com.alibaba.android.rimet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContactIdRes;

/** Starts the app, opens the not-invited screen from the launcher and reads what it shows. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Opens the launcher entry whose label starts with the given text, as a tap would. */
    public static Activity open(String label) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's list is taken to be the first child of the content view, so a layout that
        // puts another view first would fail this cast.
        ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows match by the prefix of their string form, and the first match wins; "User: not
            // invited" matches a row whose text begins with those words.
            if (String.valueOf(list.getItemAtPosition(i)).startsWith(label)) {
                list.performItemClick(null, i, i);
                // Under Robolectric the click only records the intent; the screen exists once it
                // is built below from that same intent, so its extras arrive.
                Intent next = shadowOf(launcher).getNextStartedActivity();
                Class<? extends Activity> type;
                try {
                    type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                return Robolectric.buildActivity(type, next).setup().get();
            }
        }
        // Reached only when no row matches, so a renamed entry fails here by name.
        throw new AssertionError("no launcher entry " + label);
    }

    @Test
    public void notInvitedScreenShowsTheNumberFromTheLauncher() {
        Activity screen = open("User: not invited");
        TextView phone = screen.findViewById(ContactIdRes.iv_not_invitation_txt_phone);
        assertEquals("The mobile number +86 13800000000 has not been invited to join any organization yet.",
                phone.getText().toString());
        assertTrue(screen.findViewById(ContactIdRes.iv_not_invitation_icon).getBackground() != null);
    }
}
