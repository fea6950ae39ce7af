package com.alibaba.android.dingtalk.live.rpc.model.clip;

import com.alibaba.android.dingtalk.live.idl.models.clip.SpritesModel;

/** The sprite sheet of a clip's thumbnails. */
public class SpritesObject {
    public String url;

    /** Null for a null model. */
    public static SpritesObject fromModel(SpritesModel model) {
        if (model == null) {
            return null;
        }
        SpritesObject sprites = new SpritesObject();
        sprites.url = model.url;
        return sprites;
    }
}
