package com.alibaba.android.dingtalk.live.idl.models.clip;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** The sprite sheet of a clip's thumbnails, as the server sends it. */
public class SpritesModel implements Marshal {

    @FieldId(1)
    public String url;

    @Override
    public void decode(int index, Object value) {
        if (index == 1) {
            this.url = (String) value;
        }
    }
}
