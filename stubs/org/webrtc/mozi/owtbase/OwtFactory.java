// Stand-in for the vendor WebRTC fork (outside code, an engine): one native OWT factory. Each
// factory gets its own handle; no native code runs.
package org.webrtc.mozi.owtbase;

import java.util.concurrent.atomic.AtomicLong;

import org.webrtc.mozi.McsConfig;
import org.webrtc.mozi.McsConfigHelper;

public class OwtFactory {
    private static final AtomicLong HANDLES = new AtomicLong();
    private static volatile boolean multiInst;

    private long nativeFactory = HANDLES.incrementAndGet();

    public static void enableMultiInst(boolean enable) {
        multiInst = enable;
    }

    public McsConfig getMcsConfig() {
        return new McsConfig(nativeFactory);
    }

    public McsConfigHelper getMcsConfigHelper() {
        return new McsConfigHelper(nativeFactory);
    }

    public long getNativeOwtFactory() {
        return nativeFactory;
    }

    public void dispose() {
        nativeFactory = 0;
    }
}
