package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

/**
 * Registers the tele conference IM audio recording feature plugin.
 */
@RegisterPlugin("tele_conf_im_audio_record_enable")
public class TeleConfImAudioRecordPlugin extends FpConfigPlugin {

    @Override
    public FpConfig getFpConfig() {
        // A new config object is built on every call; the id below repeats the annotation value.
        return new FpConfigBuilder().build();
    }

    @Override
    public String getFpConfigId() {
        return "tele_conf_im_audio_record_enable";
    }
}
