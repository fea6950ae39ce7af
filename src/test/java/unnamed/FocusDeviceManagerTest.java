/*
 * Turns added devices into the flat row list of a picker. Each organization gets a head row
 * followed by its device rows. Devices named in the stored recent list come first, under a head
 * with org id "-1" and the name "Recent devices". The first test adds the same device twice and
 * removes it; the second writes the recent-devices preference before the manager is created.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.alibaba.android.projection.data.FocusDeviceObject;
import com.alibaba.android.projection.data.FocusDeviceObjectListItem;
import com.alibaba.android.projection.data.FocusDeviceObjectListItem.FocusType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Projection devices grouped by organization, with the recent ones first. */
@RunWith(RobolectricTestRunner.class)
public class FocusDeviceManagerTest {

    /**
     * Sets only the org id and the uid on a new device object.
     */
    private static FocusDeviceObject device(long orgId, String uid) {
        FocusDeviceObject d = new FocusDeviceObject();
        d.orgId = orgId;
        d.deviceUid = uid;
        return d;
    }

    @Test
    public void devicesListUnderTheirOrgHead() {
        FocusDeviceManager manager = new FocusDeviceManager();
        FocusDeviceObject d = device(1, "u1");
        manager.addDevice(d);
        // The second add of the same object adds no row: one head plus one device gives the two
        // rows asserted below.
        manager.addDevice(d);
        List<FocusDeviceObjectListItem> rows = manager.buildListItems();
        assertEquals(2, rows.size());
        assertEquals(FocusType.head, rows.get(0).mType);
        assertEquals("1", rows.get(0).orgId);
        assertSame(d, rows.get(1).mFocusDeviceObject);
        manager.removeDevice(d);
        // Once the last device is removed, buildListItems returns null rather than an empty list.
        assertEquals(null, manager.buildListItems());
    }

    @Test
    public void recentDevicesComeFirstUnderTheRecentHead() {
        // Each entry is "orgId:uid". "bad" has no colon and "1:missing" names no added device, so
        // u2 is the only recent row that appears.
        AppContextHolder.getInstance().getContext().getSharedPreferences("pref_store", Context.MODE_PRIVATE)
                .edit().putString("focus_key_recent_devices", "2:u2,bad,1:missing").commit();
        FocusDeviceManager manager = new FocusDeviceManager();
        manager.addDevices(List.of(device(1, "u1"), device(2, "u2")));
        List<FocusDeviceObjectListItem> rows = manager.buildListItems();
        assertEquals("-1", rows.get(0).orgId);
        assertEquals("Recent devices", rows.get(0).orgName);
        assertEquals("u2", rows.get(1).mFocusDeviceObject.deviceUid);
        assertEquals(FocusType.head, rows.get(2).mType);
        // Six rows: the recent head and u2, then a head and a device row for org 1 and for org 2,
        // so u2 appears again under its own org.
        assertEquals(6, rows.size());
    }
}
