package unnamed;

/** An answer of the live service as the live module keeps it. */
public class PmSubscribeResult {

    public static PmSubscribeResult fromModel(com.alibaba.android.dingtalk.live.idl.models.PMSubscribeRspModel model) {
        if (model == null) {
            return null;
        }
        return new PmSubscribeResult();
    }
}
