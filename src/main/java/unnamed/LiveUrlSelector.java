/*
 * Holds the stream variants of a live broadcast and decides which one the shared player plays. The
 * variant list comes from a play object (setPlaySource) or from live details
 * (updateUrlsFromLiveDetail via buildUrlInfos). The chosen variant is not stored here but in
 * LivePlayerManager's data as the current UrlInfo; switchVideoPath reads it, releases the player
 * and starts it on a new path. On errors, retryPlay restarts the current variant on its plain URL,
 * once after an RTS failure and up to three times for a fixed set of codes. rtsUsed and retryCount
 * carry state between the selection and retry paths.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.livebase.model.ResolutionUrlObject;
import com.taobao.taolive.sdk.utils.DingTalkUtils;

import java.util.ArrayList;

/**
 * 直播流地址管理
 * 1. 管理播放地址的来源 by playObject/playKey
 * 2. 管理默认播放地址
 * 3. 切换低/中/高质量视频流
 */
public class LiveUrlSelector {
    /**
     * Set when an RTS URL is chosen. The next error clears it and grants one retry that does not
     * count against retryCount.
     */
    public boolean rtsUsed;
    /**
     * Counts retries for retryable codes. No method here resets it, so each instance allows at
     * most three such retries.
     */
    public int retryCount;
    /**
     * Variants in build order. setPlaySource and updateUrlsFromLiveDetail replace the contents in
     * place, and getUrlInfos hands out this same list.
     */
    public final ArrayList<UrlInfo> urlInfos = new ArrayList<>();
    /** 是否启用分辨率切换 */
    public final boolean resolutionEnabled = LiveFeatures.isUsingSpecificUrl();

    public LivePlayObject playObject;
    public String playKey;

    /**
     * 根据错误码判断是否需要重试
     */
    public boolean shouldRetry(int errorCode) {
        UrlInfo currentUrlInfo = LivePlayerManager.getInstance().getData().getCurrentUrlInfo();
        // Only the log is wrapped, so a JSON failure can never block the decision below.
        try {
            if (urlInfos.size() > 0 && currentUrlInfo != null) {
                Logger.log(TextJoiner.join("LiveUrlSelector mUrlInfos=", JsonHelper.toJson(urlInfos), ", current clarity=", currentUrlInfo.clarityLabel));
            }
        } catch (Throwable ignore) { }
        // An RTS failure gets one retry whatever the code. For example, code 5 with rtsUsed true
        // returns true.
        if (rtsUsed) {
            Logger.log("LiveUrlSelector-onError: RTS errorCode = ", errorCode);
            rtsUsed = false;
            // retry with other urls
            return true;
        } else if (isRetryableError(errorCode)) {
            // With a retryable code, counts 0, 1 and 2 allow a retry; the fourth such error
            // returns false.
            if (retryCount < 3) {
                Logger.log("LiveUrlSelector-onError: ARTP errorCode = ", errorCode);
                retryCount++;
                return true;
            }
        }
        return false;
    }

    /**
     * 根据错误码重试视频播放
     * 返回值:boolean,已重新切换播放地址返回true,否则返回false
     */
    public boolean retryPlay(int errorCode, Activity activity) {
        UrlInfo currentUrlInfo = LivePlayerManager.getInstance().getData().getCurrentUrlInfo();
        try {
            if (urlInfos.size() > 0 && currentUrlInfo != null) {
                Logger.log(TextJoiner.join("LiveUrlSelector mUrlInfos=", JsonHelper.toJson(urlInfos), ", current clarity=", currentUrlInfo.clarityLabel));
            }
        } catch (Throwable ignore) { }
        if (rtsUsed) {
            Logger.log("LiveUrlSelector-onError: RTS errorCode = ", errorCode);
            // Both artp and rts are passed as false, so the retry plays the current variant's
            // plain url. True is returned without checking the switch result.
            rtsUsed = false;
            // retry with other urls
            switchVideoPath(activity, false, false, false);
            return true;
        } else if (isRetryableError(errorCode)) {
            if (retryCount < 3) {
                Logger.log("LiveUrlSelector-onError: ARTP errorCode = ", errorCode);
                retryCount++;
                // retry with other urls
                switchVideoPath(activity, false, false, false);
                return true;
            }
        }
        return false;
    }

