/*
 * Checks member-list rows built from engine-reported live members. A member who left yields null.
 * A host is mapped to role and status codes and given tags. The row comparison methods are
 * expected to tell status changes from content changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.mcslive.LiveMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rows of the link-mic member list (job 11) built from what the streaming engine reports. */
@RunWith(RobolectricTestRunner.class)
public class LinkMicMemberItemTest {

    @Test
    public void membersWhoLeftDropOutAndHostsAreTaggedInOrder() {
        LiveMember left = new LiveMember("7", "left");
        left.setAttendState(LiveMember.AttendState.Leaved);
        assertNull(LinkMicMemberItem.fromLiveMember(left));

        LiveMember host = new LiveMember("8", "anchor");
        host.setAttendState(LiveMember.AttendState.InviteFailed);
        host.setHost(true);
        host.setFullScreen(true);
        // The uid is parsed from the string id, giving 8L; the host and full-screen flags are
        // expected to give tags 0 and 2 in that order.
        LinkMicMemberItem item = LinkMicMemberItem.fromLiveMember(host);
        assertEquals(1, item.roleType);
        assertEquals(3, item.statusType);
        assertEquals(8L, item.uid);
        assertEquals(Arrays.asList(0, 2), item.tags);

        LiveMember invited = new LiveMember("9", "guest");
        LinkMicMemberItem guest = LinkMicMemberItem.fromLiveMember(invited);
        // A member left at its default state gets tag 5 alone, and its status differs from the
        // host row's; a different name makes the content differ.
        assertEquals(Arrays.asList(5), guest.tags);
        assertTrue(guest.isStatusChanged(item));
        assertFalse(guest.isContentSame(LinkMicMemberItem.fromLiveMember(new LiveMember("9", "other"))));
    }
}
