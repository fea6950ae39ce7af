/*
 * Builds a clip share object from the permission-check response model, copying the play and cover
 * URLs and converting the sprites model through SpritesObject.fromModel; a null model yields null.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.idl.models.clip.CheckShareClipPermissionRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.clip.SpritesObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * 片段分享数据
 *
 */

public class ClipShareInfo {
    private static transient IpChange $ipChange;

    public String playUrl;

    public SpritesObject sprites;
    public String coverUrl;

    public static ClipShareInfo fromModel(CheckShareClipPermissionRspModel model) {
        IpChange ipChange = $ipChange;
        // When a replacement is registered under this method's key, the call is forwarded to it
        // with the model, and its result is returned instead of running the body below.
        if (AndroidInstantRuntime.support(ipChange, "-81272758")) {
            return (ClipShareInfo) ipChange.ipc$dispatch("-81272758", new Object[]{model});
        } else if (model == null) {
            return null;
        } else {
            ClipShareInfo info = new ClipShareInfo();
            info.playUrl = model.playUrl;
            info.sprites = SpritesObject.fromModel(model.spritesModel);
            info.coverUrl = model.coverUrl;
            return info;
        }
    }
}