    /** 设置播放源 */
    public void setPlaySource(LivePlayObject playObject, String playKey) {
        this.playObject = playObject;
        this.playKey = playKey;
        urlInfos.clear();
        // The list is rebuilt from the play object. The current variant is reset to the default
        // only in replay mode or when the play object's uuid differs from the stream's. Refreshing
        // the same live stream therefore keeps the chosen quality. playObject must be non-null,
        // since its uuid is read.
        urlInfos.addAll(UrlInfoUtils.fromPlayObject(playObject));
        if (AppStates.isReplayMode() || !TextUtils.equals(playObject.uuid, LivePlayerManager.getInstance().getData().getStreamUuid())) {
            // 设置默认分辨率
            LivePlayerManager.getInstance().getData().setCurrentUrlInfo(UrlInfoUtils.selectDefault(urlInfos));
        }
    }

    /**
     * 比较两个播放地址的HOST和path
     * 返回值:boolean
     *   - true: 两个地址的HOST或path不同,或为同一个对象
     *   - false: 两个地址的HOST和path都相同,或任一地址为空
     */
    public boolean isDifferentPlayUrl(UrlInfo oldUrlInfo, UrlInfo newUrlInfo) {
        Logger.log("[LiveUrlSelector]: ", "isDifferentPlayUrl oldUrlInfo = ", oldUrlInfo, "; newUrlInfo = ", newUrlInfo);
        if (oldUrlInfo == null || newUrlInfo == null || TextUtils.isEmpty(oldUrlInfo.url) ||
                TextUtils.isEmpty(newUrlInfo.url)) {
            return false;
        }
        if (oldUrlInfo == newUrlInfo) {
            return true;
        }
        // Only host and path are compared. URLs that differ just in their query strings count as
        // the same address.
        Uri oldUri = Uri.parse(oldUrlInfo.url);
        Uri newUri = Uri.parse(newUrlInfo.url);
        return !(TextUtils.equals(oldUri.getHost(), newUri.getHost()) &&
                TextUtils.equals(oldUri.getPath(), newUri.getPath()));
    }

