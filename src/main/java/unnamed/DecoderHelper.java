package unnamed;

import com.alibaba.android.dingtalk.videokit.MediaPlayCenterKit;

/** Sets the decoder type of a player from its config: hardware decoding when the config asks for it. */
public final class DecoderHelper {
    private DecoderHelper() {
    }

    public static void setupDecoderType(MediaPlayCenterKit kit) {
        VideoKitConfig config = kit.getConfig();
        int decodeType = config == null ? 0 : Math.max(config.decodeType, config.videoDecodeType);
        kit.putConfig("decoder_type", decodeType == 2 ? "hardware" : "software");
    }
}
