/*
 * Tests the OWT runtime singleton as the app's start leaves it, and the gray config it reads.
 * createOwtContext is steered by SUPPORT_MULTI_INST in the OwtClientConfig singleton. When the
 * flag is off, every call returns one shared context. When it is on, a cached context is handed
 * out while it is not taken, and a new one is made otherwise. Values set with setProperty are
 * cached ahead of the gray provider, and tearDown clears that cache so flags set in one test do
 * not leak into the next.
 */
package owt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.mozi.GlUtil;

import owt.base.utils.GrayField;

/** The OWT runtime as the app's start sets it up, and the gray config that it reads. */
@RunWith(RobolectricTestRunner.class)
public class OwtRuntimeTest {

    @After
    public void tearDown() {
        // The config is a process-wide singleton, so the cached flags are cleared after each test.
        OwtClientConfig.get().getCachedField().clear();
    }

    @Test
    public void startInitialisesOwtAndHandsOutContextsByMultiInstanceMode() {
        // The app's start has already created the context and the root EGL, and has left GlUtil's
        // abort-on-error flag off.
        OWT owt = OWT.getInstance();
        assertNotNull(owt.getContext());
        assertNotNull(owt.getRootEgl());
        assertFalse(GlUtil.sAbortOnGlError);

        // Multi-instance off: every caller gets the shared context, which has no native factory.
        OwtClientConfig.get().setProperty(OwtClientConfig.GrayKey.SUPPORT_MULTI_INST, false);
        OWTContext shared = owt.createOwtContext();
        assertSame(shared, owt.createOwtContext());
        // The shared context carries no native factory, so its factory handle is 0.
        assertEquals(0, shared.getNativeOwtFactory());

        // Multi-instance with reuse: the cached context goes out once; while taken, a new one is made.
        OwtClientConfig.get().setProperty(OwtClientConfig.GrayKey.SUPPORT_MULTI_INST, true);
        // The first call takes the cached context. The second call, made while it is taken, builds
        // a fresh context with its own native factory.
        OWTContext reused = owt.createOwtContext();
        OWTContext fresh = owt.createOwtContext();
        assertNotSame(reused, fresh);
        assertTrue(fresh.getNativeOwtFactory() != 0);
        // release clears the taken mark, so the next call gets the cached context back. By then
        // that context has a nonzero native factory too.
        reused.release();
        assertFalse(reused.isTook());
        assertSame(reused, owt.createOwtContext());
        assertTrue(reused.getNativeOwtFactory() != 0);
    }

    @Test
    public void cachedValueWinsOverProviderAndUncachedKeysAskEachTime() {
        OwtClientConfig config = new OwtClientConfig();
        // The counter is a one-element array so the anonymous provider can increment it.
        final int[] asked = {0};
        config.setGrayConfigProvider(new GrayConfigProvider() {
            @Override
            public boolean getBoolean(String key, GrayField.Platform platform, boolean defaultValue) {
                asked[0]++;
                return true;
            }

            @Override
            public String getString(String key, GrayField.Platform platform, String defaultValue) {
                asked[0]++;
                return "5000";
            }
        });
        // A value set here is served from the cache, and asked stays 0.
        config.setProperty(OwtClientConfig.GrayKey.SUPPORT_MULTI_INST, false);
        assertFalse(config.getProperty(OwtClientConfig.GrayKey.SUPPORT_MULTI_INST));
        assertEquals(0, asked[0]);

        // An uncached key asks the provider on every read: two reads give asked == 2, and each
        // returns the provider's "5000".
        assertEquals("5000", config.getPropertyString(OwtClientConfig.GrayKey.MULTI_PROCESS_START_TIMEOUT));
        assertEquals("5000", config.getPropertyString(OwtClientConfig.GrayKey.MULTI_PROCESS_START_TIMEOUT));
        assertEquals(2, asked[0]);

        // A config with no provider falls back to "2000" for this key.
        assertEquals("2000", new OwtClientConfig().getPropertyString(OwtClientConfig.GrayKey.MULTI_PROCESS_START_TIMEOUT));
    }
}
