/*
 * Tests the process callback that IPCCallbackManager hands out, as it answers from the main
 * process. Session data stored in the MainProcessInfo singleton comes back through the callback's
 * getters. Token and network events, and chunked responses, that reach the callback are recorded
 * back into MainProcessInfo. startProcess starts ProtocolService with the IPC extra, and a
 * callback built without a Context answers the queries shown with null, 0 or false.
 */
package com.selrovel.protocol.multiprocess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.ipc.IProcessCallback;
import com.selrovel.protocol.ipc.MessageTools;
import com.selrovel.protocol.multiprocess.provider.MainProcessInfo;
import com.selrovel.protocol.multiprocess.service.ProtocolService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiProcessCallbackTest {
    /**
     * The callback is taken from the manager's singleton, so the test relies on it having been
     * registered during the app's start.
     */
    private final IProcessCallback callback = IPCCallbackManager.getInstance().getProcessCallback();

    @Test
    public void theMainProcessSessionReachesTheCallbackRegisteredAtStart() {
        // One call stores the auth headers, the org id and the sync context bytes that the three
        // getters below return.
        MainProcessInfo.getInstance().setSession(Collections.singletonMap("Authorization", "token-1"), 42L, new byte[]{7});
        assertEquals("token-1", callback.getAuthHeaders().get("Authorization"));
        assertEquals(42L, callback.getMainOrgId());
        assertArrayEquals(new byte[]{7}, callback.getAuthSyncContextInfo());
        // no flag set in the main process: the request type comes back
        assertEquals(3, callback.getXpnFlag(3));
        // No headers are cached for type 5, so the result is null.
        assertNull(callback.cacheHeaders(5));

        // the main process answers with its pid
        org.robolectric.shadows.ShadowProcess.setPid(4242);
        // onTokenInvalid records an event named after the code, "token_invalid:401".
        assertTrue(callback.onTokenInvalid(401));
        assertTrue(callback.onNetChanged(1, new Bundle()));
        // Only the first entry is compared, so any entries recorded after it, such as one for the
        // network change, do not affect the check.
        assertEquals(Collections.singletonList("token_invalid:401"), MainProcessInfo.getInstance().getEvents().subList(0, 1));
    }

    @Test
    public void aLargeResponseIsForwardedInChunks() {
        // The body is CHUNK + 10 bytes, and a marker sits at index CHUNK, the first byte past the
        // first chunk.
        byte[] body = new byte[MessageTools.CHUNK + 10];
        body[MessageTools.CHUNK] = 9;
        callback.onReceiveResponse(new Response("msg-1", Collections.singletonMap("code", "200"), body));
        List<Bundle> parts = MainProcessInfo.getInstance().getResponse("msg-1");
        // The body splits into CHUNK bytes and then 10. The second part starts with the marker 9,
        // which shows the split falls exactly at CHUNK.
        assertEquals(2, parts.size());
        assertEquals(10, parts.get(1).getByteArray("body").length);
        assertEquals(9, parts.get(1).getByteArray("body")[0]);
    }

    @Test
    public void startsTheProtocolServiceAndFallsBackWithoutAContext() {
        callback.startProcess(true);
        // Robolectric records the start instead of running the service. getNextStartedService
        // takes that recorded intent off the queue.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ProtocolService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(ProtocolService.EXTRA_IPC, false));

        // With a null Context the callback has nothing to ask, so it falls back to empty answers.
        IProcessCallback detached = new MultiProcessCallback(null);
        assertNull(detached.getAuthHeaders());
        assertEquals(0L, detached.getMainOrgId());
        assertFalse(detached.onTokenRequired(1));
        assertFalse(detached.onGaeaSdkReset());
    }
}
