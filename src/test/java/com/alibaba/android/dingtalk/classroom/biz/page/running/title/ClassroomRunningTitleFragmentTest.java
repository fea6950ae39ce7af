/*
 * Tests the title bar of a running class. Before each test a profile with uid 42 is saved. After
 * each test the screencast flag, the session holder, the engine session and the profile are
 * cleared, so no singleton carries state into the next test. The host tests open the launcher's
 * class, take its session from ClassroomSessionHolder, and drive members, mute-all, screencast
 * through an activity result, and exit through dialogs. The student test builds the running page
 * directly, recreates it, and checks that the host-only controls are gone.
 */
package com.alibaba.android.dingtalk.classroom.biz.page.running.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.dingtalk.classroom.biz.page.running.ClassroomRunningActivity;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.moziapp.extra.FocusManager;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNode;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.conf.service.ControlServiceImpl;
import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.ClassroomSessionHolder;
import unnamed.ClassroomViewIds;

/** The running class's title bar, opened from the launcher's "Live: classroom" (the user hosts the class). */
@RunWith(RobolectricTestRunner.class)
public class ClassroomRunningTitleFragmentTest {
    @Before
    public void signIn() {
        // The page opens with a signed-in user; the After method clears this profile again.
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 42L;
        UserContext.getInstance().saveProfileExtension(profile);
    }

    @After
    public void signOutAndEndTheClass() {
        // The teardown order is: the config flag, then the held session, then the engine's
        // session, then the profile.
        GaeaConfigInterface.getInstance().update("classroom", "fix_gp_screencast", null);
        ClassroomSessionHolder.INSTANCE.setSession(null);
        ConfEngine.getInstance().endSession();
        UserContext.getInstance().saveProfileExtension(null);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheClassAndCastsTheScreenOnceCaptureIsGranted() {
        Activity page = LauncherTest.open("Live: classroom");
        // Opening the launcher entry leaves its session in the holder, so it can be read right
        // after.
        IConfSession session = ClassroomSessionHolder.INSTANCE.getSession();
        assertEquals("Grade 7 Physics", text(page, ClassroomViewIds.conf_running_title));
        assertEquals("00:00", text(page, ClassroomViewIds.conf_duration_text));
        // Advancing the paused looper 65 s runs the duration timer's ticks; time is shown as
        // mm:ss, so 65 s reads as "01:05".
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        // a minute and some seconds on (the start time is read off the wall clock, a few ms before)
        assertTrue(text(page, ClassroomViewIds.conf_duration_text).startsWith("01:0"));

        // a student joins and raises a hand; the host mutes everyone
        ConfMember student = new ConfMember();
        student.setUser("2002", "Wang Fang");
        // The mic is opened so that mute-all has a visible effect to check.
        student.setMicOpen(true);
        ((ConfSession) session).addMember(student);
        student.setChatState(ConfMember.ChatState.STATE_HAND_UP);
        ((ConfSession) session).changeMemberState(student, ConfMember.StateType.Chat);
        assertEquals("Hands up: 1", text(page, ClassroomViewIds.fl_raise_hand_count));
        // The two members are the host and the joined student.
        assertEquals("Members (2)", text(page, ClassroomViewIds.fl_member_list_button));
        page.findViewById(ClassroomViewIds.bt_mute_all).performClick();
        assertFalse(student.isMicOpen());
        // Mute-all closes the student's mic on the same ConfMember object, and the button changes
        // to "Unmute all".
        assertEquals("Unmute all", text(page, ClassroomViewIds.bt_mute_all));

        // the host's cast button asks for the screen capture; the grant starts the cast
        View cast = page.findViewById(ClassroomViewIds.btn_screen_caster);
        assertEquals(View.VISIBLE, cast.getVisibility());
        assertEquals("Cast screen", ((TextView) cast).getText().toString());
        cast.performClick();
        ShadowActivity shadow = Shadows.shadowOf(page);
        // The cast button starts a page for a result, the screen-capture request, and the cast
        // begins only when receiveResult hands back RESULT_OK.
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertNotNull(capture);
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent("screen-capture-grant"));
        assertTrue(session.getScreencastService().isScreencasting());

        // a tap while casting asks, then stops the cast
        cast.performClick();
        // Stopping a cast needs confirmation; the stop takes effect only after the positive button
        // is pressed and the looper is drained.
        AlertDialog stop = (AlertDialog) ShadowDialog.getLatestDialog();
        stop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(session.getScreencastService().isScreencasting());
    }

