package unnamed;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceLinkDo;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;

/** What the cloud space opens from a chat's link card: the linked file or folder, and where it comes from. */
public class SpaceOpenParams {
    public SpaceLinkDo spaceLinkDo;
    public CSpaceSourceParam source;

    public void setSpaceLinkDo(SpaceLinkDo spaceLinkDo) {
        this.spaceLinkDo = spaceLinkDo;
    }

    public void setSource(CSpaceSourceParam source) {
        this.source = source;
    }
}
