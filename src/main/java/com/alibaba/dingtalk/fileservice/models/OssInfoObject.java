/*
 * Converts the server's object-store answer into the form the transfer uses by copying each field
 * one-to-one.
 */
package com.alibaba.dingtalk.fileservice.models;

import com.alibaba.dingtalk.fileservice.models.idl.OssInfoModel;

/** An object-store key and bucket as the transfer uses them. */
public class OssInfoObject {
    public String bucket;
    public String endPoint;
    public String accessKeyId;
    public String accessKeySecret;
    public String accessToken;
    public long accessTokenExpiration;

    public static OssInfoObject fromIdl(OssInfoModel model) {
        // The model must be non-null, because the field reads would throw otherwise; values are
        // copied as given, with no check or conversion.
        OssInfoObject object = new OssInfoObject();
        object.bucket = model.bucket;
        object.endPoint = model.endPoint;
        object.accessKeyId = model.accessKeyId;
        object.accessKeySecret = model.accessKeySecret;
        object.accessToken = model.accessToken;
        object.accessTokenExpiration = model.accessTokenExpiration;
        return object;
    }
}
