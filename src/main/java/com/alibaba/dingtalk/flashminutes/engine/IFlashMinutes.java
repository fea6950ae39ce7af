/*
 * Gives the pages one loaded minutes record: its services, each reached through a getter, and its
 * own keyword, translated keyword, link and attendee lists. The video bundle can be set or
 * replaced through either setter, and the text service reads the playback position from it for
 * subtitles.
 */
package com.alibaba.dingtalk.flashminutes.engine;

import com.alibaba.dingtalk.flashminutes.engine.export.IFlashMinutesExportService;
import com.alibaba.dingtalk.flashminutes.engine.featurestatus.IFlashMInutesSubFeatureStatusService;
import com.alibaba.dingtalk.flashminutes.engine.feedback.IFlashMinutesFeedBackService;
import com.alibaba.dingtalk.flashminutes.engine.highlight.IFlashMinutesHighlightFilterService;
import com.alibaba.dingtalk.flashminutes.engine.info.IFlashMinutesInfoService;
import com.alibaba.dingtalk.flashminutes.engine.permission.IFlashMinutesPermissionService;
import com.alibaba.dingtalk.flashminutes.engine.skipblank.IFlashMinutesSkipBlankSegmentService;
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService;
import com.alibaba.dingtalk.flashminutes.engine.translate.IFlashMinutesTranslateService;
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUserInfoModel;

import java.util.List;

import unnamed.DetailPluginInfo;
import unnamed.FlashMinutesServiceBase;

/** One loaded minutes record, as the engine hands it to the pages: its data and its services. */
public interface IFlashMinutes {
    IFlashMinutesExportService getExportService();

    IFlashMinutesFeedBackService getFeedBackService();

    DetailPluginInfo getFlashMinutesDetailPlugin();

    IFlashMinutesHighlightFilterService getHighlightService();

    IFlashMinutesInfoService getInfoService();

    List<String> getKeyWordsList();

    List<MinutesLinkModel> getLinks();

    void setLinks(List<MinutesLinkModel> links);

    IFlashMinutesPermissionService getPermissionService();

    /**
     * Its share info reads the record's identity through getUniqueInfo and its title through
     * getInfoService.
     */
    IFlashMinutesShareService getShareService();

    IFlashMinutesSkipBlankSegmentService getSkipBlankSegmentService();

    IFlashMinutesSpeakerFilterService getSpeakerFilterService();

    IFlashMInutesSubFeatureStatusService getSubFeatureStatusService();

    IFlashMinutesTextService getTextService();

    List<String> getTranslateKeyWordsList();

    IFlashMinutesTranslateService getTranslateSertvice();

    /**
     * The record's identity: its creator, task and org are read from it when sharing and renaming.
     */
    IFlashMinutesUniqueInfo getUniqueInfo();

    /**
     * The text service allows this to be null, and then shows no subtitle.
     */
    IFlashMinutesVideoBundleService getVideoBundleService();

    IFlashMinutesWordsDataProvider getWordsMarkDataService();

    void setKeyWordsList(List<String> keyWordsList);

    void setTranslateKeyWordsList(List<String> translateKeywordsList);

    void setVideoBundleService(IFlashMinutesVideoBundleService videoBundleService);

    void destroy();

    List<MinutesUserInfoModel> getAttendee();

    /** The same, for a service handed on as the engine's service base. */
    default void setVideoBundleService(FlashMinutesServiceBase videoBundleService) {
        // Only a base that also implements the video bundle interface is passed on; any other is
        // ignored. The cast picks the abstract overload, so the call does not come back into this
        // default.
        if (videoBundleService instanceof IFlashMinutesVideoBundleService) {
            setVideoBundleService((IFlashMinutesVideoBundleService) videoBundleService);
        }
    }
}
