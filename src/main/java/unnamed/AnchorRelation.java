package unnamed;

public class AnchorRelation {
    public static unnamed.AnchorRelation from(com.alibaba.android.dingtalk.live.idl.models.open.AnchorRelationStatusModel a0) { return null; }
}
