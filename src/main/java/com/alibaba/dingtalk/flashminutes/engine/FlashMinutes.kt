/*
 * Builds one minutes record from a portal task model and holds the per-feature services that work
 * on it. The constructor picks a detail plugin configuration by a feature flag, gathers the link
 * list, and keeps the attendee and keyword data. It then constructs each service with a reference
 * back to this object, and only after that calls onCreate on each in a fixed order. The getters
 * hand out the services cast to their feature interfaces. destroy calls onDestroy on every service
 * and on the unique info, and clears only the words-mark reference.
 */
package com.alibaba.dingtalk.flashminutes.engine

import com.alibaba.dingtalk.flashminutes.engine.export.IFlashMinutesExportService
import com.alibaba.dingtalk.flashminutes.engine.featurestatus.IFlashMInutesSubFeatureStatusService
import com.alibaba.dingtalk.flashminutes.engine.feedback.IFlashMinutesFeedBackService
import com.alibaba.dingtalk.flashminutes.engine.highlight.IFlashMinutesHighlightFilterService
import com.alibaba.dingtalk.flashminutes.engine.info.FlashMinutesInfoServiceImpl
import com.alibaba.dingtalk.flashminutes.engine.info.IFlashMinutesInfoService
import com.alibaba.dingtalk.flashminutes.engine.permission.IFlashMinutesPermissionService
import com.alibaba.dingtalk.flashminutes.engine.skipblank.IFlashMinutesSkipBlankSegmentService
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.engine.translate.IFlashMinutesTranslateService
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUserInfoModel
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel

import unnamed.AppLogger
import unnamed.DetailPluginInfo
import unnamed.ExportServiceImpl
import unnamed.FeatureFlags
import unnamed.FlashMinutesFeedBackServiceImpl
import unnamed.FlashMinutesServiceBase
import unnamed.HighlightFilterServiceImpl
import unnamed.MinutesWordsMarkHandler
import unnamed.PermissionServiceImpl
import unnamed.SkipBlankSegmentServiceImpl
import unnamed.SpeakerFilterServiceImpl
import unnamed.SubFeatureStatusServiceImpl
import unnamed.TranslateServiceImpl
import unnamed.VideoBundleFactory

/**
 * idlModel is read only while the constructor runs and is not stored; mUniqueInfo is kept and
 * supplies the business type and the source for the detail plugin configuration.
 */
