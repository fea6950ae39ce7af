/*
 * Checks the shared AOP delegate from AopBridgeDelegate.getDelegate() against three kinds of call.
 * The first kind is hardware-identifier reads, which are handled differently depending on whether
 * an activity has been set up. The second is calls named in the "aop" config, which are blocked,
 * rewritten or recorded. The third is work after the bridge, where a throwable is cleared, and
 * report(), which filters names. Each test builds Invocation objects with the call helper, passes
 * them to the delegate, then reads back the invocation's result, block flag or arguments. Config
 * values a test writes are set back to null at its end so later tests see the defaults.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.wireless.security.aopsdk.AopBridgeDelegate;
import com.alibaba.wireless.security.aopsdk.Invocation;

import java.net.NetworkInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy delegate that the app's start hands the AOP SDK: what it blocks, rewrites and keeps. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAopDelegateTest {

    /**
     * Builds an invocation from a receiver, a fully qualified method name and the arguments; the
     * last constructor argument is always passed as null.
     */
    private static Invocation call(Object thiz, String name, Object... args) {
        return new Invocation(thiz, name, args, null);
    }

    @Test
    public void identifiersAreHiddenOnlyInTheBackground() throws Exception {
        AopBridgeDelegate delegate = AopBridgeDelegate.getDelegate();
        // The loopback interface gives a real NetworkInterface receiver; no activity has been set
        // up yet, which is the background case.
        NetworkInterface nic = NetworkInterface.getByName("lo");
        Invocation mac = call(nic, "java.net.NetworkInterface.getHardwareAddress");
        // A true return goes together with shouldBlock, and the result is a fixed six-byte value
        // rather than the interface's own address.
        assertTrue(delegate.callBeforeBridge(mac));
        assertTrue(mac.shouldBlock());
        assertArrayEquals(new byte[]{2, 0, 0, 0, 0, 0}, (byte[]) mac.getResult());
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        Invocation subscriber = call(phone, "android.telephony.TelephonyManager.getSubscriberId");
        // A result is set first so the null afterwards shows the delegate cleared it, not that it
        // was never set.
        subscriber.setResult("460001234");
        delegate.callBeforeBridge(subscriber);
        assertNull(subscriber.getResult());

        // Once an activity is set up, the same hardware-address read still returns true but is no
        // longer blocked.
        Robolectric.buildActivity(Activity.class).setup();
        Invocation foreground = call(nic, "java.net.NetworkInterface.getHardwareAddress");
        assertTrue(delegate.callBeforeBridge(foreground));
        assertFalse(foreground.shouldBlock());
    }

    @Test
    public void configuredRulesBlockCallsAndRecordTheOthers() {
        AopBridgeDelegate delegate = AopBridgeDelegate.getDelegate();
        // Puts a.B.c on the blocked list and turns invocation recording on; both are reset at the
        // end of the test.
        GaeaConfigInterface.getInstance().update("aop", "blocked_calls", "a.B.c");
        GaeaConfigInterface.getInstance().update("aop", "invocation_record", "true");
        // A call whose full name is on the blocked list makes callBeforeBridge return false.
        assertFalse(delegate.callBeforeBridge(call(null, "a.B.c")));
        // Flags sit at index 3, as in PendingIntent.getActivity(context, requestCode, intent,
        // flags); the array is changed in place, so args[3] goes from FLAG_UPDATE_CURRENT to
        // FLAG_UPDATE_CURRENT | FLAG_MUTABLE.
        Object[] args = {null, 0, null, PendingIntent.FLAG_UPDATE_CURRENT};
        assertTrue(delegate.callBeforeBridge(call(null, "android.app.PendingIntent.getActivity", args)));
        assertEquals(PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE, args[3]);
        // With recording on, the newest record is the PendingIntent call, and its text is
        // pipe-separated with the class and the method split out of the full name.
        ApiCallRecord last = InvocationRecorder.getInstance().getRecords().get(InvocationRecorder.getInstance().getRecords().size() - 1);
        assertTrue(last.toString().startsWith("2|1|android.app.PendingIntent|getActivity|"));
        GaeaConfigInterface.getInstance().update("aop", "blocked_calls", null);
        GaeaConfigInterface.getInstance().update("aop", "invocation_record", null);
    }

    @Test
    public void gmsThrowablesAreSwallowedAndBlacklistedCallsNotReported() {
        AopBridgeDelegate delegate = AopBridgeDelegate.getDelegate();
        // A call under the com.google.android.gms package with a throwable set; after
        // callAfterBridge the throwable must be gone.
        Invocation gms = call(null, "com.google.android.gms.common.internal.Foo.bar");
        gms.setThrowable(new IllegalStateException());
        delegate.callAfterBridge(gms);
        assertNull(gms.getThrowable());
        // Two calls are reported, but only x.Y.z appears in getReported, so the
        // PendingIntent.getService name is kept out of reporting.
        Invocation pending = call(null, "android.app.PendingIntent.getService");
        delegate.report(pending);
        delegate.report(call(null, "x.Y.z"));
        assertEquals(java.util.List.of("x.Y.z"), delegate.getReported());
    }
}
