/*
 * Holds the decoded answer. The decoder passes each field by its FieldId number to decode, which
 * casts the value into the matching field.
 */
package com.alibaba.android.dingtalk.live.idl.models.clip;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** The answer of checkShareClipPermission: where the clip plays, its cover and its sprites. */
public class CheckShareClipPermissionRspModel implements Marshal {

    @FieldId(1)
    public String playUrl;

    @FieldId(2)
    public String coverUrl;

    @FieldId(3)
    public SpritesModel spritesModel;

    @Override
    public void decode(int index, Object value) {
        // Indexes match the @FieldId values above, and any other index is ignored. A non-null
        // value of the wrong type throws ClassCastException.
        switch (index) {
            case 1:
                this.playUrl = (String) value;
                break;
            case 2:
                this.coverUrl = (String) value;
                break;
            case 3:
                this.spritesModel = (SpritesModel) value;
                break;
        }
    }
}
