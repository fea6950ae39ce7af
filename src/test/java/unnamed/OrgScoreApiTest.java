/*
 * Tests the org score API's two calls, plain and V2, as registered at app start, against a local
 * server that is reset before each test. ask makes either call and polls until the listener
 * answers, because the answer may come from background work followed by main-looper delivery. The
 * tests show that a later call returns the cached score even after the server changes, and that an
 * unknown or negative org id answers with no data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.api.IOrgScoreAPI;
import com.alibaba.android.user.model.DingIndexData;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The org score API that other modules call, as the app's start registers it (job 18). */
@RunWith(RobolectricTestRunner.class)
public class OrgScoreApiTest {

    /**
     * answered is set by both callbacks, so polling stops on success and on error alike.
     */
    static final class Answer implements ApiEventListener<DingIndexData> {
        boolean answered;
        DingIndexData data;

        @Override
        public void onDataReceived(DingIndexData data) {
            this.data = data;
            answered = true;
        }

        @Override
        public void onException(String code, String reason) {
            answered = true;
        }
    }

    @Before
    public void freshServer() {
        LocalServer.getInstance().reset();
    }

    private static Answer ask(boolean v2, long orgId) throws InterruptedException {
        Answer answer = new Answer();
        if (v2) {
            IOrgScoreAPI.getInstance().getOrgScoreDataV2(answer, orgId);
        } else {
            IOrgScoreAPI.getInstance().getOrgScoreData(answer, orgId);
        }
        // Up to 500 rounds of 10 ms, about five seconds. Each round sleeps for background work,
        // then idles the main looper to deliver callbacks. If nothing answers, the unanswered
        // Answer is returned and the assertions fail.
        for (int i = 0; i < 500 && !answer.answered; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return answer;
    }

    @Test
    public void scoreComesFromTheServerOnceThenFromTheCacheWhileFresh() throws InterruptedException {
        LocalServer.getInstance().table("org_scores").put(5L, 87);
        assertEquals(87, ask(false, 5).data.getDingIndex());

        // The server now holds 90, but the V2 call still returns 87 from the first call's cache,
        // which shows both calls share it.
        LocalServer.getInstance().table("org_scores").put(5L, 90);
        assertEquals(87, ask(true, 5).data.getDingIndex());
    }

    @Test
    public void anOrgWithoutAScoreOrANegativeIdGetsNone() throws InterruptedException {
        LocalServer.getInstance().table("org_scores").put(5L, 87);
        // Org 6 has no score row, so the call answers with no data.
        Answer unknown = ask(false, 6);
        assertTrue(unknown.answered);
        assertNull(unknown.data);
        // The id -1 also answers, with null data.
        Answer negative = ask(true, -1);
        assertTrue(negative.answered);
        assertNull(negative.data);
    }
}
