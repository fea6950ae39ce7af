/*
 * End-to-end tests of the one-connection conference client against a ConferenceServer in the same
 * process. Each test starts a video call from the launcher and waits until the server's room shows
 * the user's single stream. It then publishes, subscribes or unsubscribes through the client and
 * compares the client's own maps with the room JSON the server reports. Remote participants join
 * and publish through the server's helpers. Every wait goes through ConferenceClientTest.await,
 * which idles the main looper while the client's and server's threads work. tearDown ends the
 * session and shuts all servers, so each test starts with a new call.
 */
package owt.conference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.rimet.LauncherTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import owt.base.ActionCallback;
import owt.base.LocalStream;
import owt.base.MediaConstraints;
import owt.base.OwtError;
import owt.conference.api.IPublication;
import owt.conference.api.ISubscription;
import owt.server.ConferenceServer;
import unnamed.ConferenceSubscription;
import unnamed.PublishInfo;
import unnamed.PublishOptions;
import unnamed.PublishedStreamInfo;
import unnamed.UnsubscribeInput;

/** The one-connection client of a call from the launcher: batch publish and subscribe over one uplink and one downlink. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceClientOnePCTest {

    @After
    public void tearDown() {
        // The session ends before the servers shut down, so the client leaves while its server is
        // still there.
        ConfEngine.getInstance().endSession();
        ConferenceServer.shutdownAll();
    }

    private static JSONObject room(String roomId) {
        // Returns the server's JSON view of the room, or null while the room is not yet known;
        // startCall checks for null before reading it.
        return server().roomState(roomId);
    }

    /** The conference server that the setting names, which the meeting server's tokens send the client to. */
    private static ConferenceServer server() {
        // The host comes from the rimet.conference_host system property, or "localhost" when it is
        // unset.
        return ConferenceServer.find(System.getProperty("rimet.conference_host", "localhost"));
    }

    /** A call from the launcher, once its camera is in the room. */
    private static ConfSession startCall() {
        LauncherTest.open("Teleconf: video call");
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        // Ready means the room exists and holds exactly one stream, the camera and mic published
        // together.
        ConferenceClientTest.await(() -> room(session.roomId) != null && room(session.roomId).optJSONArray("streams").length() == 1);
        return session;
    }

    @Test
    public void aVideoCallPublishesAndSubscribesInBatchesOverOneUplinkAndOneDownlink() throws JSONException {
        ConfSession session = startCall();
        // In this setup the session's client is the one-connection kind, so the cast holds.
        ConferenceClientOnePC client = (ConferenceClientOnePC) session.conferenceClient;
        assertTrue(client.isOnePC());
        // The initial publish has set uplinkReady; downlinkReady is only checked after the first
        // subscription.
        assertTrue(client.uplinkReady);

        // the camera and mic went out as two tracks of one stream, each with its session
        JSONObject media = room(session.roomId).getJSONArray("streams").getJSONObject(0).getJSONObject("media");
        assertTrue(media.getJSONObject("video").getString("trackId").startsWith("VideoTrack-"));
        assertTrue(media.getJSONObject("audio").getString("trackId").startsWith("AudioTrack-"));
        // The video track carries one ssrc group.
        assertEquals(1, media.getJSONObject("video").getJSONArray("ssrcGroup").length());
        // The client has exactly one published stream at this point, so the first value is the
        // camera stream. It holds one audio session id and one video session id.
        PublishedStreamInfo published = client.publishedStreams.values().iterator().next();
        assertEquals(1, published.getAudioSessionIds().size());
        assertEquals(1, published.getVideoSessionIds().size());

        // a second participant publishes her voice: the user receives it over the downlink
        ConferenceServer server = server();
        String pid = server.joinRemote(session.roomId, "10003");
        // The flags true, false publish a voice-only stream; the server returns the new stream's
        // id.
        String stream = server.publishRemote(session.roomId, pid, true, false);
        // The client subscribes on its own, and the stream appears in roomSubscriptions once the
        // downlink is up.
        ConferenceClientTest.await(() -> session.roomSubscriptions.containsKey(stream));
        assertTrue(client.downlinkReady);
        assertNotNull(client.subscriptions.get(stream));
        JSONArray subscriptions = room(session.roomId).getJSONArray("subscriptions");
        // The server lists exactly one subscription, and it is for the remote stream.
        assertEquals(1, subscriptions.length());
        assertEquals(stream, subscriptions.getJSONObject(0).getString("stream"));

        // hanging up leaves the room with the user's stream and subscription
        String roomId = session.roomId;
        ConfEngine.getInstance().endSession();
        // After the user leaves, only the remote participant and her stream remain, with no
        // subscriptions left.
        ConferenceClientTest.await(() -> room(roomId).optJSONArray("participants").length() == 1);
        assertEquals(stream, room(roomId).getJSONArray("streams").getJSONObject(0).getString("id"));
        assertEquals(1, room(roomId).getJSONArray("streams").length());
        assertEquals(0, room(roomId).getJSONArray("subscriptions").length());
    }

    @Test
    public void aStreamWithVoiceAndVideoIsReceivedWithASessionForEach() {
        ConfSession session = startCall();
        ConferenceClientOnePC client = (ConferenceClientOnePC) session.conferenceClient;
        String pid = server().joinRemote(session.roomId, "10003");
        // The flags true, true publish a stream with both voice and video.
        String camera = server().publishRemote(session.roomId, pid, true, true);
        AtomicReference<RemoteStreamInfo> stream = new AtomicReference<>();
        ConferenceClientTest.await(() -> {
            // The stream list is rescanned on every poll until the client's conference info lists
            // the new stream id.
            for (RemoteStreamInfo info : client.getConferenceInfo().getStreams()) {
                if (camera.equals(info.id())) {
                    stream.set(info);
                }
            }
            return stream.get() != null;
        });

        AtomicReference<ISubscription> received = new AtomicReference<>();
        // Options are null and failures are ignored, so a failed subscribe shows up as a timeout
        // in await.
        client.subscribe(stream.get(), null, new ActionCallback<ISubscription>() {
            @Override
            public void onSuccess(ISubscription result) {
                received.set(result);
            }

            @Override
            public void onFailure(OwtError error) {
            }
        });
        ConferenceClientTest.await(() -> received.get() != null);
        ConferenceSubscription subscription = (ConferenceSubscription) received.get();
        // One stream with two media kinds gets a separate session id for each kind.
        assertNotNull(subscription.audioSessionId);
        assertNotNull(subscription.videoSessionId);
    }

    @Test
    public void publishingAStreamThatIsPublishedAlreadyIsRefused() {
        ConfSession session = startCall();
        ConferenceClientOnePC client = (ConferenceClientOnePC) session.conferenceClient;
        // The camera stream published at the start of the call is republished here.
        LocalStream camera = client.publishedStreams.values().iterator().next().getLocalStream();

        AtomicReference<OwtError> refused = new AtomicReference<>();
        client.publish(camera, new PublishOptions(), new ActionCallback<IPublication>() {
            @Override
            public void onSuccess(IPublication result) {
            }

            @Override
            public void onFailure(OwtError error) {
                refused.set(error);
            }
        });
        ConferenceClientTest.await(() -> refused.get() != null);
        // The client refuses with error code 5001, and the room still holds a single stream.
        assertEquals(5001, refused.get().errorCode);
        assertEquals(1, room(session.roomId).optJSONArray("streams").length());
    }

    @Test
    public void aBatchWithAStreamPublishedAlreadyStillPublishesTheOthers() {
        ConfSession session = startCall();
        ConferenceClientOnePC client = (ConferenceClientOnePC) session.conferenceClient;
        LocalStream camera = client.publishedStreams.values().iterator().next().getLocalStream();
        // A new audio-only local stream; createLocalStream returns a wider type, so it is cast.
        LocalStream mic = (LocalStream) client.createLocalStream(null, new MediaConstraints.AudioTrackConstraints());

        AtomicReference<OwtError> refused = new AtomicReference<>();
        AtomicReference<IPublication> published = new AtomicReference<>();
        // Each PublishInfo carries its own callback, so the camera's refusal and the mic's success
        // are reported separately.
        client.batchPublishUnsupported(Arrays.asList(
                new PublishInfo(camera, new PublishOptions(), new ActionCallback<IPublication>() {
                    @Override
                    public void onSuccess(IPublication result) {
                    }

                    @Override
                    public void onFailure(OwtError error) {
                        refused.set(error);
                    }
                }),
                new PublishInfo(mic, new PublishOptions(), new ActionCallback<IPublication>() {
                    @Override
                    public void onSuccess(IPublication result) {
                        published.set(result);
                    }

                    @Override
                    public void onFailure(OwtError error) {
                    }
                })));
        // Only the mic's success is awaited. The refusal is read without a wait, so the test
        // relies on it arriving no later than the success.
        ConferenceClientTest.await(() -> published.get() != null);
        assertEquals(5001, refused.get().errorCode);
        // The refused camera does not block the batch: the room grows from one stream to two.
        assertEquals(2, room(session.roomId).optJSONArray("streams").length());
    }

    @Test
    public void unsubscribingTwoStreamsTogetherAnswersEachWithSuccess() {
        ConfSession session = startCall();
        ConferenceClientOnePC client = (ConferenceClientOnePC) session.conferenceClient;
        ConferenceServer server = server();
        // Two remote participants each publish one voice stream.
        String first = server.publishRemote(session.roomId, server.joinRemote(session.roomId, "10003"), true, false);
        String second = server.publishRemote(session.roomId, server.joinRemote(session.roomId, "10004"), true, false);
        ConferenceClientTest.await(() -> session.roomSubscriptions.containsKey(first) && session.roomSubscriptions.containsKey(second));

        // Answers can arrive on the client's threads while await reads the list on the test
        // thread, so a copy-on-write list is used.
        List<String> answers = new CopyOnWriteArrayList<>();
        List<UnsubscribeInput> inputs = new ArrayList<>();
        for (String stream : Arrays.asList(first, second)) {
            // Each input pairs a subscribed stream with a callback that records "<stream> ok" or
            // "<stream> failed".
            inputs.add(new UnsubscribeInput(client.subscriptions.get(stream).getStream(), new ActionCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    answers.add(stream + " ok");
                }

                @Override
                public void onFailure(OwtError error) {
                    answers.add(stream + " failed");
                }
            }));
        }
        client.batchUnsubscribeUnsupported(inputs);
        // Waiting for at least two answers, then checking for exactly two, catches an answer
        // delivered twice.
        ConferenceClientTest.await(() -> answers.size() >= 2);
        assertEquals(0, room(session.roomId).optJSONArray("subscriptions").length());
        assertTrue(answers.containsAll(Arrays.asList(first + " ok", second + " ok")));
        assertEquals(2, answers.size());
    }
}
