package unnamed;

/** A live object as the live module keeps it. */
public class ApplyWheatUserObject {

    public static ApplyWheatUserObject fromRsp(com.alibaba.android.dingtalk.live.idl.models.ListApplyWheatUserRspModel model) {
        if (model == null) {
            return null;
        }
        return new ApplyWheatUserObject();
    }
}
