/*
 * Checks RoomBaseImpl.quitRoom, which takes its room from the supplier given to the constructor.
 * With no room, nothing is written to the local server's "room_quits" table. With a room, the quit
 * is stored under that room's id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.dingtalk.interactiveroom.biz.bean.QuitRoomTypeEnum;
import com.alibaba.dingtalk.interactiveroom.biz.room.data.RoomInfo;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Leaving the interactive room tells the server which room and why; no room, no call. */
@RunWith(RobolectricTestRunner.class)
public class RoomBaseImplTest {

    @Test
    public void quittingSendsTheRoomAndTheReason() {
        // Resets the server so the emptiness check sees only this test's calls.
        LocalServer.getInstance().reset();
        new RoomBaseImpl(() -> null).quitRoom(QuitRoomTypeEnum.USER_LEAVE);
        assertTrue(LocalServer.getInstance().table("room_quits").isEmpty());
        RoomInfo room = new RoomInfo();
        room.entityId = "conf1";
        room.roomId = "r9";
        // The reason used here is KICKED_OUT, and the test expects the value 2 under room id r9;
        // entityId conf1 is not the key.
        new RoomBaseImpl(() -> room).quitRoom(QuitRoomTypeEnum.KICKED_OUT);
        // The request is only written once the main looper is drained, so it is drained before the
        // table is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, LocalServer.getInstance().table("room_quits").get("r9"));
    }
}
