/*
 * Builds Conference2 from a join answer, ROOM, which lists participant p2 twice and stream s1
 * twice. It checks the parsing with the second constructor argument, the duplicate-fixing flag,
 * set on and off. With fixing on, repeats are dropped, the self id p1 is found and removal by id
 * works. With fixing off, all three entries of each list stay and id lookups throw. Both tests
 * pass McsConfigHelper(0) as the engine config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.mozi.McsConfigHelper;

/** The conference room as the signalling server describes it on joining: its participants, the user among them, and its streams. */
@RunWith(RobolectricTestRunner.class)
public class Conference2Test {

    /**
     * The top-level id p1 is also the first participant, which is what getSelfId returns; the
     * versions 3 and 4 come from participants_ver and streams_ver.
     */
    private static final String ROOM = "{\"id\":\"p1\",\"room\":{\"id\":\"r1\",\"audioSelectiveEnableV1\":true,"
            + "\"participants\":[{\"id\":\"p1\"},{\"id\":\"p2\"},{\"id\":\"p2\"}],"
            + "\"streams\":[{\"id\":\"s1\",\"type\":\"forward\",\"media\":{\"audio\":{}}},"
            + "{\"id\":\"m\",\"type\":\"mixed\",\"media\":{\"audio\":{},\"video\":{}}},{\"id\":\"s1\",\"type\":\"forward\"}],"
            + "\"participants_ver\":3,\"streams_ver\":4}}";

    @Test
    public void parsesTheRoomDroppingRepeatedIdsAndFindsTheUser() throws JSONException {
        Conference2 room = new Conference2(new JSONObject(ROOM), true, new McsConfigHelper(0));
        assertEquals("r1", room.getRoomId());
        assertEquals(2, room.getParticipants().size());
        assertEquals("p1", room.getSelfId());
        assertEquals(2, room.getStreams().size());
        // With fixing on, the streams are s1 and m in that order, so the later s1 without media is
        // the repeat dropped, and m sits at index 1.
        assertTrue(room.getStreams().get(1) instanceof MixedStream);
        assertEquals(3, room.getParticipantsVer());
        assertEquals(4, room.getStreamsVer());
        // the engine here takes no SFU audio, so the room's audio selection stays off
        assertFalse(room.isAudioSelectiveEnabled());

        // removeStream returns the removed stream. Removing p2 twice returns it the first time and
        // null the second, which leaves only p1.
        assertEquals("s1", room.removeStream("s1").id());
        assertFalse(room.hasStream("s1"));
        assertEquals("p2", room.removeParticipant("p2").getId());
        assertNull(room.removeParticipant("p2"));
        assertEquals(1, room.getParticipants().size());
    }

    @Test
    public void withoutDuplicateFixingRepeatsStayAndLookupsAreRefused() throws JSONException {
        Conference2 room = new Conference2(new JSONObject(ROOM), false, new McsConfigHelper(0));
        assertEquals(3, room.getParticipants().size());
        assertEquals(3, room.getStreams().size());
        try {
            // hasParticipant throws a RuntimeException when fixing is off; the AssertionError
            // below is not a RuntimeException, so it escapes the catch and fails the test if no
            // exception is thrown.
            room.hasParticipant("p1");
            throw new AssertionError("looked up without duplicate fixing");
        } catch (RuntimeException expected) {
            assertEquals("invalid call without mFixDuplicate", expected.getMessage());
        }
    }
}
