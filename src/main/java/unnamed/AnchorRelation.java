package unnamed;

import com.alibaba.android.dingtalk.live.idl.models.open.AnchorRelationStatusModel;

/** The relation of the viewer to the anchor of a live: whether the viewer follows the anchor. */
public class AnchorRelation {
    public long anchorId;
    public boolean followed;

    public static AnchorRelation from(AnchorRelationStatusModel model) {
        if (model == null) {
            return null;
        }
        AnchorRelation relation = new AnchorRelation();
        relation.anchorId = model.anchorId;
        relation.followed = model.followStatus == 1;
        return relation;
    }

    @Override
    public String toString() {
        return "AnchorRelation{anchorId=" + anchorId + ", followed=" + followed + "}";
    }
}
