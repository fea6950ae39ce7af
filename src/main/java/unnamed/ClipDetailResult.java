package unnamed;

/** An answer of the live service as the live module keeps it. */
public class ClipDetailResult {

    public static ClipDetailResult fromIdl(com.alibaba.android.dingtalk.live.idl.models.clip.GetClipDetailRspModel model) {
        if (model == null) {
            return null;
        }
        return new ClipDetailResult();
    }
}