    @Test
    public void aRefusedCaptureCastsNothingAndExitAsksBeforeLeaving() {
        Activity page = LauncherTest.open("Live: classroom");
        IConfSession session = ClassroomSessionHolder.INSTANCE.getSession();
        page.findViewById(ClassroomViewIds.btn_screen_caster).performClick();
        ShadowActivity shadow = Shadows.shadowOf(page);
        // A cancelled request with no data leaves casting off.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(session.getScreencastService().isScreencasting());

        page.findViewById(ClassroomViewIds.bt_classroom_exit).performClick();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // the host may end the class for everyone; leaving ends it for the user only
        assertEquals(View.VISIBLE, exit.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming exit finishes the page and leaves the session in the Ended state.
        assertTrue(page.isFinishing());
        assertEquals(IConfSession.ConfState.Ended, session.getState());
    }

    @Test
    public void withAFocusedMemberTheGrantTurnsTheBlackboardOnBeforeCastingWithItsNotification() {
        // The flag is set before the page opens, and the After method clears it.
        GaeaConfigInterface.getInstance().update("classroom", "fix_gp_screencast", "true");
        Activity page = LauncherTest.open("Live: classroom");
        IConfSession session = ClassroomSessionHolder.INSTANCE.getSession();
        ConfMember student = new ConfMember();
        student.setUser("2002", "Wang Fang");
        // Focus is put on a student's camera node, the case in which the grant must first open the
        // blackboard.
        FocusManager.of(session).setFocusedNode(new MemberNode(session, student, "camera"));

        page.findViewById(ClassroomViewIds.btn_screen_caster).performClick();
        ShadowActivity shadow = Shadows.shadowOf(page);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent("screen-capture-grant"));
        // The blackboard state is read from the ControlServiceImpl field, which is why the service
        // is cast.
        assertTrue(((ControlServiceImpl) session.getAPI(ControlService.class)).blackBoardOpen);
        assertTrue(session.getScreencastService().isScreencasting());
    }

    @Test
    public void aStudentHasNoCastMuteAllOrEndAndSeesTheCommentsAndTheMembers() {
        // Built straight from an intent with only a title, not through the launcher, so the user
        // is not the host here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassroomRunningActivity.class)
                .putExtra(ClassroomRunningActivity.EXTRA_TITLE, "Grade 7 Physics");
        // a configuration change (e.g. a rotation) recreates the page with its class page
        Activity page = Robolectric.buildActivity(ClassroomRunningActivity.class, intent).setup().recreate().get();
        assertEquals(View.GONE, page.findViewById(ClassroomViewIds.btn_screen_caster).getVisibility());
        assertEquals(View.GONE, page.findViewById(ClassroomViewIds.bt_mute_all).getVisibility());
        // The student does see the comments entrance, labelled "Comments on".
        assertEquals("Comments on", text(page, ClassroomViewIds.view_barrage_setting_entrance));
        // the control opens the class page's member panel
        page.findViewById(ClassroomViewIds.bt_classroom_control).performClick();
        // The member panel opens as a dialog with a single entry.
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());

        page.findViewById(ClassroomViewIds.bt_classroom_exit).performClick();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The student's exit dialog has no neutral button, so there is no option to end the class
        // for everyone.
        assertEquals(View.GONE, exit.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
    }
}
