/*
 * Drives the permission service of the launcher's meeting directly with speak-permission pushes,
 * and reads the outcome from the session's local extension. There, three keys carry the last
 * change type, the count as a string and the member list. The user starts as host, and the test
 * then repeats a request, withdraws it, lets the member leave, drops host and regains it, checking
 * that only real changes publish. The after method ends the session and clears the popup anchor,
 * so later tests start with no meeting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.service.PermissionService;
import com.alibaba.android.mozisdk.conf.service.PermissionServiceImpl;
import com.alibaba.android.mozisdk.framework.extension.ValueExtension;
import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

/** The host's list of members who ask to speak in the launcher's meeting, published through the meeting's local extension. */
@RunWith(RobolectricTestRunner.class)
public class ApplySpeakBehaviorTest {
    private static final String KEY = "dingtalk_speaker_permission";

    @After
    public void end() {
        ConfEngine.getInstance().endSession();
        ConfPushNotificationPopup.setAnchorView(null);
    }

    @Test
    public void theHostSeesRequestsComeAndGoAndLosingHostClearsThem() {
        LauncherTest.open("Teleconf: manage members");
        // Idling the main looper lets the launcher screen create its meeting session before it is
        // read.
        ShadowLooper.idleMainLooper();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember asker = new ConfMember();
        session.getSessionMembers().add(asker);
        PermissionServiceImpl permissions = (PermissionServiceImpl) session.getAPI(PermissionService.class);
        ValueExtension published = session.getLocalExtension();

        // The user hosts the meeting: a request is listed.
        permissions.onPermissionPush(asker, new SpeakPermission(KEY, SpeakPermission.STATUS_REQUESTING));
        assertEquals("v_apply_speak_msg_add", published.getString("k_apply_speak_msg_type"));
        assertEquals("1", published.getString("k_apply_speak_msg"));
        assertEquals(Collections.singletonList(asker), published.getObject("k_apply_speak_list"));

        // A request again from the same member adds nothing; withdrawing removes it.
        published.putString("k_apply_speak_msg_type", null);
        permissions.onPermissionPush(asker, new SpeakPermission(KEY, SpeakPermission.STATUS_REQUESTING));
        assertEquals(null, published.getString("k_apply_speak_msg_type"));
        // A status of 0 removes the member, so the count drops from 1 to 0.
        permissions.onPermissionPush(asker, new SpeakPermission(KEY, 0));
        assertEquals("v_apply_speak_msg_remove", published.getString("k_apply_speak_msg_type"));
        assertEquals("0", published.getString("k_apply_speak_msg"));

        // A member who left asks no more, and after losing host nothing is listed.
        asker.setAttendState(ConfMember.AttendState.Leaved);
        permissions.onPermissionPush(asker, new SpeakPermission(KEY, SpeakPermission.STATUS_REQUESTING));
        assertEquals("0", published.getString("k_apply_speak_msg"));
        asker.setAttendState(ConfMember.AttendState.Active);
        // Losing host empties the published list, and a request pushed while not host leaves the
        // count at 0.
        session.getSelf().setHost(false);
        permissions.onPermissionPush(asker, new SpeakPermission(KEY, SpeakPermission.STATUS_REQUESTING));
        assertEquals("0", published.getString("k_apply_speak_msg"));
        assertTrue(((List<?>) published.getObject("k_apply_speak_list")).isEmpty());

        // Becoming host again loads the requests already there.
        session.getSelf().setHost(true);
        // The asker is active again and its last push was requesting, so regaining host reloads it
        // and the count returns to 1.
        assertEquals("1", published.getString("k_apply_speak_msg"));
    }
}
