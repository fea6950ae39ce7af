package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.List;

/** The meeting's invitation: its room code, link, message and dial-in numbers. */
public interface ShareService {
    /** What the meeting server gives to share the meeting. */
    class ShareInfo {
        public String pstnRoomCode;
        public String shareLink;
        public String shareMsg;
        public List<DialIn> dialInList;
    }

    /** A number that joins the meeting by phone, with where it is. */
    class DialIn {
        public String number;
        public String location;
    }

    void getShareInfoV2(DDCallback<ShareInfo> callback);
}
