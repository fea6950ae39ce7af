/*
 * Collects a target group cid, a location and a cover media id before submission, and converts
 * them into an RLSCreateModel for the request.
 */
package unnamed;

import com.alibaba.android.dingtalkim.chat.gis.idl.model.RLSCreateModel;

/**
 * 发布信息时，提交之前请求。
 */
public class RlsCreateRequest {

    /** 发布到哪个群 */
    public String cid;

    /** 发布内容带了位置信息 */
    public LocationHolder location;

    /** 封面图的mediaid */
    public String previewMediaId;

    public RlsCreateRequest(final String cid,
            final String previewMediaId) {
        this.cid = cid;
        // The constructor always supplies a fresh LocationHolder, so buildModel skips the location
        // only if a caller later sets the public field to null, leaving the model's location
        // unset.
        this.location = new LocationHolder();
        this.previewMediaId = previewMediaId;
    }

    /**
     * 转换为IDL 对自的
     */
    public RLSCreateModel buildModel() {
        RLSCreateModel model = new RLSCreateModel();
        model.cid = cid;
        if (location != null) {
            model.location = location.toModel();
        }

        model.previewMediaId = previewMediaId;
        return model;
    }

}
