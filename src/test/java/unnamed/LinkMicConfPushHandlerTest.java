/*
 * Drives link-mic conference pushes through the sync service under biz type 10007 and watches what
 * reaches the push event center's listeners. A method-reference listener collects invite models
 * into a list owned by the test object. That listener is registered in each test and unregistered
 * after it, so the static event center keeps no listener between tests. Each sync call is followed
 * by idling the main looper before anything is asserted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicConfPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.mcslive.push.IPushEventListener;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The link-mic sync pushes (biz type 10007) as the app's start registers their handler. */
@RunWith(RobolectricTestRunner.class)
public class LinkMicConfPushHandlerTest {
    /**
     * Filled by inviteListener; the assertions check its size and the identity of its entries.
     */
    private final List<LinkMicInvitePushModel> invites = new ArrayList<>();
    private final IPushEventListener<LinkMicInvitePushModel> inviteListener = invites::add;

    @After
    public void tearDown() {
        // The exact listener instance must be passed back, since the method reference is a
        // separate object for each test instance.
        PushEventCenter.linkMicInvite.unregister(inviteListener);
    }

    /**
     * Sets live-1, conf-1 and both nested models, so a test varies only the push kind and its sync
     * version.
     */
    private static LinkMicConfPushModel push(int type, long version) {
        LinkMicConfPushModel model = new LinkMicConfPushModel();
        model.uuid = "live-1";
        model.conferenceId = "conf-1";
        model.pushType = type;
        model.syncVersion = version;
        model.invitePushModel = new LinkMicInvitePushModel();
        model.memberStatusPushModel = new LinkMicMemberStatusPushModel();
        return model;
    }

    @Test
    public void inviteSyncedDownReachesTheInviteListenersAndIsAcked() {
        PushEventCenter.linkMicInvite.register(inviteListener);
        LinkMicConfPushModel invite = push(1, 1);
        SyncAck ack = new SyncAck();
        // The very nested invite model is expected to reach the listener, and the batch is
        // expected to be acked with TRUE.
        SyncService.getInstance().sync(10007, Arrays.asList(invite), ack);
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, ack.result());
        assertEquals(1, invites.size());
        assertSame(invite.invitePushModel, invites.get(0));
    }

    @Test
    public void staleVersionsOfTheSameKindAreDroppedWhileOtherKindsPass() {
        PushEventCenter.linkMicInvite.register(inviteListener);
        List<LinkMicMemberStatusPushModel> statuses = new ArrayList<>();
        IPushEventListener<LinkMicMemberStatusPushModel> statusListener = statuses::add;
        PushEventCenter.memberStatus.addListener(statusListener);
        try {
            // Worked through: kind 1 at version 5 passes; the repeated 5 and the lower 4 are
            // dropped; kind 2 at version 1 passes because versions are compared per kind; kind 1
            // at 6 passes. That gives two invites and one status.
            SyncService.getInstance().sync(10007,
                    Arrays.asList(push(1, 5), push(1, 5), push(1, 4), push(2, 1), push(1, 6)), new SyncAck());
            ShadowLooper.idleMainLooper();
        } finally {
            // Removed in finally so a failing sync cannot leave this listener on the shared
            // center.
            PushEventCenter.memberStatus.removeListener(statusListener);
        }
        assertEquals(2, invites.size());
        assertEquals(1, statuses.size());
    }

    @Test
    public void pushWithoutConferenceIsDroppedAndEmptyBatchStillAcked() {
        PushEventCenter.linkMicInvite.register(inviteListener);
        LinkMicConfPushModel noConference = push(1, 9);
        // An empty conference id is enough for the push to be dropped; its ack is not asserted,
        // only that no invite arrives.
        noConference.conferenceId = "";
        SyncAck ack = new SyncAck();
        SyncService.getInstance().sync(10007, Arrays.asList(noConference), ack);
        SyncAck emptyAck = new SyncAck();
        // A batch with no pushes must still be acked with TRUE.
        SyncService.getInstance().sync(10007, new ArrayList<>(), emptyAck);
        ShadowLooper.idleMainLooper();
        assertTrue(invites.isEmpty());
        assertEquals(Boolean.TRUE, emptyAck.result());
    }
}
