/*
 * Tests two helper APIs against a local server that is reset before each test: OrgApplyQuery
 * listing pending org applications, and GroupInviteUrlFetcher fetching a group's invite link.
 * Answer captures what a listener receives. Each test makes a call, idles the main looper to
 * deliver the result, and reads the data or the "code:reason" error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalk.userbase.model.OrgApplyObjectList;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The org and group helper APIs that other modules call (job 18). */
@RunWith(RobolectricTestRunner.class)
public class OrgHelperApiTest {

    /** Keeps what an API answers: its data, or "code:reason". */
    static final class Answer<T> implements ApiEventListener<T> {
        /**
         * Each field stays null until its own callback runs, so a null data with a set error means
         * failure.
         */
        T data;
        String error;

        @Override
        public void onDataReceived(T data) {
            this.data = data;
        }

        @Override
        public void onException(String code, String reason) {
            error = code + ":" + reason;
        }
    }

    @Before
    public void freshServer() {
        LocalServer.getInstance().reset();
    }

    @Test
    public void pendingAppliesListTheNewestOrgNamesUpToTheTop() {
        // Entries map org names to times and are stored out of order. With a limit of 2, newest
        // first, the result is New org (3) then Mid org (2), and Old org is cut.
        LocalServer.getInstance().table("org_applies").put("Old org", 1L);
        LocalServer.getInstance().table("org_applies").put("New org", 3L);
        LocalServer.getInstance().table("org_applies").put("Mid org", 2L);
        Answer<OrgApplyObjectList> answer = new Answer<>();
        OrgApplyQuery.queryActiveApplyOrgs(2, answer);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("New org", "Mid org"), answer.data.orgNames);
    }

    @Test
    public void groupInviteLinkIsKeptPerGroupAndAnEmptyGroupFailsAtOnce() {
        Answer<GroupInviteUrlResult> first = new Answer<>();
        Answer<GroupInviteUrlResult> second = new Answer<>();
        GroupInviteUrlFetcher.INSTANCE.fetchInviteUrl("cid-1", 1, 2, first);
        GroupInviteUrlFetcher.INSTANCE.fetchInviteUrl("cid-1", 1, 2, second);
        // Both calls are made before idling; they return the same url, so the link is kept per
        // group.
        ShadowLooper.idleMainLooper();
        assertEquals(first.data.url, second.data.url);

        Answer<GroupInviteUrlResult> empty = new Answer<>();
        // The empty cid fails at once, before any idling, so the error is already set.
        GroupInviteUrlFetcher.INSTANCE.fetchInviteUrl("", 1, 2, empty);
        assertEquals("CODE001:INVALID ARGUMENTS", empty.error);
        assertNull(empty.data);
        // The two calls for cid-1 stored a single code row, and the empty cid stored none.
        assertEquals(1, LocalServer.getInstance().table("group_invite_codes").size());
    }
}
