package unnamed;

/** A live object as the live module keeps it. */
public class LiveConfig {

    public static LiveConfig from(com.alibaba.android.dingtalk.live.idl.models.GetLiveConfigRspModel model) {
        if (model == null) {
            return null;
        }
        LiveConfig result = new LiveConfig();
        return result;
    }
}
