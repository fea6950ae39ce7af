// Stand-in for the vendor WebRTC fork (outside code, an engine): the media config of one native factory.
package org.webrtc.mozi;

public class McsConfig {
    public final long nativeFactory;

    public McsConfig(long nativeFactory) {
        this.nativeFactory = nativeFactory;
    }
}
