/*
 * Drives SpeakerNodeProvider through a session with two other members, wang and li, checking both
 * the voice detection switch it controls and the node it picks. Detection turns on only when the
 * provider is active and the meeting is Running, and turns off while the picture is temporarily
 * hidden. A speaker reported through the speak detection service becomes the current node, tagged
 * "vad", and listeners are told with immediately set to true.
 */
package com.alibaba.android.teleconf.mozi.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.SpeakDetectService;
import com.alibaba.android.mozisdk.conf.service.SpeakDetectServiceImpl;
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService;
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectServiceImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The speaker's picture: who voice detection finds speaking, in a meeting of more than two. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerNodeProviderTest {

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
    }

    private static ConfMember member(ConfSession session, String uid) {
        ConfMember member = new ConfMember();
        member.setUser(uid, uid);
        session.addMember(member);
        return member;
    }

    @Test
    public void theSpeakerGetsThePictureUntilTheyLeaveAndDetectionRunsOnlyWhenItIsWanted() {
        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        ConfMember wang = member(session, "wang");
        ConfMember li = member(session, "li");
        VoiceActiveDetectServiceImpl vad = (VoiceActiveDetectServiceImpl) session.getAPI(VoiceActiveDetectService.class);
        SpeakerNodeProvider provider = new SpeakerNodeProvider();
        List<Boolean> told = new ArrayList<>();
        // Records the immediately flag of each change notice, so both the number of notices and
        // their values can be checked.
        provider.addOnNodesChangedListener((p, immediately) -> told.add(immediately));
        provider.attach(session);

        // detection waits for the meeting to run
        provider.onActivate();
        assertFalse(vad.isDetectEnabled());
        session.setState(IConfSession.ConfState.Running);
        assertTrue(vad.isDetectEnabled());
        provider.onTempHideChanged(true);
        assertFalse(vad.isDetectEnabled());
        provider.onTempHideChanged(false);
        assertTrue(vad.isDetectEnabled());

        wang.setSpeaking(true);
        ((SpeakDetectServiceImpl) session.getAPI(SpeakDetectService.class)).setSpeakers(List.of(wang));
        assertEquals(wang, provider.getCurrentNode().getMember());
        assertEquals("vad", provider.getCurrentNode().getTag());
        assertEquals(List.of(true), told);

        // the user's own voice does not take the picture
        provider.onActiveMemberChange(wang, session.getSelf(), "vad");
        assertEquals(wang, provider.getCurrentNode().getMember());

        // another member leaving keeps it; the speaker leaving clears it
        li.setAttendState(ConfMember.AttendState.Leaved);
        session.changeMemberState(li, ConfMember.StateType.Attend);
        assertEquals(wang, provider.getCurrentNode().getMember());
        wang.setAttendState(ConfMember.AttendState.Leaved);
        session.changeMemberState(wang, ConfMember.StateType.Attend);
        assertNull(provider.getCurrentNode());

        // in a meeting of two there is no speaker's picture
        provider.onActiveMemberChange(null, li, "vad");
        session.removeMember(wang);
        assertNull(provider.getCurrentNode());
        provider.detach();
    }
}