    /**
     * 构建视频地址
     */
    public final ArrayList<UrlInfo> buildUrlInfos(LiveDetailObject liveDetailObject) {
        // Returns null when any level of the detail chain is missing. The caller treats null and
        // an empty list alike.
        if (liveDetailObject == null || liveDetailObject.liveInfo == null || liveDetailObject.liveInfo.resolutionUrlObject == null) {
            return null;
        }
        ResolutionUrlObject resolutionUrlObject = liveDetailObject.liveInfo.resolutionUrlObject;
        // The arrays are parallel and indexed highest quality first: index 0 is 1080p
        // "ultraclear", index 3 is 180p "smooth". Resolution names are filled in only when
        // switching is enabled.
        String [] resolutionList = resolutionEnabled ? new String[] {"1080p", "720p", "360p", "180p"} : null;
        String [] clarityLabelList = new String[] {
                ResourceUtils.getString(StringResIds.dt_live_resolution_1080),
                ResourceUtils.getString(StringResIds.dt_live_resolution_720),
                ResourceUtils.getString(StringResIds.dt_live_resolution_360),
                ResourceUtils.getString(StringResIds.dt_live_resolution_180)
        };
        int [] iconRes = new int[] {
                StringResIds.icon_uhd_outlined,
                StringResIds.icon_hd_outlined,
                StringResIds.icon_sd_outlined,
                StringResIds.icon_fluent_outlined
        };
        String[] bitRateList = new String[] {
                ResourceUtils.getString(StringResIds.dt_lv_live_bit_rate_5),
                ResourceUtils.getString(StringResIds.dt_lv_live_bit_rate_4),
                ResourceUtils.getString(StringResIds.dt_lv_live_bit_rate_3),
                ResourceUtils.getString(StringResIds.dt_lv_live_bit_rate_2)
        };
        String [] urls = new String[]{
                resolutionUrlObject.liveUrl1080,
                resolutionUrlObject.liveUrl720,
                resolutionUrlObject.liveUrl360,
                resolutionUrlObject.liveUrl180
        };
        String [] tags = new String[] {"ultraclear", "HD", "SD", "smooth"};
        ArrayList<UrlInfo> urlInfos = new ArrayList<>();
        // Empty URLs are skipped, but each entry keeps its original index. For example, with only
        // the 720p and 180p URLs there are two entries, with index 1 and index 3.
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                UrlInfo urlInfo = new UrlInfo();
                if (resolutionEnabled) {
                    urlInfo.resolution = resolutionList[i];
                }
                urlInfo.url = urls[i];
                urlInfo.clarityLabel = clarityLabelList[i];
                urlInfo.bitRate = bitRateList[i];
                urlInfo.index = i;
                urlInfo.iconRes = iconRes[i];
                urlInfo.tag = tags[i];
                urlInfos.add(urlInfo);
            }
        }
        return urlInfos;
    }

    /**
     * 从直播详情中更新播放地址
     */
    public void updateUrlsFromLiveDetail(@Nullable final LiveDetailObject liveDetailObject) {
        ArrayList<UrlInfo> tmpUrlInfos = buildUrlInfos(liveDetailObject);
        // An empty or null build leaves the current list and the current variant untouched.
        if (CollectionUtils.isEmpty(tmpUrlInfos)) {
            return;
        }
        urlInfos.clear();
        urlInfos.addAll(tmpUrlInfos);
        // With resolution switching on, the variant matching the server's default becomes current
        // directly. Without it, updatePlayUrl adopts the default only if it has the same host and
        // path as the current variant.
        if (resolutionEnabled) {
            UrlInfo selectedUrlInfo = findDefaultUrlInfo(liveDetailObject);
            if (selectedUrlInfo == null) {
                Logger.log("[LiveUrlSelector]: ", "updateUrlsFromLiveDetail selected UrlInfo = null");
            } else {
                LivePlayerManager.getInstance().getData().setCurrentUrlInfo(selectedUrlInfo);
                Logger.log("[LiveUrlSelector]: ", "updateUrlsFromLiveDetail selected resolution = ", selectedUrlInfo.resolution);
            }
        } else {
            // 设置默认分辨率
            updatePlayUrl(UrlInfoUtils.selectDefault(urlInfos));
        }
    }

    /**
     * 查找默认的URL信息
     * 根据liveDetailObject中的默认分辨率查找对应的UrlInfo,未找到则回退到urlInfos的默认选择
     */
    public final UrlInfo findDefaultUrlInfo(@Nullable LiveDetailObject liveDetailObject) {
        if (liveDetailObject == null) {
            return UrlInfoUtils.selectDefault(urlInfos);
        }
        // liveInfo and its resolutionUrlObject must be non-null here. updateUrlsFromLiveDetail
        // calls this only after buildUrlInfos has checked both.
        String defaultResolution = liveDetailObject.liveInfo.resolutionUrlObject.defaultResolution;
        // When switching is off, every resolution is null, so a null default resolution matches
        // the first entry.
        for (UrlInfo urlInfo: urlInfos) {
            if (TextUtils.equals(urlInfo.resolution, defaultResolution)) {
                return urlInfo;
            }
        }
        return UrlInfoUtils.selectDefault(urlInfos);
    }

    /**
     * 根据URL信息选取播放地址,考虑直播ARTP和RTS功能
     * 返回值:String - 选中的播放地址(未经 DingTalkUtils.getUrl 处理)
     */
    public String resolveVideoPath(@NonNull UrlInfo urlInfo) {
        // Preference is RTS, then ARTP, then the plain url, each only when its feature is on and
        // its URL is non-empty. Choosing RTS sets rtsUsed, so the next error falls back.
        boolean artp = LiveFeatures.isSupportLiveArtpUrl();
        boolean rts = LiveFeatures.isLiveRtsEnabled();
        String videoPath = urlInfo.url;
        if (rts && !TextUtils.isEmpty(urlInfo.rtsUrl)) {
            videoPath = urlInfo.rtsUrl;
            rtsUsed = true;
        } else if (artp && !TextUtils.isEmpty(urlInfo.artpUrl)) {
            videoPath = urlInfo.artpUrl;
        }
        // liveUrl is used only in the log line below.
        String liveUrl = DingTalkUtils.getUrl(videoPath, this.playObject, this.playKey);
        Logger.log("LiveUrlSelector updateVideoPath artp=", artp, "; rts=", rts,
                "; rtsUrl=", urlInfo.rtsUrl, "; artpUrl=", urlInfo.artpUrl,
                "; liveUrl = ", liveUrl);
        return videoPath;
    }

    /**
     * 更新播放URL
     * 如果新URL信息有效且与当前URL的HOST和path相同,则更新当前使用的URL信息
     */
    public final void updatePlayUrl(UrlInfo urlInfo) {
        UrlInfo currUrlInfo = LivePlayerManager.getInstance().getData().getCurrentUrlInfo();
        // Nothing changes unless both variants have non-empty URLs. In particular, with no current
        // variant the new one is never adopted.
        if (urlInfo == null || currUrlInfo == null || TextUtils.isEmpty(currUrlInfo.url) ||
                TextUtils.isEmpty(urlInfo.url)) {
            return;
        }
        Uri oldUri = Uri.parse(currUrlInfo.url);
        Uri newUri = Uri.parse(urlInfo.url);
        // Same host and path is treated as the same stream with refreshed parameters. A different
        // stream is left alone here and is not switched to.
        if (TextUtils.equals(oldUri.getHost(), newUri.getHost()) &&
                TextUtils.equals(oldUri.getPath(), newUri.getPath())) {
            LivePlayerManager.getInstance().getData().setCurrentUrlInfo(urlInfo);
        }
    }

    /**
     * 切换视频播放路径
     * 函数参数:
     *   - Activity activity: 活动上下文
     *   - boolean artp: 是否使用ARTP URL
     *   - boolean rts: 是否使用RTS URL
     *   - boolean forceStart: 是否强制启动
     * 返回值:boolean - 当前URL信息为null返回false,否则切换并返回true
     */
    public final boolean switchVideoPath(Activity activity, boolean artp, boolean rts, boolean forceStart) {
        UrlInfo currentUrlInfo = LivePlayerManager.getInstance().getData().getCurrentUrlInfo();
        if (currentUrlInfo == null) {
            return false;
        }
        // Playback is released before the new path is set and started, all on the shared
        // LivePlayerManager.
        LivePlayerManager.getInstance().release(false);
        String videoPath = currentUrlInfo.url;
        // Uses the same preference order as resolveVideoPath, but here the path goes through
        // DingTalkUtils.getUrl with the play object and key before it reaches the player.
        if (rts && !TextUtils.isEmpty(currentUrlInfo.rtsUrl)) {
            videoPath = currentUrlInfo.rtsUrl;
            rtsUsed = true;
        } else if (artp && !TextUtils.isEmpty(currentUrlInfo.artpUrl)) {
            videoPath = currentUrlInfo.artpUrl;
        }
        videoPath = DingTalkUtils.getUrl(videoPath, this.playObject, this.playKey);
        Logger.log("LiveUrlSelector updateVideoPath artp=", artp, "; rts=", rts,
                "; rtsUrl=", currentUrlInfo.rtsUrl, "; artpUrl=", currentUrlInfo.artpUrl,
                "; liveUrl = ", videoPath);
        LivePlayerManager.getInstance().setVideoPath(activity, videoPath,
                forceStart);
        LivePlayerManager.getInstance().start();
        return true;
    }

    /**
     * 按当前的ARTP/RTS配置切换视频
     * 返回值:boolean - 是否成功切换视频
     */
    public boolean switchVideo(Activity activity, boolean forceStart) {
        // The feature flags are read on every call, so the choice follows the current
        // configuration.
        boolean artp = LiveFeatures.isSupportLiveArtpUrl();
        boolean rts = LiveFeatures.isLiveRtsEnabled();
        return switchVideoPath(activity, artp, rts, forceStart);
    }

    /**
     * 检查当前的RTS（Real-time Streaming）功能是否可用
     * 当前UrlInfo不为null、其中RTS URL不为空且RTS功能已启用时返回true
     */
    public boolean isRtsAvailable() {
        UrlInfo urlInfo = LivePlayerManager.getInstance().getData().getCurrentUrlInfo();
        return urlInfo != null && !(TextUtils.isEmpty(urlInfo.rtsUrl) || !LiveFeatures.isLiveRtsEnabled());
    }

    /**
     * Returns the field itself, not a copy. A change a caller makes affects later selection.
     */
    public ArrayList<UrlInfo> getUrlInfos() {
        return urlInfos;
    }

    /**
     * 是否是可以重试的错误
     */
    public final boolean isRetryableError(int errorCode) {
        // Only these eight codes count as retryable; any other code, including 0, returns false.
        switch (errorCode) {
            case -10612:
            case -10610:
            case -10609:
            case -10608:
            case -10605:
            case -10604:
            case -10603:
            case -10000:
                return true;
            default:
                return false;
        }
    }
}
