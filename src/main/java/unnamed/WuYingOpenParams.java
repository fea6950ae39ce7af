package unnamed;

import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;

/** Opens a file in the cloud desktop (its space and id, and where it comes from). */
public class WuYingOpenParams {
    public String spaceId;
    public String fileId;
    public CSpaceSourceParam source;

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setSource(CSpaceSourceParam source) {
        this.source = source;
    }
}
