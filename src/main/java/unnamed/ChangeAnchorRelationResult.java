package unnamed;

/** An answer of the live service as the live module keeps it. */
public class ChangeAnchorRelationResult {

    public static ChangeAnchorRelationResult fromModel(com.alibaba.android.dingtalk.live.idl.models.open.ChangeAnchorRelationRspModel model) {
        if (model == null) {
            return null;
        }
        return new ChangeAnchorRelationResult();
    }
}
