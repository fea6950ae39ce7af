package unnamed;

/** An answer of the live service as the live module keeps it. */
public class ContinueTimingResult {

    public static ContinueTimingResult fromRsp(com.alibaba.android.dingtalk.live.idl.models.ContinueTimingRsp model) {
        if (model == null) {
            return null;
        }
        return new ContinueTimingResult();
    }
}
