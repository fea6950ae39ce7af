/*
 * Exercises OtherNodeProvider on a session whose members are added and removed through the session
 * itself. The provider's current node should track the first member other than the user, follow
 * focus changes and give way in one-to-one mode. member() builds a ConfMember whose uid and name
 * are the same string and adds it to the session, and that addition is what the provider reacts
 * to. The last test uses a WeakReference and repeated garbage collection to check that an ended
 * session with member nodes can be reclaimed.
 */
package com.alibaba.android.teleconf.mozi.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.moziapp.extra.DisplayModeManager;
import com.alibaba.android.moziapp.extra.FocusManager;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.MemberNode;
import com.alibaba.android.mozisdk.conf.MemberNodeManager;
import com.alibaba.android.teleconf.mozi.fragment.speaker.gallery.VadMemberNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The other member's picture: the first member in the meeting but the user, as they come and go. */
@RunWith(RobolectricTestRunner.class)
public class OtherNodeProviderTest {

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        // pip_layout is a process-wide config value set by the first test, so it is reset here to
        // keep it out of the other tests.
        GaeaConfigInterface.getInstance().update("tele_conf", "pip_layout", null);
    }

    private static ConfMember member(ConfSession session, String uid) {
        ConfMember member = new ConfMember();
        member.setUser(uid, uid);
        session.addMember(member);
        return member;
    }

    @Test
    public void theOtherMembersPictureFollowsJoinsLeavesAndTheFocus() {
        // The flag is turned on before the session starts and before the provider attaches.
        GaeaConfigInterface.getInstance().update("tele_conf", "pip_layout", "true");
        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        OtherNodeProvider provider = new OtherNodeProvider();
        provider.attach(session);
        // With no other member yet there is nothing to provide.
        assertNull(provider.provide());

        ConfMember wang = member(session, "wang");
        assertEquals(wang, provider.getCurrentNode().getMember());
        ConfMember li = member(session, "li");
        // A second member joining does not displace the first one shown.
        assertEquals(wang, provider.provide().getMember());

        // the one shown leaves: the next member's picture is shown
        session.removeMember(wang);
        assertEquals(li, provider.provide().getMember());

        // the focus moving away from a member leaves that member's picture here
        MemberNode liNode = MemberNodeManager.get(session).findMemberNode(li);
        ConfMember zhang = member(session, "zhang");
        // The current node is set to zhang by hand; li then gains and loses focus, and the node
        // that lost focus replaces zhang as the current one.
        provider.setCurrentNode(MemberNodeManager.get(session).findMemberNode(zhang));
        FocusManager.get(session).setFocusedNode(liNode);
        FocusManager.get(session).setFocusedNode(null);
        assertEquals(li, provider.getCurrentNode().getMember());

        // one to one with the speaker's picture selected: the other's picture is not added
        DisplayModeManager.get(session).setDisplayMode(DisplayModeManager.DisplayMode.OneToOne);
        // In OneToOne mode, nothing is added when the list passed in already holds a
        // VadMemberNode; with an empty list, li's node is returned.
        assertTrue(provider.provideNodes(1, List.of(new VadMemberNode(session, zhang, "vad"))).isEmpty());
        assertEquals(List.of(liNode), provider.provideNodes(1, List.of()));
        provider.detach();
    }

    @Test
    public void aRungMemberWhoAnswersFillsTheEmptySlot() {
        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        OtherNodeProvider provider = new OtherNodeProvider();
        provider.attach(session);
        ConfMember wang = new ConfMember();
        wang.setUser("wang", "wang");
        wang.setAttendState(ConfMember.AttendState.Inviting);
        session.addMember(wang);
        // While the member is still being invited, the empty slot stays empty.
        assertNull(provider.getCurrentNode());

        wang.setAttendState(ConfMember.AttendState.Active);
        // The new attend state is announced through changeMemberState, after which the answering
        // member fills the slot.
        session.changeMemberState(wang, ConfMember.StateType.Attend);
        assertEquals(wang, provider.getCurrentNode().getMember());
        provider.detach();
    }

    /**
     * Kept in its own method so that no local variable of the test method holds the session; only
     * the weak reference comes back, and it clears once nothing else reaches the session.
     */
    private static java.lang.ref.WeakReference<ConfSession> endedMeetingWithPictures() {
        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        member(session, "wang");
        // Creating the node manager for the session gives it member nodes, which must not keep the
        // session alive after it ends.
        MemberNodeManager.get(session);
        ConfEngine.getInstance().endSession();
        // Runs any work that ending the session posted to the main looper before the reference is
        // returned.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return new java.lang.ref.WeakReference<>(session);
    }

    @Test
    public void anEndedMeetingIsFreedWithItsPictures() throws InterruptedException {
        java.lang.ref.WeakReference<ConfSession> ended = endedMeetingWithPictures();
        // One System.gc call does not guarantee collection, so it retries up to 50 times with a 20
        // ms pause (about one second at most) and stops as soon as the reference clears.
        for (int i = 0; i < 50 && ended.get() != null; i++) {
            System.gc();
            Thread.sleep(20L);
        }
        assertNull(ended.get());
    }
}
