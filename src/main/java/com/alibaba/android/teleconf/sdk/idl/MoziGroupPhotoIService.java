package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.client.RequestHandler;

/** The server's group photo of a meeting (remote service). */
public interface MoziGroupPhotoIService {
    /** The meeting's group photo, or null while it has none. */
    void getGroupPhoto(String confId, RequestHandler<MoziGroupPhotoInfoModel> handler);

    /** Collects the members' photos again: the meeting's group photo is dropped. */
    void retake(String confId, RequestHandler<Boolean> handler);

    /** Merges the collected photos into one group photo, in that many columns, with the footer. */
    void merge(String groupPhotoId, String footer, Integer columnCount, RequestHandler<MoziGroupPhotoInfoModel> handler);
}
