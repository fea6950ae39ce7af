// Stand-in for the vendor WebRTC fork (outside code, an engine): reads the media config of one native factory.
package org.webrtc.mozi;

public class McsConfigHelper {
    public final long nativeFactory;

    public McsConfigHelper(long nativeFactory) {
        this.nativeFactory = nativeFactory;
    }
}
