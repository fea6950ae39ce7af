package unnamed;

/** An answer of the live service as the live module keeps it. */
public class EndTimingResult {

    public static EndTimingResult fromIdl(com.alibaba.android.dingtalk.live.idl.models.EndTimingV2Rsp model) {
        if (model == null) {
            return null;
        }
        EndTimingResult result = new EndTimingResult();
        return result;
    }
}
