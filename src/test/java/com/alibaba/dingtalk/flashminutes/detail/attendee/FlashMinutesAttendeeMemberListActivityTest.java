/*
 * Stores one minutes record with three attendees on the local server and has the engine load it
 * under this test's tag. It then opens the attendee page from the launcher and checks the title's
 * count and the list's rows. The after-step unloads "m1" with the same tag, so the next test
 * starts with nothing loaded.
 */
package com.alibaba.dingtalk.flashminutes.detail.attendee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUserInfoModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.R;

/** The attendee page lists everyone who attended the minutes that the engine holds, its title counts them. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesAttendeeMemberListActivityTest {
    /**
     * The caller identity that load and unload share. The engine test shows that an unload with a
     * different object leaves the record loaded.
     */
    private final Object tag = new Object();

    private static MinutesUserInfoModel attendee(String uid, String nick) {
        MinutesUserInfoModel user = new MinutesUserInfoModel();
        user.uid = uid;
        user.nick = nick;
        return user;
    }

    @After
    public void unload() {
        // Runs even when the test failed before loading, so a stray load cannot outlive the test.
        FlashMinutesEngine.getInstance().unloadFlashMinutes("m1", tag);
    }

    @Test
    public void listsTheLoadedMinutesAttendees() {
        LocalServer.getInstance().reset();
        PortalTaskModel record = new PortalTaskModel();
        record.uuid = "m1";
        // The three attendees, in order. The title's count of 3 and row 1's nick "Bo" both come
        // from this list.
        record.attendee = Arrays.asList(attendee("1", "Ana"), attendee("2", "Bo"), attendee("3", "Cy"));
        LocalServer.getInstance().table("minutes").put("m1", record);
        FlashMinutesEngine.getInstance().loadFlashMinutes("m1", null, null, tag);
        // Runs the load that was posted to the main looper, so the record is already loaded when
        // the page opens and reads it.
        ShadowLooper.idleMainLooper();

        Activity page = LauncherTest.open("Flash minutes: attendees of the loaded minutes");
        // Lets the page's own posted setup run before its views are read.
        ShadowLooper.idleMainLooper();

        assertEquals("3 attendees", ((TextView) page.findViewById(R.id.title)).getText().toString());
        RecyclerView list = page.findViewById(R.id.list_members);
        // A RecyclerView creates no row views until it is measured and laid out. Without these two
        // calls, getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        // Child 1 is the second attendee, so the rows keep the order of the record's attendee
        // list.
        assertEquals("Bo", ((TextView) list.getChildAt(1).findViewById(R.id.tv_nick)).getText().toString());
    }
}
