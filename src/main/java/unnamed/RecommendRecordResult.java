package unnamed;

/** An answer of the live service as the live module keeps it. */
public class RecommendRecordResult {

    public static RecommendRecordResult fromRsp(com.alibaba.android.dingtalk.live.idl.models.RecommendRecordRsp model) {
        if (model == null) {
            return null;
        }
        return new RecommendRecordResult();
    }
}
