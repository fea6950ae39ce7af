/*
 * Holds a live's play-related configuration as plain public fields that callers read and fill
 * directly. Most fields are untyped, so readers must know which type to cast to.
 */
package unnamed;

/** A live object as the live module keeps it. */
public class LiveConfig {

    public static LiveConfig from(com.alibaba.android.dingtalk.live.idl.models.GetLiveConfigRspModel model) {
        // A null response gives a null config, so callers must check the result.
        if (model == null) {
            return null;
        }
        LiveConfig result = new LiveConfig();
        return result;
    }
    public com.alibaba.android.dingtalk.livebase.model.LiveEventUploadRspObject eventUploadConfig;
    public com.alibaba.android.dingtalk.live.idl.models.PlayerDeviceConfig deviceConfig;
    public Object playConfig;
    public Object playPolicy;
    public Object playOptions;
    public unnamed.PlayPermissionResult permission;
    public Object sceneConfig;
    public Object barrageConfig;
    public Object flag;
    public Object extraConfig;
    public Object praiseConfig;
}
