package com.alibaba.android.dingtalk.dlna;

import com.alibaba.android.avbase.data.LiveDetailObject;

/** The DLNA projection's types: the answer callback and what a projection plays. */
public class ProjectionManager {
    public interface Callback<T> {
        void callback(T result);
    }

    /** What a TV is asked to play. */
    public static class PlayRequest {
        public String uuid;
        public String cid;
        public String url;
        public int type;
        public int liveType;
        public String title;
    }

    /** Builds the play request of a live from its detail. */
    public static class ProjectionPlayInfo {
        public static PlayRequest from(LiveDetailObject detail) {
            PlayRequest request = new PlayRequest();
            if (detail != null) {
                request.url = detail.hls;
                if (detail.liveInfo != null) {
                    request.uuid = detail.liveInfo.liveUuid;
                    request.cid = detail.liveInfo.cid;
                    request.liveType = detail.liveInfo.unifyLiveType;
                }
            }
            return request;
        }
    }
}
