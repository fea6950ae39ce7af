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

    public static int sEnableHardwareEncoderForMTKSocMinOS;
    public static int sEnableHardwareEncoderForUNISOCMinOS;
    public static int sEnableHardwareDecoderForUNISOCMinOS;
    public static boolean sReportHWDecoderTextureDeliverFailed;
    public static boolean sOptScreenCapturerSizeChange;
    public static boolean sHWCodecImprove;
    public static boolean sReportVideoCodecErrorCodes;
    public static boolean sFixHWDecoderDeadlock;
    public static boolean sEnableLowLatencyDecode;
    public static boolean sEnableLowLatencyDecodeForHisi;
    public static boolean sEnableLowLatencyDecodeForQcom;
    public static boolean sEnableLowLatencyDecodeForExynos;
    public static boolean sEnableLowLatencyDecodeForAmlogic;
    public static boolean sSWDecoderSupportHighProfile;
}
