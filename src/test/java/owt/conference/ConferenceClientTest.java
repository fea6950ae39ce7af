/*
 * End-to-end tests of the conference client in a call started from the launcher, against a
 * ConferenceServer in the same process. The tests cover join, camera publish, automatic
 * subscription to remote voice, hang-up, a remote participant leaving, a room dropped by the
 * server, unpublishing, and a refused second join. Helpers find the session's server by the
 * client's server IP and read its room JSON. await is the only way tests here and in the
 * one-connection test wait for other threads. tearDown ends the session and shuts all servers, so
 * rooms do not carry from one test to the next.
 */
package owt.conference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.LauncherTest;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import owt.base.ActionCallback;
import owt.base.OWT;
import owt.base.OwtError;
import owt.server.ConferenceServer;
import unnamed.Conference2;
import unnamed.RtcConfigHolder;

/** The conference client of a call from the launcher: join, publish, subscribe, leave, over the signalling stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceClientTest {

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        ConferenceServer.shutdownAll();
    }

    /** Waits (real time, bounded) for the client's and the server's threads. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 20 seconds of wall-clock time. Past it, the wait fails with "timed out"
        // instead of hanging the run.
        long end = System.currentTimeMillis() + 20000L;
        // The condition is checked before each round, so one that already holds returns without
        // sleeping.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round first runs what the threads have posted to the main looper, then sleeps
            // 20 ms so those threads can make progress.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever was posted as the condition turned true, so callbacks tied to
        // that change have run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static JSONObject room(ConfSession session) {
        return server(session).roomState(session.roomId);
    }

    /** The conference server that the meeting's room is on. */
    private static ConferenceServer server(ConfSession session) {
        // The server is chosen by the IP the client connected to.
        return ConferenceServer.find(session.conferenceClient.getServerIp());
    }

    private static int count(ConfSession session, String list) {
        JSONObject room = room(session);
        // A room that is gone counts as 0, so a wait can see it emptied as well as removed.
        return room == null ? 0 : room.optJSONArray(list).length();
    }

    private static ConfSession startCall() {
        LauncherTest.open("Teleconf: video call");
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        // The call is ready once the camera publication exists, that is, once the camera is
        // published.
        await(() -> session.cameraPublication != null);
        return session;
    }

    @Test
    public void aVideoCallJoinsTheRoomPublishesTheCameraReceivesTheCalleeAndLeaves() throws JSONException {
        ConfSession session = startCall();
        ConferenceServer server = server(session);

        // the user is in the room with the camera and mic
        JSONArray streams = room(session).getJSONArray("streams");
        // The room holds one participant and one stream, with camera video and mic audio, and the
        // user's own pid owns that stream.
        assertEquals(1, room(session).getJSONArray("participants").length());
        assertEquals(1, streams.length());
        JSONObject media = streams.getJSONObject(0).getJSONObject("media");
        assertEquals("camera", media.getJSONObject("video").getString("source"));
        assertEquals("mic", media.getJSONObject("audio").getString("source"));
        assertEquals(session.conferenceClient.getSelfPid(), streams.getJSONObject(0).getJSONObject("info").getString("owner"));
        // the meeting's audio settings, bound before the join, reach the client in the room
        session.getAPI(com.alibaba.android.mozisdk.conf.service.AudioEffectService.class).openMusicMode();
        // The options are applied asynchronously, so the end of the options string is polled
        // rather than read once.
        await(() -> ((owt.base.AudioDeviceCtl) session.conferenceClient.getAudioDeviceCtl()).options.endsWith("true,0"));

        // Li Na answers on her device: she joins and publishes her voice, and the user receives it
        String pid = server.joinRemote(session.roomId, "10003");
        String stream = server.publishRemote(session.roomId, pid, true, false);
        await(() -> session.roomSubscriptions.containsKey(stream));
        JSONObject subscription = room(session).getJSONArray("subscriptions").getJSONObject(0);
        assertEquals(stream, subscription.getString("stream"));
        // The subscription in the room belongs to the user's pid.
        assertEquals(session.conferenceClient.getSelfPid(), subscription.getString("pid"));
        ConfMember callee = null;
        // The member is found by uid "10003" and must be Active once she publishes.
        for (ConfMember member : session.getMemberList(null)) {
            if ("10003".equals(member.getUid())) {
                callee = member;
            }
        }
        assertEquals(ConfMember.AttendState.Active, callee.getAttendState());
        assertEquals(IConfSession.ConfState.Running, session.getState());

        // hanging up leaves the room: the user's stream and subscription go with the user, and its mic and camera stop
        String roomId = session.roomId;
        // The local tracks are read before endSession so their state can still be checked after
        // it.
        org.webrtc.mozi.MediaStream local = session.conferenceClient.localStreamFactory.streams.get(0).mediaStream;
        org.webrtc.mozi.MediaStreamTrack mic = local.audioTracks.get(0);
        org.webrtc.mozi.MediaStreamTrack camera = local.videoTracks.get(0);
        ConfEngine.getInstance().endSession();
        await(() -> server.roomState(roomId).optJSONArray("participants").length() == 1);
        // Hanging up ends both local tracks.
        assertEquals(org.webrtc.mozi.MediaStreamTrack.State.ENDED, mic.state());
        assertEquals(org.webrtc.mozi.MediaStreamTrack.State.ENDED, camera.state());
        JSONObject left = server.roomState(roomId);
        // The one participant, the one stream and the empty subscription list left in the room all
        // belong to the remote side.
        assertEquals(pid, left.getJSONArray("participants").getJSONObject(0).getString("id"));
        assertEquals(stream, left.getJSONArray("streams").getJSONObject(0).getString("id"));
        assertEquals(0, left.getJSONArray("subscriptions").length());
    }

    @Test
    public void aParticipantLeavingEndsTheStreamsReceivedFromThem() {
        ConfSession session = startCall();
        ConferenceServer server = server(session);
        String pid = server.joinRemote(session.roomId, "10003");
        String camera = server.publishRemote(session.roomId, pid, true, true);
        // Only the voice stream's subscription is awaited, since the stream with video is not
        // received.
        String stream = server.publishRemote(session.roomId, pid, true, false);
        await(() -> session.roomSubscriptions.containsKey(stream));
        Conference2 info = session.conferenceClient.getConferenceInfo();
        assertTrue(info.hasParticipant(pid));
        // a participant's forwarded camera is in the room but not shown, so not received
        assertTrue(info.hasStream(camera));
        assertFalse(session.roomSubscriptions.containsKey(camera));

        // When the participant leaves, the client drops her from the conference info, removes both
        // of her streams and ends the subscription.
        server.leaveRemote(session.roomId, pid);
        await(() -> !session.roomSubscriptions.containsKey(stream) && !info.hasParticipant(pid));
        assertFalse(info.hasStream(stream));
        assertFalse(info.hasStream(camera));
        // the user's own stream stays
        assertEquals(1, count(session, "streams"));
    }

    @Test
    public void theServerDroppingTheRoomDisconnectsTheClient() {
        ConfSession session = startCall();
        ConferenceClient client = session.conferenceClient;
        AtomicReference<owt.base.McsCode> reason = new AtomicReference<>();
        // Only onServerDisconnected is overridden; the test reads the code it receives.
        client.addObserver(new owt.conference.api.OwtClientInterface.OwtClientObserver() {
            @Override
            public void onServerDisconnected(owt.base.McsCode code) {
                reason.set(code);
            }
        });
        // The server drops the room with a reason. The client reports kMcsSignalOnDrop, stops
        // being connected and moves to the DISCONNECTED room state.
        server(session).dropRoom(session.roomId, "room closed");
        await(() -> reason.get() != null && !client.isConnected());
        assertEquals(owt.base.McsCode.kMcsSignalOnDrop, reason.get());
        assertTrue(client.isRoomState(owt.conference.api.OwtClientInterface.RoomStates.DISCONNECTED));
    }

    @Test
    public void unpublishingRemovesTheStreamFromTheRoomAndTellsTheOthers() throws JSONException {
        ConfSession session = startCall();
        ConferenceServer server = server(session);
        // a second client (another participant's) in the same room sees the user's stream come and go
        ConferenceClient other = new ConferenceClient(RuntimeEnvironment.getApplication(), null, new RtcConfigHolder(),
                OWT.getInstance().createOwtContext());
        AtomicReference<Conference2> joined = new AtomicReference<>();
        // A presenter token for uid "10003" lets the second client join the user's room; the
        // callback stores the joined conference.
        other.join(server.createToken(session.roomId, "10003", "presenter"), null, callback(joined, null));
        await(() -> joined.get() != null);
        String published = session.cameraPublication.id();
        // At join, the second client already lists the user's camera stream.
        assertTrue(joined.get().hasStream(published));

        // Stopping the publication removes the stream on the server first, and then from the other
        // client's view. Both participants stay in the room.
        session.cameraPublication.stop();
        await(() -> count(session, "streams") == 0);
        await(() -> !joined.get().hasStream(published));
        assertEquals(2, count(session, "participants"));
        other.leave();
        // The room is back to one participant once the other client leaves.
        await(() -> count(session, "participants") == 1);
    }

    @Test
    public void aSecondJoinWhileConnectedIsRefused() {
        ConfSession session = startCall();
        ConferenceServer server = server(session);

        String token = server.createToken(session.roomId, "10004", "presenter");
        ConferenceClient first = new ConferenceClient(RuntimeEnvironment.getApplication(), null, new RtcConfigHolder(),
                OWT.getInstance().createOwtContext());
        AtomicReference<Conference2> joined = new AtomicReference<>();
        first.join(token, null, callback(joined, null));
        await(() -> joined.get() != null);
        // joining again while connected is refused by the client
        AtomicReference<OwtError> again = new AtomicReference<>();
        // The same token is used again on the connected client, and the client refuses it with
        // "Wrong room status." before anything reaches the server.
        first.join(token, null, callback(null, again));
        await(() -> again.get() != null);
        assertEquals("Wrong room status.", again.get().errorMessage);
        first.leave();
        await(() -> count(session, "participants") == 1);
    }

    /**
     * Either reference may be null; that outcome is then ignored.
     */
    private static ActionCallback<Conference2> callback(AtomicReference<Conference2> success, AtomicReference<OwtError> failure) {
        return new ActionCallback<Conference2>() {
            @Override
            public void onSuccess(Conference2 result) {
                if (success != null) {
                    success.set(result);
                }
            }

            @Override
            public void onFailure(OwtError error) {
                if (failure != null) {
                    failure.set(error);
                }
            }
        };
    }
}
