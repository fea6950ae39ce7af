/*
 * Plain holder that bundles a SpaceDo, an extras Bundle and a CSpaceSourceParam used to open a
 * space; fields are public and also reached through getters and setters that do no checks.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;

/**
 * Description:空间的打开参数
 */
public class SpaceOpenParams2 {
    public SpaceDo space;

    /**
     * Stays null until set; getExtras returns this same reference.
     */
    public Bundle extras;

    public CSpaceSourceParam sourceParam;

    public Bundle getExtras() {
        return extras;
    }

    public CSpaceSourceParam getSourceParam() {
        return sourceParam;
    }

    public SpaceDo getSpace() {
        return space;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setSourceParam(CSpaceSourceParam sourceParam) {
        this.sourceParam = sourceParam;
    }

    public void setSpace(SpaceDo space) {
        this.space = space;
    }
}
