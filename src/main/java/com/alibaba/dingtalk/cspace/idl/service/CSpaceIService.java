package com.alibaba.dingtalk.cspace.idl.service;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.dingtalk.cspace.idl.model.CSpaceInfoDentryParamV2;
import com.alibaba.dingtalk.cspace.idl.model.DownloadInfoParamV2;
import com.alibaba.dingtalk.cspace.idl.model.DownloadInfoResultModel;
import com.alibaba.dingtalk.fileservice.models.idl.OssInfoModel;
import com.alibaba.dingtalk.fileservice.tasks.CdnDownloadInfo;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The cloud space's server: the user's token, file details, how and what to download. */
public interface CSpaceIService extends SRemote {
    void checkToken(RequestHandler<Boolean> handler);

    void infoDentry(CSpaceInfoDentryParamV2 param, RequestHandler<DentryModel> handler);

    void getDownloadInfo(DownloadInfoParamV2 param, RequestHandler<DownloadInfoResultModel> handler);

    void getCdnDownloadInfo(String spaceId, String fileId, String version, String storeId, String bucket, String endPoint,
            RequestHandler<CdnDownloadInfo> handler);

    void getOssInfo(String spaceId, String fileId, String version, String storeId, String bucket, String endPoint,
            RequestHandler<OssInfoModel> handler);

    /** The file's bytes over the protocol (0 https, 1 long link, 2 object store, 3 CDN). */
    void readContent(String spaceId, String fileId, int protocolType, RequestHandler<byte[]> handler);

    /** The nick of the user with that mail address, or null. */
    void getCreatorNick(String email, RequestHandler<String> handler);

    /** The file's share link, made on the first request. */
    void createShareLink(String spaceId, String fileId, RequestHandler<com.alibaba.dingtalk.cspace.model.SpaceLinkShareModel> handler);
}
