/*
 * Checks that an alarm dispatched through AlarManager lands in the in-process server's
 * "robot.messages" table under its robot id. The message must carry the module, subtype,
 * description, parameters and a trace link, and repeats of one subtype to one robot must be capped
 * while another subtype's are not.
 */
package com.alibaba.android.rimet.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.AlarmEvent;
import unnamed.LogUploader;

/** A module's alarm goes to the chat robot with the day's log linked; abuse control stops the sixth of a kind. */
@RunWith(RobolectricTestRunner.class)
public class AlarManagerTest {
    /**
     * Every alarm here shares the module, description and cid parameter; only subtype and target
     * vary.
     */
    private static AlarmEvent alarm(int subtype, AlarmEvent.Target target) {
        AlarmEvent event = new AlarmEvent();
        event.module = "im";
        event.subtype = subtype;
        event.desc = "send failed";
        event.params.put("cid", "1:2");
        event.target = target;
        return event;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> robotMessages(String robotId) {
        return (List<Object>) LocalServer.getInstance().table("robot.messages").get(robotId);
    }

    @Test
    public void anAlarmReachesTheRobotWithItsLogLinkAndTheSixthOfAKindIsDropped() {
        // Writes one log line first, so the alarm has a day's log to link.
        LogUploader.error("Send", "message 9 failed", "im");
        AlarManager.getInstance().dispatchImAlarm(alarm(7, new AlarmEvent.Target(1, null)), "robot-1", 1);
        // Dispatch is posted to the main looper, so the table is read only after idling it.
        ShadowLooper.idleMainLooper();

        // The "\\n" in the expected text is a literal backslash and n inside the message's string
        // form.
        String sent = String.valueOf(robotMessages("robot-1").get(0));
        assertTrue(sent, sent.contains("d_module: im\\nd_subtype: 7\\nd_desc: send failed"));
        assertTrue(sent, sent.contains("cid: 1:2"));
        assertTrue(sent, sent.contains("d_traceLink: http"));

        // Robot 1 receives six subtype-7 alarms in all but keeps five, so the sixth is dropped;
        // robot 2 receives six of its subtype and keeps all six.
        for (int i = 0; i < 5; i++) {
            AlarManager.getInstance().dispatchImAlarm(alarm(7, null), "robot-1", 1);
            AlarManager.getInstance().dispatchImAlarm(alarm(2021080621, null), "robot-2", 1);
        }
        AlarManager.getInstance().dispatchImAlarm(alarm(2021080621, null), "robot-2", 1);
        ShadowLooper.idleMainLooper();
        assertEquals(5, robotMessages("robot-1").size());
        assertEquals(6, robotMessages("robot-2").size());
    }
}