open class FlashMinutes(idlModel: PortalTaskModel?, private val mUniqueInfo: IFlashMinutesUniqueInfo) :
    IFlashMinutes {
    private var mDetailPlugin: DetailPluginInfo? = null
    private var mLinks: MutableList<MinutesLinkModel>? = null
    private var attendee: MutableList<MinutesUserInfoModel?>? = null
    private var keywordsList: MutableList<String?>? = null
    private var translateKeywordsList: MutableList<String?>? = null

    /**
     * Every service is stored as FlashMinutesServiceBase, so construction and teardown can drive
     * onCreate and onDestroy the same way for all of them; the typed getters recover each feature
     * interface with a safe cast.
     */
    private var mTextService: FlashMinutesServiceBase? = null
    private var mPermissionService: FlashMinutesServiceBase? = null
    private var mVideoBundleService: FlashMinutesServiceBase? = null
    private var mShareService: FlashMinutesServiceBase? = null
    private var mInfoService: FlashMinutesServiceBase? = null
    private var mMinutesSpeakerFilterService: FlashMinutesServiceBase? = null
    private var mWordsMarkDataService: FlashMinutesServiceBase? = null
    private var mFeedBackService: FlashMinutesServiceBase? = null
    private var mHighlightService: FlashMinutesServiceBase? = null
    private var mTranslateService: FlashMinutesServiceBase? = null
    private var mExportService: FlashMinutesServiceBase? = null
    private var mSkipBlankSegmentService: FlashMinutesServiceBase? = null
    private var mSubFeatureStatusService: FlashMinutesServiceBase? = null
    /**
     * as? returns null instead of throwing when the field is null or holds an object that does not
     * implement the requested interface; every service getter below follows this pattern.
     */
    override fun getExportService(): IFlashMinutesExportService? {
        return mExportService as? IFlashMinutesExportService
    }

    override fun getFeedBackService(): IFlashMinutesFeedBackService? {
        return mFeedBackService as? IFlashMinutesFeedBackService
    }

    override fun getFlashMinutesDetailPlugin(): DetailPluginInfo? {
        return mDetailPlugin
    }

    override fun getHighlightService(): IFlashMinutesHighlightFilterService? {
        return mHighlightService as? IFlashMinutesHighlightFilterService
    }

    override fun getInfoService(): IFlashMinutesInfoService? {
        return mInfoService as? IFlashMinutesInfoService
    }

    override fun getKeyWordsList(): MutableList<String?>? {
        return keywordsList
    }

    override fun getLinks(): MutableList<MinutesLinkModel>? {
        return mLinks
    }

    override fun setLinks(links: MutableList<MinutesLinkModel>?) {
        mLinks = links
    }

    override fun getPermissionService(): IFlashMinutesPermissionService? {
        return mPermissionService as? IFlashMinutesPermissionService
    }

    override fun getShareService(): IFlashMinutesShareService? {
        return mShareService as? IFlashMinutesShareService
    }

    override fun getSkipBlankSegmentService(): IFlashMinutesSkipBlankSegmentService? {
        return mSkipBlankSegmentService as? IFlashMinutesSkipBlankSegmentService
    }

    override fun getSpeakerFilterService(): IFlashMinutesSpeakerFilterService? {
        return mMinutesSpeakerFilterService as? IFlashMinutesSpeakerFilterService
    }

    override fun getSubFeatureStatusService(): IFlashMInutesSubFeatureStatusService? {
        return mSubFeatureStatusService as? IFlashMInutesSubFeatureStatusService
    }

    override fun getTextService(): IFlashMinutesTextService? {
        return mTextService as? IFlashMinutesTextService
    }

    override fun getTranslateKeyWordsList(): MutableList<String?>? {
        return translateKeywordsList
    }

    override fun getTranslateSertvice(): IFlashMinutesTranslateService? {
        return mTranslateService as? IFlashMinutesTranslateService
    }

    override fun getUniqueInfo(): IFlashMinutesUniqueInfo {
        return mUniqueInfo
    }

    override fun getVideoBundleService(): IFlashMinutesVideoBundleService? {
        return mVideoBundleService as? IFlashMinutesVideoBundleService
    }

    override fun getWordsMarkDataService(): IFlashMinutesWordsDataProvider? {
        return mWordsMarkDataService as? IFlashMinutesWordsDataProvider
    }

    /**
     * If the field is still null, a new list is created first. Otherwise the existing list is
     * cleared and refilled in place, so its contents are replaced but the list object itself is
     * kept. Right after construction that object may be the model's own keywords list.
     */
    override fun setKeyWordsList(keyWordsList: MutableList<String?>) {
        if (this.keywordsList == null) this.keywordsList = ArrayList()
        this.keywordsList?.clear()
        this.keywordsList?.addAll(keyWordsList)
    }

    /**
     * No null check is made here; the constructor always assigns an empty ArrayList to
     * translateKeywordsList, so this clears and refills that list.
     */
    override fun setTranslateKeyWordsList(translateKeywordsList: MutableList<String?>) {
        this.translateKeywordsList?.clear()
        this.translateKeywordsList?.addAll(translateKeywordsList)
    }

    /**
     * Only an instance of FlashMinutesServiceBase is accepted; any other value, including null,
     * leaves the current service in place. The old service gets onDestroy before the new one is
     * stored and gets onCreate, so the two never run at the same time.
     */
    override fun setVideoBundleService(videoBundleService: IFlashMinutesVideoBundleService?) {
        if (videoBundleService is FlashMinutesServiceBase) {
            this.mVideoBundleService?.onDestroy()
            this.mVideoBundleService = videoBundleService
            videoBundleService.onCreate()
        }
    }

    /**
     * Apart from the words-mark service, the fields keep their references after teardown, so the
     * getters still return the destroyed services.
     */
    override fun destroy() {
        mInfoService?.onDestroy()
        mTextService?.onDestroy()
        mPermissionService?.onDestroy()
        mVideoBundleService?.onDestroy()
        mShareService?.onDestroy()
        mWordsMarkDataService?.onDestroy()
        mWordsMarkDataService = null
        mMinutesSpeakerFilterService?.onDestroy()
        mFeedBackService?.onDestroy()
        mHighlightService?.onDestroy()
        mTranslateService?.onDestroy()
        mExportService?.onDestroy()
        if (mUniqueInfo != null) mUniqueInfo!!.onDestroy()
        mSkipBlankSegmentService?.onDestroy()
        mSubFeatureStatusService?.onDestroy()
    }

    /**
     * The property initializers above run first, so the nulls they assign are overwritten here.
     */
    init {
        // Both branches turn the unique info into the detail plugin and differ only in the
        // converter they call; the log line records which path was taken.
        if (FeatureFlags.isDetailConfigV2Enabled()) {
            AppLogger.log("convertFlashMinutesDetailConfigV2")
            mDetailPlugin = VideoBundleFactory.convertDetailConfigV2(mUniqueInfo)
        } else {
            AppLogger.log("convertFlashMinutesDetailConfig")
            mDetailPlugin = VideoBundleFactory.convertDetailConfig(mUniqueInfo)
        }

        val links: MutableList<MinutesLinkModel> = ArrayList()
        // Only meeting minutes get a leading document link. If both are present, docDetail is
        // added and mockDocDetail is not, so at most one of them is added, and it goes before the
        // model's own links. For example, a meeting with docDetail, mockDocDetail and two links
        // yields docDetail followed by those two links.
        if (mUniqueInfo!!.getBizType() == FlashMinutesBizType.Meeting) {
            // Links without a type default to "minutes"
            if (idlModel?.docDetail?.type == null && idlModel != null) {
                // The safe call skips the assignment when docDetail is null, so only an existing
                // detail with no type is changed.
                idlModel.docDetail?.type = "minutes"
            }
            if (idlModel?.mockDocDetail?.type == null && idlModel != null) {
                idlModel.mockDocDetail?.type = "minutes"
            }
            if (idlModel?.docDetail != null) {
                links.add(idlModel.docDetail)
            } else if (idlModel?.mockDocDetail != null) {
                links.add(idlModel.mockDocDetail)
            }
        }

        // Model links are appended for every business type. With a null model, mLinks ends up as
        // an empty list rather than null.
        if (idlModel != null && idlModel.links != null) {
            links.addAll(idlModel.links)
        }
        this.mLinks = links
        this.attendee = idlModel?.attendee
        // This stores a reference to the model's own list, or null when keywordsInfo or its
        // keywords are missing.
        this.keywordsList = idlModel?.keywordsInfo?.keywords
        this.translateKeywordsList = ArrayList()
        // Every service is built before any onCreate call, so during onCreate the other service
        // fields of this object are already set.
        this.mTextService = FlashMinutesTextServiceImpl(idlModel?.status, this)
        this.mPermissionService = PermissionServiceImpl(this)
        // If the factory result is not a FlashMinutesServiceBase, the field stays null and
        // getVideoBundleService returns null until setVideoBundleService supplies a suitable one.
        this.mVideoBundleService = VideoBundleFactory.createVideoBundleService(this, idlModel) as? FlashMinutesServiceBase
        this.mShareService = FlashMinutesShareServiceImpl(idlModel?.shareUrl, this)
        this.mInfoService =
            FlashMinutesInfoServiceImpl(this, VideoBundleFactory.convertInfo(idlModel))
        this.mMinutesSpeakerFilterService = SpeakerFilterServiceImpl(this)
        this.mWordsMarkDataService = MinutesWordsMarkHandler(this)
        this.mFeedBackService = FlashMinutesFeedBackServiceImpl(this)
        this.mHighlightService = HighlightFilterServiceImpl(this)
        this.mTranslateService = TranslateServiceImpl(this, idlModel?.sourceLang)
        this.mExportService = ExportServiceImpl(this)
        this.mSkipBlankSegmentService = SkipBlankSegmentServiceImpl(this)
        this.mSubFeatureStatusService = SubFeatureStatusServiceImpl(this)


        // The info service is created first here, while destroy tears it down first as well. The
        // remaining services follow roughly the same order in both methods.
        mInfoService?.onCreate()
        mTextService?.onCreate()
        mPermissionService?.onCreate()
        mVideoBundleService?.onCreate()
        mShareService?.onCreate()
        mWordsMarkDataService?.onCreate()
        mMinutesSpeakerFilterService?.onCreate()
        mFeedBackService?.onCreate()
        mHighlightService?.onCreate()
        mTranslateService?.onCreate()
        mExportService?.onCreate()
        mSkipBlankSegmentService?.onCreate()
        mSubFeatureStatusService?.onCreate()
    }

    override fun getAttendee(): MutableList<MinutesUserInfoModel?>? {
        return attendee
    }
}
