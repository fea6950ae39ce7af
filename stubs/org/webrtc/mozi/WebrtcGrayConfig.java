// Stand-in for the vendor WebRTC fork (outside code, an engine): the codec switches that the app
// sets from its gray config before the engine starts.
package org.webrtc.mozi;

public class WebrtcGrayConfig {
    public static boolean sVideoEncoderBitrateChipAdjust;
    public static boolean sFallbackFramerateBitrateAdjuster;
    public static boolean sUseNewMethodForGetBufferFromCodec;
    public static boolean sFixHWEncoderDecoderLogic;
    public static boolean sEnlargeEncoderMaxQueueSize;
    public static boolean sHWDecoderSetTextureSizeSynchronously;
    public static boolean sHWDecoderAdaptivePlayback;
}
