/*
 * Plain holder for a source's parameter object, identifier and name. Each is exposed both as a
 * public field and through matching getters and setters, which read or replace the value without
 * any checks.
 */
package unnamed;

import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;

public class CSpaceSourceInfo {

    public CSpaceSourceParam sourceParam;
    public String sourceId;
    public String sourceName;

    public CSpaceSourceParam getSourceParam() {
        return sourceParam;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceParam(CSpaceSourceParam sourceParam) {
        this.sourceParam = sourceParam;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
