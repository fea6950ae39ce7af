package unnamed;

/** A live object as the live module keeps it. */
public class StartTimingV2Object {

    public static StartTimingV2Object fromIdl(com.alibaba.android.dingtalk.live.idl.models.StartTimingV2Rsp model) {
        if (model == null) {
            return null;
        }
        return new StartTimingV2Object();
    }
}
