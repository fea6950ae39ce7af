/*
 * Shows one minutes record: it asks a presenter to load the record, then picks one layout from
 * no-rights, deleted, load-failed, violation and full content. For content it builds the player,
 * the controller, the title and a tabbed pager. After that it follows state held by the
 * FlashMinutesEngine singleton (translation, speaker separation, playback progress), local
 * broadcasts, and events from two light-app channels used by the Flutter tabs. Views are looked up
 * once in onCreate. refreshMinutesStatus, a view-interface override, adds per-record listeners
 * after each load, and onDestroy removes them, so each add needs its matching removal. The delayed
 * feedback runnable and the fullScreen flag are shared by the lifecycle methods, back handling and
 * broadcast handlers.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.dingtalkbase.widgets.indicator.PagerSlidingTabStrip
import com.alibaba.android.dingtalkui.dialog.DtDialogItemBuilder
import com.alibaba.android.dingtalkui.dialog.DtListDialogFragment
import com.alibaba.android.dingtalkui.widget.button.DtButton
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.feedback.FeedbackInterface
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.detail.activity.customview.ScrollControllViewPager
import com.alibaba.dingtalk.flashminutes.detail.attendee.FlashMinutesAttendeeBottomContainerFragment
import com.alibaba.dingtalk.flashminutes.detail.keywords.IKeyWordsTitleChangeListener
import com.alibaba.dingtalk.flashminutes.detail.link.FlashMinutesLinkFragment
import com.alibaba.dingtalk.flashminutes.detail.rights.FlashMinutesApplyRightsDialogFragment
import com.alibaba.dingtalk.flashminutes.detail.title.FlashMinutesDetailKeyWordsTitleFragment
import com.alibaba.dingtalk.flashminutes.detail.title.FlashMinutesDetailTitleFragment
import com.alibaba.dingtalk.flashminutes.detail.video.player.FlashMinutesMultiVideoPlayerFragment
import com.alibaba.dingtalk.flashminutes.detail.words.FlashMinutesWordRecordFragment
import com.alibaba.dingtalk.flashminutes.detail.words.feedback.FlashMinutesFeedBackContainerFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.NoAccessFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.plugin.FlashMinutesMoreOptionType
import com.alibaba.dingtalk.flashminutes.engine.speaker.FlashMinutesSeparateState
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.engine.translate.FlashMinutesTranslateState
import com.alibaba.dingtalk.flashminutes.engine.translate.IFlashMinutesTranslateService
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamUserModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphResponseModel
import com.alibaba.dingtalk.flutterinterface.FlutterInterface
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import com.alibaba.doraemon.utils.CommonUtils
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel
import com.google.android.material.appbar.AppBarLayout
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import unnamed.ActivityUiHelper
import unnamed.ActivityUtils
import unnamed.FlashMinutesAnalytics
import unnamed.AppLogger5
import unnamed.AttendeeProfileListener
import unnamed.ColorRes3
import unnamed.FlashMinutesFeatureFlags
import unnamed.FlashMinutesLogger
import unnamed.IdRes3
import unnamed.KeyValueStore
import unnamed.LayoutRes3
import unnamed.MainHandler2
import unnamed.MoreOptionRegistry
import unnamed.NoAccessDetailPlugin
import unnamed.NoPermissionDetailPlugin
import unnamed.NormalItemStyle
import unnamed.NumberParser
import unnamed.PlayerInstanceManager
import unnamed.PrimaryItemStyle
import unnamed.ResourceUtils
import unnamed.SpeakerSeparateHelper
import unnamed.StringRes2
import unnamed.StringUtils2
import unnamed.TranslatePanelController
import unnamed.VideoControllerFragmentFactory
import unnamed.VideoProgress
import unnamed.ViewUtils

/**
 * Declared open, with its three full-screen methods also open, so a subclass can change how the
 * layout switches between normal and full screen. It listens to the translate, translate-bar and
 * speaker-filter services, to light-app channel events as an IUniSubscriber, and to player
 * progress.
 */
open class FlashMinutesDetailActivity : DingtalkBaseActivity(), IKeyWordsTitleChangeListener,
    IFlashMinutesTranslateService.OnTranslateStateChangeListener,
    IFlashMinutesTranslateService.OnTranslateBarChangeListener,
    IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangeListener, IUniSubscriber, OnVideoPlayerListener,
    FlashMinutesDetailView {

    /**
     * 10,000 ms, used twice: as the post delay of the feedback runnable in showOfflineFeedBack and
     * showOnlineFeedBack, and as the shortest gap since lastActiveTime before showCommonFeedBack
     * shows its dialog on exit.
     */
    val feedbackDelayMillis = 10_000L
    /**
     * Built lazily on first use, which is normally the loadDetail call in onCreate. It holds this
     * activity as its view and is destroyed in onDestroy.
     */
    private val mPresenter: FlashMinutesDetailPresenter<FlashMinutesDetailActivity> by lazy { FlashMinutesDetailPresenter(this) }
    /**
     * Owns the translating dialog and the floating translate bar. onStateChanged and
     * onTranslateBarChanged drive it, and onDestroy dismisses its dialogs.
     */
    private val translatePanel = TranslatePanelController()
    /**
     * Built with this activity and released first in onDestroy. onSeparateStateChanged forwards
     * the NOT_START state to it.
     */
    private val speakerSeparateHelper = SpeakerSeparateHelper(this)
    /**
     * Fetched once when the activity is built and used only to publish target_lang and
     * exit_translate_model to the brief page. subscribeChannel and unsubscribeChannel look the
     * channel up again by the same id.
     */
    private val briefChannel =
        LightAppRuntimeReverseInterface.getInterfaceImpl()
            .getUniqueChannel("flashminutes-meeting-brief")
    /**
     * Channel to the chapter page. It carries target_lang, exit_translate_model and chapter_index
     * messages; the last one is published from onProgressChange.
     */
    private val chapterChannel =
        LightAppRuntimeReverseInterface.getInterfaceImpl()
            .getUniqueChannel("flashminutes-meeting-chapter")

    /**
     * Index of the chapter most recently published to the chapter page. It starts at -1, so the
     * first progress callback that falls inside any chapter always publishes.
     */
    private var currentChapterIndex = -1

    companion object {
        /**
         * Does nothing for a null context. Otherwise it logs the id, source and role, then
         * launches the detail screen with the params under the "detailParams" extra, which
         * onCreate and onNewIntent read back.
         */
        fun start(context: Context?, detailParams: FlashMinutesDetailParams) {
            if (context == null) {
                return
            }
            val minutesId = detailParams.minutesId
            val from = detailParams.from
            val userRole = detailParams.userRole
            FlashMinutesLogger.d(
                "FlashMinutesDetailActivity",
                "start: minutesId = [" + minutesId + "]," + "from = [" + from + "]," + "userRole = [" + userRole + "]"
            )
            // The fold-screen activity is used only when the feature flag is on and the device
            // reports a fold screen. Every other case launches this class.
            val intent: Intent = if (FlashMinutesFeatureFlags.isFoldScreenEnabled()) {
                if (ActivityUiHelper.isFoldScreen()) {
                    Intent(context, FlashMinutesFolderScreenActivity::class.java)
                } else {
                    Intent(context, FlashMinutesDetailActivity::class.java)
                }
            } else {
                Intent(context, FlashMinutesDetailActivity::class.java)
            }

            intent.putExtra("detailParams", detailParams)
            // A context that is not an Activity, such as the application context, has no task of
            // its own, so startActivity needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // With CLEAR_TOP, activities stacked above an existing instance in the task are
            // cleared, so repeated launches from inside the page do not pile up detail screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    private var videoPlayerContainer: FrameLayout? = null
    private var viewPager: ScrollControllViewPager? = null
    private var tabStrip: PagerSlidingTabStrip? = null
    private var noRightsLayout: View? = null
    private var alreadyApplyLayout: View? = null
    private var storageExpiredView: View? = null
    private var contentView: TextView? = null
    private var closeIconView: IconFontTextView? = null
    private var permissionListView: TextView? = null
    private var permissionMoreView: TextView? = null
    private var applyRightsButton: DtButton? = null
    private var alreadyPersonView: TextView? = null
    private var refreshContentView: TextView? = null
    private var applyAgainView: TextView? = null
    private var permissionItemView: TextView? = null
    private var deletedView: View? = null
    private var outOrgTipView: TextView? = null
    private var applyPermissionLayout: LinearLayout? = null
    private var loadFailView: View? = null
    private var refreshView: TextView? = null
    private var noRightsTextView: TextView? = null
    private var backView: View? = null
    private var endMinutesStatusView: View? = null
    private var endContentView: TextView? = null
    private var endActionView: TextView? = null
    private var violationView: View? = null
    private var titleFragment: FlashMinutesDetailTitleFragment? = null
    private var keyWordsTitleFragment: FlashMinutesDetailKeyWordsTitleFragment? = null
    private var applyRightsPersonView: TextView? = null
    private var applyRightsView: TextView? = null
    private var titleContainer: FrameLayout? = null
    private var wordRecordFragment: FlashMinutesWordRecordFragment? = null
    private var intelligentMeetingFragment: Fragment? = null
    private var intelligentChapterFragment: Fragment? = null
    private var noteFragment: Fragment? = null
    private var translateViewContainer: FrameLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var controllerContainer: FrameLayout? = null
    /**
     * True from the first showKeyWordsTitle call until exitKeyWordSearchMode. It makes sure the
     * player is hidden and the app bar collapsed only once per search session.
     */
    private var keyWordsSearching = false
    /**
     * Replaced wholesale in onAttendeesLoaded. getFirstAttendeeName and loadAttendeeInfo read it,
     * and the member ids of its entries feed the profile request.
     */
    private var attendeeUsers: MutableList<MinutesEamUserModel> = ArrayList()
    /**
     * Filled from the contact chooser broadcast. Its first id becomes the operator of a permission
     * apply and the user whose nick is shown.
     */
    private var chosenUserIds: LongArray? = null

    private var receiver: BroadcastReceiver? = null
    /**
     * Set to this in onCreate. showSeparateTipDialog builds its dialog from it and shows nothing
     * while it is null.
     */
    private var hostActivity: AppCompatActivity? = null
    private var multiVideoPlayerFragment: FlashMinutesMultiVideoPlayerFragment? = null
    private var detailParams: FlashMinutesDetailParams? = null
    /**
     * Set to the current time whenever refreshMinutesStatus schedules feedback. It stays 0 if
     * feedback was never scheduled, so showCommonFeedBack sees a gap far larger than
     * feedbackDelayMillis.
     */
    private var lastActiveTime = 0L
    /**
     * Snapshot of the engine's record taken in refreshMinutesStatus. Channel handlers, the
     * separation callback and exitKeyWordSearchMode read it, while most other methods ask the
     * engine directly.
     */
    private var flashMinutes: IFlashMinutes? = null
    /**
     * Set by enterFullScreen and enterFullScreenLive and cleared by exitFullScreen. onBackPressed
     * and the feedback runnable read it.
     */
    private var fullScreen = false

    /**
     * Chapter start positions sent by the chapter page under getStartTimeList. onProgressChange
     * does nothing while it is null or empty.
     */
    private var chapterStartTimes: JSONArray? = null

    /**
     * Returns null when no chooser result has arrived or the array is empty. For example, [42, 7]
     * yields 42.
     */
    private fun getFirstChosenUserId(): Long? {
        if (chosenUserIds == null) {
            return null
        }
        if (chosenUserIds!!.isNotEmpty()) {
            return chosenUserIds!![0]
        }
        return null
    }

    /**
     * Limits the speaker-separation tip to one showing per activity instance, even when several
     * filter broadcasts arrive.
     */
    private var separateTipShown = false
    /**
     * Built once by scheduleFeedBack. onDestroy removes it from the main handler so it cannot fire
     * after the page is gone.
     */
    private var feedbackRunnable: Runnable? = null
    /**
     * Kept so setViewPager can remove the previous listener before adding a new one when the tabs
     * are rebuilt after a reload.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var lastSeekPosition = -1L

    /**
     * Also passed as the page argument of every custom analytics event this class commits.
     */
    override fun getPageName(): String {
        return "FlashMinutes_Details"
    }

    override fun getPageSpmCnt(): String {
        return "a2q4r.b86128677"
    }

    /**
     * If FlashMinutesAnalytics returns null, null is returned and no page args are reported.
     */
    override fun getPageArgs(): Map<String, String>? {
        var pageArgs = FlashMinutesAnalytics.createPageArgs()
        val minutesId = detailParams?.minutesId
        val from = detailParams?.from
        if (pageArgs != null) {
            // The values come from detailParams and are null if analytics asks for page args
            // before onCreate has read the intent extra.
            pageArgs["details_id"] = minutesId
            pageArgs["from"] = from
        }
        return pageArgs
    }

    /**
     * Fetches the profile asynchronously; a null uid does nothing. On success the nick goes into
     * the permission list view and also into the permission service's permissionNick, which the
     * already-notified toast and the already-applied view read later.
     */
    private fun loadUserName(uid: Long?) {
        if (uid != null) {
            ContactInterface.getInterfaceImpl().getUserProfile(
                NumberParser.parseLong(uid.toString()),
                object : ApiEventListener<UserProfileObject> {
                    override fun onDataReceived(userProfileObject: UserProfileObject?) {
                        permissionListView?.text = userProfileObject?.nick
                        FlashMinutesEngine.getInstance().flashMinutes?.permissionService?.permissionNick =
                            userProfileObject?.nick
                    }

                    // Failures are only logged, and the permission list keeps whatever text it
                    // already had.
                    override fun onException(code: String, reason: String) {
                        FlashMinutesLogger.d("FlashMinutesDetailActivity", "[getUserName] code:" + code + ",reason:" + reason)
                    }

                    override fun onProgress(progress: Any, percent: Int) {

                    }
                })
        }
    }


    /**
     * Builds the Flutter page link for the meeting brief tab. f_query carries "uuid=<uuid>"
     * URL-encoded, and appendQueryParameter then encodes that value once more. For example, uuid
     * abc ends up in the link as f_query=uuid%253Dabc. A missing uuid gives "uuid=". If encoding
     * throws, the bare page link without f_query is used.
     */
    fun createIntelligentMeetingFragment(): Fragment? {
        var intelligentUri =
            Uri.parse("dingtalk://dingtalkclient/page/flutter?f_page=flash_minutes_intelligent_meeting_minutes")
        try {
            val builder = intelligentUri.buildUpon()
            val uuid = flashMinutes?.uniqueInfo?.uuid
            builder.appendQueryParameter(
                "f_query",
                URLEncoder.encode(StringUtils2.concat("uuid=", uuid ?: ""), "UTF-8")
            )

            intelligentUri = builder.build()
        } catch (e: UnsupportedEncodingException) {
            FlashMinutesLogger.d("FlashMinutesDetailActivity", CommonUtils.getStackMsg(e))
        }

        // The Flutter bridge may return null. The tab setup methods add the fragment to the pager
        // only when it is non-null.
        return FlutterInterface.getInstance().getFlutterFragment(this, intelligentUri.toString())
    }

    /**
     * Same link building as the brief tab, but for the intelligent chapter page. setupDefaultTabs
     * adds it only when the intelligent flag is on.
     */
    fun createIntelligentChapterFragment(): Fragment? {
        var intelligentUri =
            Uri.parse("dingtalk://dingtalkclient/page/flutter?f_page=flash_minutes_intelligent_chapter")
        try {
            val builder = intelligentUri.buildUpon()
            val uuid = flashMinutes?.uniqueInfo?.uuid
            builder.appendQueryParameter(
                "f_query",
                URLEncoder.encode(StringUtils2.concat("uuid=", uuid ?: ""), "UTF-8")
            )
            intelligentUri = builder.build()
        } catch (e: UnsupportedEncodingException) {
            FlashMinutesLogger.d("FlashMinutesDetailActivity", CommonUtils.getStackMsg(e))
        }

        return FlutterInterface.getInstance().getFlutterFragment(this, intelligentUri.toString())
    }

    /**
     * Same link building for the note page, which setupAudioTabs places last among the audio tabs.
     */
    fun createNoteFragment(): Fragment? {
        val noteUri = Uri.parse("dingtalk://dingtalkclient/page/flutter?f_page=flash_minutes_note")
        var loadUrl = noteUri
        try {
            val builder = loadUrl.buildUpon()
            val uuid = flashMinutes?.uniqueInfo?.uuid
            builder.appendQueryParameter(
                "f_query",
                URLEncoder.encode(StringUtils2.concat("uuid=", uuid ?: ""), "UTF-8")
            )
            loadUrl = builder.build()
        } catch (e: UnsupportedEncodingException) {
            FlashMinutesLogger.d("FlashMinutesDetailActivity", CommonUtils.getStackMsg(e))
        }

        return FlutterInterface.getInstance().getFlutterFragment(this, loadUrl.toString())
    }

    /**
     * An empty list gives "" rather than null. Otherwise it returns the first attendee's name,
     * which may itself be null.
     */
    fun getFirstAttendeeName(): String? {
        if (attendeeUsers.isNullOrEmpty()) {
            return ""
        }
        return attendeeUsers[0].name
    }

    /**
     * Hides the load-failed layout first so the two states do not overlap. The no.permission
     * broadcast tells the other parts of the page to act as if there is no access.
     */
    override fun showDeletedView() {
        loadFailView?.visibility = View.GONE
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.flash.minutes.no.permission"))
        deletedView?.visibility = View.VISIBLE
        FlashMinutesAnalytics.commitCustomEvent(pageName, "flash_minutes_detail_deleted")
    }

    /**
     * True for uploaded audio and for any record whose origin biz type is offline.
     * updateRemainDays uses it to decide whether the expired banner appears at zero remaining
     * days.
     */
    fun isOfflineAudio(): Boolean {
        val flashMinutes = FlashMinutesEngine.getInstance().flashMinutes

        val uniqueInfo = flashMinutes?.uniqueInfo
        if (uniqueInfo?.bizType == FlashMinutesBizType.Upload && uniqueInfo.mediaType == "audio") {
            return true
        }
        if (OfflineFlashMinutesBizType.isOfflineBizType(uniqueInfo?.originBizType)) {
            return true
        }
        return false
    }

    fun isCreatorCurrentUser(): Boolean {
        val flashMinutes = FlashMinutesEngine.getInstance().flashMinutes
        // Compares the creator id as a string with the current uid turned into a string. A missing
        // record or creator never matches, so this returns false and every feedback path stops.
        if (flashMinutes?.uniqueInfo?.creatorUid != UserEngineInterface.getInterfaceImpl().getCurrentUid().toString()) {
            FlashMinutesLogger.d("FlashMinutesDetailActivity", "creator not current user")
            return false
        }
        return true
    }

    /**
     * With no attendees loaded it queries the permission users again through requestEamPermission.
     * Otherwise it fetches the profiles of every attendee's member id through
     * AttendeeProfileListener.
     */
    private fun loadAttendeeInfo() {
        val uids = ArrayList<Long>()
        for (item in attendeeUsers) {
            uids.add(item.memberId)
        }
        if (attendeeUsers.isEmpty()) {
            requestEamPermission()
        } else {
            ContactInterface.getInterfaceImpl().getUserProfiles(uids, AttendeeProfileListener(this))
        }
    }

    /**
     * Registers one local receiver for the page's actions. It is called once from onCreate, and
     * onDestroy unregisters it through unregisterLocalReceiver.
     */
    fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.workapp.choose.people.from.contact")
        intentFilter.addAction("com.flash.minutes.show.attendinfo")
        intentFilter.addAction("com.flash.minutes.show.feedback")
        intentFilter.addAction("com.flash_minutes_send_apply")
        intentFilter.addAction("com.flash.minutes.filter.speaker.show.dialog")
        intentFilter.addAction("com.flash.minutes.to.normal.screen.by.rotation")
        intentFilter.addAction("com.flash.minutes.to.full.screen.by.rotation")
        intentFilter.addAction("com.flash.minutes.to.full.screen.by.rotation.live")
        intentFilter.addAction("com.flash.minutes.m3u8.ready")
        intentFilter.addAction("com.flash.minutes.update_viewpager")

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) {
                    return
                }
                val action = intent.action
                // The nick of the first chosen user loads asynchronously. The empty-text check
                // below therefore still sees the old text and fills in the first attendee's name
                // until the nick arrives.
                if ("com.workapp.choose.people.from.contact" == action) {
                    chosenUserIds = intent.getLongArrayExtra("choose_user_ids")
                    if (chosenUserIds?.isNotEmpty() == true) {
                        loadUserName(getFirstChosenUserId())
                    }
                    if (permissionListView?.text.isNullOrEmpty()) {
                        permissionListView?.text = getFirstAttendeeName()
                    }
                } else if ("com.flash.minutes.show.attendinfo" == action) {
                    val dialogFragment = FlashMinutesAttendeeBottomContainerFragment()
                    dialogFragment.show(
                        supportFragmentManager,
                        "FlashMinutesAttendeeBottomContainerFragment"
                    )
                } else if ("com.flash.minutes.show.feedback" == action) {
                    // The score defaults to 0 when the sender left it out, and it is handed to the
                    // feedback container as its "score" argument.
                    val score = intent.getIntExtra("score", 0)
                    val feedbackFragment = FlashMinutesFeedBackContainerFragment()
                    val args = Bundle()
                    args.putInt("score", score)
                    feedbackFragment.arguments = args
                    feedbackFragment.show(
                        supportFragmentManager,
                        "FlashMinutesFeedBackContainerFragment"
                    )
                } else if ("com.flash_minutes_send_apply" == action) {
                    val orgId = flashMinutes?.uniqueInfo?.orgId
                    val taskId = flashMinutes?.uniqueInfo?.taskId
                    // The apply type defaults to 2. Types 0, 1 and 2 map to policy ids 2, 3 and 4,
                    // each with its own tip text. Any other type leaves policyId at -1, so no
                    // apply is sent, but the buttons below are still wired and the already-applied
                    // layout is still shown.
                    val type = intent.getIntExtra("key_send_apply", 2)

                    // policy ids: 2 = edit, 3 = download, 4 = view
                    var policyId = -1L
                    var tipText = ""
                    if (type == 0) {
                        policyId = 2L
                        tipText = getString(StringRes2.dt_flash_minutes_edit_rights_note)
                    } else if (type == 1) {
                        policyId = 3L
                        tipText = getString(StringRes2.dt_flash_minutes_view_download)
                    } else if (type == 2) {
                        policyId = 4L
                        tipText = getString(StringRes2.dt_flash_minutes_view_rights_note)
                    }
                    if (policyId != -1L) {
                        // The apply names the current user as the member, the first chosen user as
                        // operator (null if no one was chosen) and the record's creator as
                        // taskCreator.
                        val eamPermissionModel = MinutesEamPermissionModel()
                        eamPermissionModel.orgId = orgId
                        eamPermissionModel.memberId = UserEngineInterface.getInterfaceImpl().getCurrentUid()
                        eamPermissionModel.memberType = "USER"
                        eamPermissionModel.taskId = taskId
                        eamPermissionModel.policyId = policyId
                        eamPermissionModel.operatorUid = getFirstChosenUserId()
                        val flashMinutes = FlashMinutesEngine.getInstance().flashMinutes
                        eamPermissionModel.taskCreator = flashMinutes?.uniqueInfo?.creatorUid
                        mPresenter.sendPermissionApply(eamPermissionModel)
                        permissionItemView?.text = tipText
                    }
                    // Clicking refresh reloads the same detail params, so the page can move from
                    // the already-applied state to content once access is granted.
                    refreshContentView?.setOnClickListener {
                        FlashMinutesLogger.d("FlashMinutesDetailActivity", "refreshContent button onClick")
                        mPresenter.loadDetail(detailParams)
                    }
                    // Shows the nick stored by loadUserName or onAttendeesLoaded as the person the
                    // apply went to.
                    alreadyPersonView?.run {
                        val permissionNick =
                            FlashMinutesEngine.getInstance().flashMinutes?.permissionService?.permissionNick
                        setText(permissionNick)
                    }
                    applyAgainView?.run {
                        setOnClickListener {
                            FlashMinutesLogger.d("FlashMinutesDetailActivity", "applyAgain button onClick")
                            val dialogFragment = FlashMinutesApplyRightsDialogFragment()
                            dialogFragment.showDialog(
                                supportFragmentManager,
                                "FlashMinutesDetailActivity", false
                            )
                            // Stores the already-applied person's text as the nick again. The safe
                            // cast yields null whenever the view's text is not a String.
                            FlashMinutesEngine.getInstance().flashMinutes?.permissionService?.permissionNick =
                                alreadyPersonView?.text as? String
                        }

                    }
                    // Visible from here until refreshMinutesStatus finds access and hides it.
                    alreadyApplyLayout?.visibility = View.VISIBLE
                } else if ("com.flash.minutes.filter.speaker.show.dialog" == action) {
                    // The tip appears only while the stored flag is false (its default) and the
                    // record has finished recording. showSeparateTipDialog also limits it to one
                    // showing per instance.
                    val isShow = KeyValueStore.getBoolean("flash_minutes_sp_separate", false)

                    if (!isShow) {
                        detailParams?.let {
                            if (it.isRecordFinish) {
                                showSeparateTipDialog()
                            }
                        }

                    }
                } else if ("com.flash.minutes.to.full.screen.by.rotation" == action) {
                    enterFullScreen()
                } else if ("com.flash.minutes.to.normal.screen.by.rotation" == action) {
                    exitFullScreen()
                } else if ("com.flash.minutes.m3u8.ready" == action) {
                    mPresenter.loadDetail(detailParams)
                } else if ("com.flash.minutes.to.full.screen.by.rotation.live" == action) {
                    enterFullScreenLive()
                }
            }
        }

        // The receiver was assigned just above, so the non-null assertion always holds here.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, intentFilter)
    }

    /**
     * Callback for the presenter's keyword search. When the model has no data nothing changes.
     * Otherwise old marks are cleared, the hits are stored under the keyword, and the keyword
     * title is shown with the hit count. The false passed to updateIndex is the same direction
     * flag lastKeyWords uses.
     */
    override fun onKeyWordsSearched(keyword: String, model: MinutesSearchParagraphResponseModel?) {
        if (model?.data == null) {
            return
        }
        keyWordsTitleFragment?.setTitleText(keyword)
        wordRecordFragment?.wordsDataProvider?.clearKeyWordsMark()
        wordRecordFragment?.wordsDataProvider?.putKeyWordList(keyword, model.data)
        wordRecordFragment?.wordsDataProvider?.updateKeyWordList(keyword)
        showKeyWordsTitleFragment(keyword)
        keyWordsTitleFragment?.updateIndex(wordRecordFragment?.wordsDataProvider?.getKeyWordsCount(), false)
    }

    /**
     * A keyword already cached in the provider is only re-marked and shown. An unknown one goes to
     * the presenter, whose result arrives in onKeyWordsSearched.
     */
    override fun showKeyWordsTitle(content: String) {
        keyWordsTitleFragment?.setTitleText(content)
        if (wordRecordFragment?.wordsDataProvider?.hasExistKeyWords(content) == true) {
            wordRecordFragment?.wordsDataProvider?.startKeyWordsMark(content)
            showKeyWordsTitleFragment(content)
            keyWordsTitleFragment?.updateIndex(wordRecordFragment?.wordsDataProvider?.getKeyWordsCount(), false)
        } else {
            mPresenter.searchKeyWords(content)
        }
        // Only the first search of a session hides the player and collapses the app bar.
        // exitKeyWordSearchMode undoes both.
        if (!keyWordsSearching) {
            keyWordsSearching = true
            ViewUtils.setVisibility(videoPlayerContainer, View.GONE)
            appBarLayout?.setExpanded(false)

        }
    }

    /**
     * The index moves before the list scrolls, with false for the previous hit here and true for
     * the next hit in nextKeyWords.
     */
    override fun lastKeyWords() {
        keyWordsTitleFragment?.updateIndex(wordRecordFragment?.wordsDataProvider?.getKeyWordsCount(), false)
        wordRecordFragment?.wordsDataProvider?.scrollToLastKeyWords()
    }

    override fun nextKeyWords() {
        keyWordsTitleFragment?.updateIndex(wordRecordFragment?.wordsDataProvider?.getKeyWordsCount(), true)
        wordRecordFragment?.wordsDataProvider?.scrollToNextKeyWords()
    }

    /**
     * One attendee: that name is shown and the "more" view hidden. Several: the creator's nick is
     * loaded, "more" is shown, and tapping the list loads all attendee profiles.
     */
    override fun onAttendeesLoaded(result: List<MinutesEamUserModel>) {
        attendeeUsers.clear()
        attendeeUsers.addAll(result)
        if (attendeeUsers.size == 1) {
            permissionListView?.text = getFirstAttendeeName()
            ViewUtils.setVisibility(permissionMoreView, View.GONE)
        } else {
            val creatorUid = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.creatorUid
            if (creatorUid != null) {
                loadUserName(creatorUid.toLong())
            }

            ViewUtils.setVisibility(permissionMoreView, View.VISIBLE)
            permissionListView?.setOnClickListener {
                loadAttendeeInfo()
            }
        }
        // In the several-attendee case the creator's nick has not arrived yet, so this stores the
        // earlier text. loadUserName overwrites permissionNick itself when the nick comes in.
        FlashMinutesEngine.getInstance().flashMinutes?.permissionService?.permissionNick =
            permissionListView?.text as? String
    }

    /**
     * The multi-video case is checked first. With both flags on and full screen active, the player
     * fragment leaves full screen and the live back.to.normal broadcast is not sent.
     */
    override fun onBackPressed() {
        if (FlashMinutesFeatureFlags.isMultiVideoEnabled() && fullScreen) {
            multiVideoPlayerFragment?.getVideoPlayerFragment()?.exitFullScreen()
            exitFullScreen()
        } else if (FlashMinutesFeatureFlags.isLiveFullScreenEnabled() && fullScreen) {
            LocalBroadcastManager.getInstance(ResourceUtils.getAppContext())
                .sendBroadcast(Intent("com.flash.minutes.back.to.normal"))
            exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The order matters. Views are found before anything uses them, the system UI state is saved
     * before full screen can hide the bars, and the receiver is registered before loadDetail, so
     * broadcasts sent while the detail loads are received.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes3.activity_flash_minutes_detail_v2)
        videoPlayerContainer = findViewById(IdRes3.video_player_container)
        viewPager = findViewById(IdRes3.viewpager_content_view)
        tabStrip = findViewById(IdRes3.tab_layout_view)
        noRightsLayout = findViewById<View>(IdRes3.no_rights_view_layout)
        alreadyApplyLayout = findViewById(IdRes3.already_apply_view_layout)
        outOrgTipView = findViewById(IdRes3.tv_out_org_tip)
        deletedView = findViewById(IdRes3.deleted_view_layout)
        loadFailView = findViewById(IdRes3.load_fail_view_layout)
        refreshView = findViewById(IdRes3.tv_refresh)
        translateViewContainer = findViewById(IdRes3.translate_view_layout)
        storageExpiredView = findViewById(IdRes3.storage_expired_container)
        contentView = findViewById(IdRes3.tv_content)
        closeIconView = findViewById(IdRes3.icon_close)
        permissionListView = findViewById(IdRes3.tv_permission_list)
        permissionMoreView = findViewById(IdRes3.tv_permission_more)
        applyRightsButton = findViewById(IdRes3.apply_rights_button_send)
        applyRightsPersonView = findViewById(IdRes3.tv_apply_rights_person)
        alreadyPersonView = findViewById(IdRes3.tv_already_person)
        refreshContentView = findViewById(IdRes3.tv_refresh_content)
        applyAgainView = findViewById(IdRes3.tv_apply_again)
        permissionItemView = findViewById(IdRes3.tv_permmison_item)
        noRightsTextView = findViewById(IdRes3.tv_no_rights)
        applyPermissionLayout = findViewById(IdRes3.apply_permission_layout)
        controllerContainer = findViewById(IdRes3.video_player_controller_container)
        endMinutesStatusView = findViewById(IdRes3.end_minutes_status_layout)
        endContentView = findViewById(IdRes3.tv_end_content)
        endActionView = findViewById(IdRes3.tv_end_action)
        violationView = findViewById(IdRes3.violation_view_layout)
        backView = findViewById(IdRes3.tv_back)
        titleContainer = findViewById(IdRes3.title_container)
        // Swiping starts enabled. The brief channel's dragItem and dragItemDone events turn it off
        // and on.
        viewPager?.canScroll = true

        // Saves the decor view's current system UI visibility so it can be restored after full
        // screen hides the bars.
        ActivityUiHelper.saveSystemUiVisibility(window.decorView.systemUiVisibility)
        // Null when the extra is missing or of another type. loadDetail then receives null.
        detailParams = intent.getSerializableExtra("detailParams") as? FlashMinutesDetailParams
        closeIconView?.setOnClickListener {
            storageExpiredView?.visibility = View.GONE
        }
        hostActivity = this
        refreshView?.setOnClickListener {
            mPresenter.loadDetail(detailParams)
        }
        applyRightsView = findViewById<TextView>(IdRes3.tv_apply_rights)
        registerReceiver()
        applyRightsView?.visibility = View.VISIBLE
        // For a record from another org, refreshMinutesStatus has already changed this button's
        // text to "back" and finish() is called. ActivityUtils.canOperate must allow it before the
        // apply dialog is shown.
        applyRightsView?.setOnClickListener {
            val isSameOrg = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.isSameOrg
            if (isSameOrg == false) {
                finish()
            }
            FlashMinutesLogger.d("FlashMinutesDetailActivity", "applyRights button onClick")
            if (ActivityUtils.canOperate(this)) {
                val dialogFragment = FlashMinutesApplyRightsDialogFragment()
                dialogFragment.showDialog(
                    supportFragmentManager,
                    "FlashMinutesDetailActivity", false
                )
            }
        }

        // Shows the engine's title or the default string before any data arrives, and resets the
        // engine's translate state to Default before loading starts.
        setupTitle()
        FlashMinutesEngine.getInstance()
            .flashMinutes?.translateSertvice?.setTranslateState(
                FlashMinutesTranslateState.Default
            )

        mPresenter.loadDetail(detailParams)
        backView?.setOnClickListener {
            onBackPressed()
        }
        // The screen stays on for as long as the page lives; onDestroy turns this off.
        ActivityUtils.setKeepScreenOn(this, true)
        // Seven subscriptions: four on the brief channel and three on the chapter channel.
        // onDestroy unsubscribes the same seven under the same flag.
        if (FlashMinutesFeatureFlags.isIntelligentEnabled()) {
            subscribeChannel("flashminutes-meeting-brief", "clickItem")
            subscribeChannel("flashminutes-meeting-brief", "dragItem")
            subscribeChannel("flashminutes-meeting-brief", "dragItemDone")
            subscribeChannel("flashminutes-meeting-chapter", "clickChapterItem")
            subscribeChannel("flashminutes-meeting-chapter", "getStartTimeList")
            subscribeChannel("flashminutes-meeting-chapter", "intelligentChapterStatus")
            subscribeChannel("flashminutes-meeting-brief", "intelligentMeetingStatus")
        }
    }

    /**
     * Teardown runs in this order. Channel and play listeners are removed, the exit feedback is
     * offered, and the pending feedback runnable is cancelled so it cannot fire later. Then the
     * receiver, players, presenter and service listeners go, and the engine record is destroyed
     * only after its listeners are detached.
     */
    override fun onDestroy() {
        speakerSeparateHelper.release()
        if (FlashMinutesFeatureFlags.isIntelligentEnabled()) {
            unsubscribeChannel("flashminutes-meeting-brief", "clickItem")
            unsubscribeChannel("flashminutes-meeting-brief", "dragItem")
            unsubscribeChannel("flashminutes-meeting-brief", "dragItemDone")
            // Matches the addVideoPlayListener call that refreshMinutesStatus makes under the same
            // flag.
            FlashMinutesEngine.getInstance().flashMinutes?.videoBundleService?.selectedVideo?.removeVideoPlayListener(
                this
            )
            unsubscribeChannel("flashminutes-meeting-chapter", "clickChapterItem")
            unsubscribeChannel("flashminutes-meeting-chapter", "getStartTimeList")
            unsubscribeChannel("flashminutes-meeting-chapter", "intelligentChapterStatus")
            unsubscribeChannel("flashminutes-meeting-brief", "intelligentMeetingStatus")
        }

        // Runs before the runnable is removed, so a creator who leaves at least ten seconds after
        // scheduling still gets the common feedback prompt.
        showCommonFeedBack()
        feedbackRunnable?.let {
            MainHandler2.getHandler().removeCallbacks(it)
        }
        unregisterLocalReceiver()

        PlayerInstanceManager.releaseAll()
        mPresenter.destroy()
        val engine = FlashMinutesEngine.getInstance()
        engine.flashMinutes?.translateSertvice?.removeTraslateStateChangeListener(this)
        engine.flashMinutes?.speakerFilterService?.removeSeparateStateChangeListener(this)
        engine.flashMinutes?.translateSertvice?.removeTranslateBarStateChangeListener(this)
        translatePanel.dismissDialogs()
        wordRecordFragment?.wordsDataProvider?.onProviderDestroy()
        storageExpiredView?.visibility = View.GONE

        // Destroys the engine's current record, so any later engine lookup from this page finds
        // whatever record the engine holds afterwards.
        engine.flashMinutes?.destroy()
        ActivityUtils.setKeepScreenOn(this, false)

        // Clears the shared more-option registry once this page no longer needs its entries.
        MoreOptionRegistry.getInstance().clear()
        super.onDestroy()
    }

    /**
     * Reuses the existing views and fragments. It only swaps the params, hides the expired banner,
     * resets the title and reloads.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        storageExpiredView?.visibility = View.GONE
        detailParams = intent?.getSerializableExtra("detailParams") as? FlashMinutesDetailParams
        setupTitle()
        mPresenter.loadDetail(detailParams)
    }

    override fun refreshMinutesStatus() {
        // Clears any violation or load-failed state from an earlier load before the new status is
        // applied.
        ViewUtils.setVisibility(violationView, View.GONE)
        loadFailView?.visibility = View.GONE
        updateSearchBarState()
        updateVideoControllerVisibility()
        showEndMinutesTip()
        // The field is a var, so it cannot be smart-cast. The local copy below makes the
        // NoAccessFlashMinutes branch type-safe.
        flashMinutes = FlashMinutesEngine.getInstance().flashMinutes
        val flashMinutes = flashMinutes
        // No access: the no-rights layout is shown and the content tabs and player are not built.
        if (flashMinutes is NoAccessFlashMinutes) {
            ViewUtils.setVisibility(noRightsLayout, View.VISIBLE)
            // Only an explicit false counts as another org; a null isSameOrg takes the same-org
            // path. In the other-org case both apply layouts are hidden, the apply button becomes
            // "back", and the org tip is shown, naming the org when its name is non-empty.
            if (flashMinutes.uniqueInfo.isSameOrg == false) {
                ViewUtils.setVisibility(alreadyApplyLayout, View.GONE)
                ViewUtils.setVisibility(applyPermissionLayout, View.GONE)
                applyRightsView?.run {
                    text = getString(StringRes2.at_back)
                }
                ViewUtils.setVisibility(outOrgTipView, View.VISIBLE)

                val orgName = flashMinutes.uniqueInfo.orgName
                if (!StringUtils2.isEmpty(orgName)) {
                    outOrgTipView?.text = getString(
                        StringRes2.dt_flash_minutes_org_no_permission_tip, orgName
                    )
                }
            }
            // Live replay records, whether viewed by the anchor or by the audience, offer no apply
            // option at all.
            if (flashMinutes.uniqueInfo.bizType == FlashMinutesBizType.LiveReplayByAnchor
                || flashMinutes.uniqueInfo.bizType == FlashMinutesBizType.LiveReplayByAudience
            ) {
                ViewUtils.setVisibility(applyPermissionLayout, View.GONE)
                ViewUtils.setVisibility(applyRightsView, View.GONE)
            }
            // Tells other parts of the page there is no permission, then asks the presenter for
            // the record's permission users.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.flash.minutes.no.permission"))
            requestEamPermission()
        } else {
            // Even with access, the detail plugin may be a no-permission or no-access kind. The
            // broadcast tells listeners which case holds.
            if (flashMinutes?.flashMinutesDetailPlugin is NoPermissionDetailPlugin
                || this.flashMinutes?.flashMinutesDetailPlugin is NoAccessDetailPlugin
            ) {
                AppLogger5.log("not end config has no permission")
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.flash.minutes.no.permission"))
            } else {
                AppLogger5.log("not end config has permission")
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.flash.minutes.has.permission"))
            }
            ViewUtils.setVisibility(alreadyApplyLayout, View.GONE)
            ViewUtils.setVisibility(noRightsLayout, View.GONE)

            // Only with the multi-video flag is the player fragment kept in a field, which
            // onBackPressed needs to take it out of full screen. Without the flag the same
            // fragment type is placed without a reference.
            if (FlashMinutesFeatureFlags.isMultiVideoEnabled()) {
                val playerFragment = FlashMinutesMultiVideoPlayerFragment()
                multiVideoPlayerFragment = playerFragment
                supportFragmentManager.beginTransaction()
                    .replace(IdRes3.video_player_container, playerFragment).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(IdRes3.video_player_container, FlashMinutesMultiVideoPlayerFragment())
                    .commitAllowingStateLoss()
            }

            // The controller fragment comes from the factory and is placed in its own container,
            // separate from the player.
            supportFragmentManager.beginTransaction()
                .replace(IdRes3.video_player_controller_container, VideoControllerFragmentFactory.create())
                .commitAllowingStateLoss()
            // With the audio tab flag, only a mediaType of exactly "video" gets the default tabs.
            // Audio, other types and null get the audio tabs.
            if (FlashMinutesFeatureFlags.isAudioTabEnabled()) {
                if (this.flashMinutes?.uniqueInfo?.mediaType == "video") {
                    AppLogger5.log("showVideoFragment")
                    setupDefaultTabs()
                } else {
                    AppLogger5.log("showAudioFragment")
                    setupAudioTabs()
                }
            } else {
                setupDefaultTabs()
            }

            // Added on each access load and removed in onDestroy. The engine then calls
            // onStateChanged, onTranslateBarChanged and onSeparateStateChanged.
            FlashMinutesEngine.getInstance()
                .flashMinutes?.translateSertvice?.addTraslateStateChangeListener(this)
            FlashMinutesEngine.getInstance()
                .flashMinutes?.translateSertvice?.addTranslateBarStateChangeListener(this)
            FlashMinutesEngine.getInstance()
                .flashMinutes?.speakerFilterService?.addSeparateStateChangeListener(this)
            // Progress callbacks from the selected video drive chapter highlighting in
            // onProgressChange.
            if (FlashMinutesFeatureFlags.isIntelligentEnabled()) {
                FlashMinutesEngine.getInstance().flashMinutes?.videoBundleService?.selectedVideo?.addVideoPlayListener(
                    this
                )
            }

            // The remaining storage days decide the expiry banner; see updateRemainDays for each
            // value.
            updateRemainDays(FlashMinutesEngine.getInstance().flashMinutes?.infoService?.info?.remainDays)

            // In every branch of the when below, scheduleFeedBack is called and lastActiveTime
            // becomes the current time, whatever the origin biz type or status.
            if (FlashMinutesFeatureFlags.isFeedbackEnabled()) {
                FlashMinutesEngine.getInstance().flashMinutes?.let {
                    val uniqueInfo = it.uniqueInfo
                    lastActiveTime = when {
                        (uniqueInfo?.originBizType == FlashMinutesBizType.LiveReplayByAnchor.type) -> {
                            val originalStatus = uniqueInfo?.status
                            if (originalStatus == 26) {
                                scheduleFeedBack(it)
                                ActivityUtils.now()
                            } else {
                                scheduleFeedBack(it)
                                ActivityUtils.now()
                            }
                        }
                        (uniqueInfo?.originBizType == FlashMinutesBizType.LiveReplayByAudience.type) -> {
                            val originalStatus = uniqueInfo?.status
                            if (originalStatus == 26) {
                                scheduleFeedBack(it)
                                ActivityUtils.now()
                            } else {
                                scheduleFeedBack(it)
                                ActivityUtils.now()
                            }
                        }
                        else -> {
                            scheduleFeedBack(it)
                            ActivityUtils.now()
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only for offline origin biz types. If the detail plugin has no end tip, it may ask the
     * presenter to end the record and hides the banner. Otherwise it shows the tip and, when the
     * plugin offers one, an action button that also calls handleEndMinutes.
     */
    fun showEndMinutesTip() {

        val flashMinutes = FlashMinutesEngine.getInstance().flashMinutes

        val uniqueInfo = flashMinutes?.uniqueInfo

        if (!OfflineFlashMinutesBizType.isOfflineBizType(uniqueInfo?.originBizType)) {
            FlashMinutesLogger.d("FlashMinutesDetailActivity", "showEndMinutesTip not offlineFlashMinutes")
            return
        }

        FlashMinutesEngine.getInstance().flashMinutes?.flashMinutesDetailPlugin?.let { detailPlugin ->
            val fmService = FlashMinutesEngine.getInstance()
            if (detailPlugin.getEndTip().isNullOrEmpty()) {
                if (fmService.flashMinutes is FlashMinutes) {
                    val status = fmService.flashMinutes?.uniqueInfo?.status
                    // The status is compared as a string. A null status becomes "null", which
                    // never equals "4", so handleEndMinutes is called in that case too.
                    if ("4" != status.toString()) {
                        mPresenter.handleEndMinutes()
                    }
                }
                ViewUtils.setVisibility(endMinutesStatusView, View.GONE)
            } else {
                endContentView?.text = detailPlugin.getEndTip()
                if (detailPlugin.hasEndAction()) {
                    endActionView?.text = detailPlugin.getEndActionText()
                    ViewUtils.setVisibility(endActionView, View.VISIBLE)
                    endActionView?.setOnClickListener {
                        mPresenter.handleEndMinutes()
                    }
                }
                ViewUtils.setVisibility(endMinutesStatusView, View.VISIBLE)
            }
            // Logged once for each offline record that has a detail plugin, whichever branch ran.
            FlashMinutesAnalytics.commitCustomEvent(pageName, "flash_minutes_detail_simplify_status")
        }
    }

    /**
     * Sends no.permission before showing the failure layout, so other parts of the page stop
     * acting as if content were available.
     */
    override fun showLoadFailed() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.flash.minutes.no.permission"))
        loadFailView?.visibility = View.VISIBLE
        FlashMinutesAnalytics.commitCustomEvent(pageName, "flash_minutes_detail_load_failed")
    }

    /**
     * Called from onDestroy. It needs the feedback flag, the creator as current user, and at least
     * feedbackDelayMillis since lastActiveTime. For example, scheduled at 1,000,000 ms: leaving at
     * 1,004,000 is only 4,000 ms later, so nothing shows, while leaving at 1,012,000 opens the
     * dialog with push type "130".
     */
    fun showCommonFeedBack() {
        if (!FlashMinutesFeatureFlags.isFeedbackEnabled()) {
            return
        }
        if (!isCreatorCurrentUser()) {
            return
        }
        if (ActivityUtils.now() - lastActiveTime >= feedbackDelayMillis) {
            FlashMinutesLogger.d("FlashMinutesDetailActivity", "showFlashMinutesCommonFeedBack")
            val taskId = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.taskId
            // A missing task id is passed as the string "null".
            showFeedbackDialog(taskId.toString(), "130")
        }
    }

    /**
     * Forwards the push type and task id to the shared NPS feedback entry, with an empty string as
     * the third argument and a fresh callback object.
     */
    private fun showFeedbackDialog(taskId: String, pushType: String) {
        FeedbackInterface.getInstance().showNpsFeedback(
            pushType,
            taskId,
            "",
            FlashMinutesDetailActivityFeedbackCallback()
        )
    }

    /**
     * Creator only. The runnable is built once and reused, so it keeps the n from the first call;
     * later calls post it again in place of a pending one. When it fires, it stops if the
     * transcript is empty, the speaker filter dialog is showing, separation is running, live full
     * screen is on, or (with the intelligent flag) a sub-feature still blocks NPS.
     */
    fun scheduleFeedBack(minutes: IFlashMinutes?) {
        if (!isCreatorCurrentUser()) {
            return
        }
        if (feedbackRunnable == null) {
            feedbackRunnable = Runnable runnable@{
                val flashMinutes = FlashMinutesEngine.getInstance().flashMinutes
                val service = flashMinutes?.textService
                // No text service, or an empty transcript, means there is nothing to rate, so the
                // runnable returns without a dialog.
                if (service == null || service.isTextEmpty()) {
                    return@runnable
                }

                // Both values come from the record passed in on the first call, not from the
                // engine's current record.
                val isFilterSpeakerFragementDialogShowing =
                    minutes?.speakerFilterService?.getIsDialogShowing() == true
                val isSpeakerSeparating =
                    minutes?.speakerFilterService?.separateState == FlashMinutesSeparateState.SEPARATING
                if (isFilterSpeakerFragementDialogShowing || isSpeakerSeparating) {
                    FlashMinutesLogger.d("FlashMinutesDetailActivity", "filterSpeakerFragment isShowing")
                    return@runnable
                }

                if (FlashMinutesFeatureFlags.isLiveFullScreenEnabled() && fullScreen) {
                    AppLogger5.logWithTag("FlashMinutesDetailActivity", "is fullScreen")
                    return@runnable
                }
                if (FlashMinutesFeatureFlags.isIntelligentEnabled()) {
                    val subFeatureStatusService = minutes?.subFeatureStatusService
                    if (subFeatureStatusService != null && !subFeatureStatusService.getCanPopupNps()) {
                        AppLogger5.log("part of function is loading")
                        return@runnable
                    }
                }

                showFeedbackDialog(
                    minutes?.uniqueInfo?.taskId.toString(),
                    "151"
                )
            }
        }
        // A null uniqueInfo leaves the runnable built but not posted. Both branches cancel any
        // pending post and repost after feedbackDelayMillis, so the dialog comes 10 s after the
        // latest call.
        val uniqueInfo = minutes?.uniqueInfo
        if (uniqueInfo != null) {
            if (uniqueInfo.isOfflineFlashMinutes) {
                showOfflineFeedBack()
            } else {
                showOnlineFeedBack()
            }
        }
    }

    /**
     * Drops the plain title fragment reference and reuses one keyword title fragment. It passes
     * the keyword and the hit count as a string, which is "null" when there is no provider, then
     * swaps it into the title container.
     */
    fun showKeyWordsTitleFragment(keyword: String) {
        titleFragment = null
        if (keyWordsTitleFragment == null) {
            keyWordsTitleFragment = FlashMinutesDetailKeyWordsTitleFragment()
        }
        val args = Bundle()
        args.putString("key_keywords_title", keyword)
        args.putString(
            "key_keyword_count", wordRecordFragment?.wordsDataProvider?.getKeyWordsCount().toString()
        )
        keyWordsTitleFragment?.run {
            arguments = args
            setKeywordCount(wordRecordFragment?.wordsDataProvider?.getKeyWordsCount())
            supportFragmentManager.beginTransaction()
                .replace(IdRes3.title_container, this)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Cancels any pending post of the runnable before reposting, so at most one copy is queued.
     * With no runnable built this does nothing.
     */
    fun showOfflineFeedBack() {
        FlashMinutesLogger.d("FlashMinutesDetailActivity", "showOfflineFeedBack")
        feedbackRunnable?.let {
            MainHandler2.getHandler().removeCallbacks(it)
            MainHandler2.getHandler().postDelayed(it, feedbackDelayMillis)
        }
    }

    /**
     * Same cancel-then-repost as the offline path, with the same 10 s delay.
     */
    fun showOnlineFeedBack() {
        FlashMinutesLogger.d("FlashMinutesDetailActivity", "showOnlineFeedBack")
        feedbackRunnable?.let {
            MainHandler2.getHandler().removeCallbacks(it)
            MainHandler2.getHandler().postDelayed(it, feedbackDelayMillis)
        }
    }

    /**
     * Tab order follows list order: word record, meeting brief, link when shown, then note. Unlike
     * setupDefaultTabs, the brief tab here does not depend on the intelligent flag.
     */
    fun setupAudioTabs() {
        val fragmentList = mutableListOf<Fragment>()
        wordRecordFragment = FlashMinutesWordRecordFragment()
        // tab_show_bar is set only when the fragment already carries an arguments Bundle. A
        // fragment without one gets no flag.
        wordRecordFragment?.let { fragment ->
            fragment.arguments?.let {
                it.putBoolean("tab_show_bar", true)
                fragment.arguments = it
            }
        }

        wordRecordFragment?.let { fragmentList.add(it) }

        intelligentMeetingFragment = createIntelligentMeetingFragment()
        intelligentMeetingFragment?.let {
            it.arguments?.let { bundler ->
                bundler.putBoolean("tab_show_bar", true)
                it.arguments = bundler
            }
        }
        AppLogger5.log("add IntelligentMeetingMinutesFragment")
        intelligentMeetingFragment?.let { fragmentList.add(it) }

        // This value is true exactly when the plugin answers false to isShowLinkTab(). Then the
        // tab strip is hidden and no link tab is added. A missing plugin gives false, so the link
        // tab is shown.
        val isShowLink =
            FlashMinutesEngine.getInstance().flashMinutes?.flashMinutesDetailPlugin?.isShowLinkTab() == false
        if (isShowLink) {
            tabStrip?.visibility = View.GONE
        } else {
            tabStrip?.visibility = View.VISIBLE
            linkFragment = FlashMinutesLinkFragment()
            linkFragment?.arguments?.let {
                it.putBoolean("tab_show_bar", false)
                linkFragment?.arguments = it
            }

            linkFragment?.let { fragmentList.add(it) }
            linkFragment?.refresh()
        }

        // The note fragment is always attempted for audio and is added last when the Flutter
        // bridge returns one.
        noteFragment = createNoteFragment()
        noteFragment?.arguments?.let {
            it.putBoolean("tab_show_bar", false)
            noteFragment?.arguments = it
        }
        AppLogger5.log("add NoteFragment")
        noteFragment?.let { fragmentList.add(it) }
        // Rebuilding the adapter replaces all earlier tabs, so each reload starts again from the
        // first tab.
        setViewPager(fragmentList)
    }

    /**
     * Rebuilt, and refreshed right away, whenever the link tab is included in either tab setup.
     */
    private var linkFragment: FlashMinutesLinkFragment? = null

    /**
     * With the intelligent flag and the link tab, there are four pages: word record, brief,
     * chapter, link. With neither, only the word record page remains.
     */
    fun setupDefaultTabs() {
        val fragmentList = mutableListOf<Fragment>()
        wordRecordFragment = FlashMinutesWordRecordFragment()
        wordRecordFragment?.let { fragment ->
            fragment.arguments?.let {
                it.putBoolean("tab_show_bar", true)
                fragment.arguments = it
            }
        }
        wordRecordFragment?.let { fragmentList.add(it) }

        // The brief and chapter Flutter tabs exist only under the intelligent flag. That matches
        // the channel subscriptions made in onCreate.
        if (FlashMinutesFeatureFlags.isIntelligentEnabled()) {
            intelligentMeetingFragment = createIntelligentMeetingFragment()
            intelligentMeetingFragment?.let {
                it.arguments?.let { bundler ->
                    bundler.putBoolean("tab_show_bar", true)
                    it.arguments = bundler
                }
            }
            AppLogger5.log("add IntelligentMeetingMinutesFragment")
            intelligentMeetingFragment?.let { fragmentList.add(it) }

            intelligentChapterFragment = createIntelligentChapterFragment()
            intelligentChapterFragment?.let {
                it.arguments?.let { bundler ->
                    bundler.putBoolean("tab_show_bar", true)
                    it.arguments = bundler
                }
            }
            AppLogger5.log("add IntelligentChapterFragment")
            intelligentChapterFragment?.let { fragmentList.add(it) }
        }

        // Same inverted meaning as in setupAudioTabs: true hides the tab strip and leaves out the
        // link tab.
        val isShowLink =
            FlashMinutesEngine.getInstance().flashMinutes?.flashMinutesDetailPlugin?.isShowLinkTab() == false
        if (isShowLink) {
            tabStrip?.visibility = View.GONE
        } else {
            tabStrip?.visibility = View.VISIBLE
            linkFragment = FlashMinutesLinkFragment()
            linkFragment?.arguments?.let {
                it.putBoolean("tab_show_bar", false)
                linkFragment?.arguments = it
            }

            linkFragment?.let { fragmentList.add(it) }
            linkFragment?.refresh()
        }
        setViewPager(fragmentList)
    }

    fun setViewPager(listFragment: List<Fragment>) {
        // A new adapter is built for every call, and the tab strip is bound to the pager again
        // afterwards.
        val pagerAdapter = FlashMinutesDetailPagerAdapter(listFragment, supportFragmentManager)
        viewPager?.adapter = pagerAdapter
        tabStrip?.setTextColorSeletor(ColorRes3.flash_minutes_detail_tab_selector)
        tabStrip?.setViewPager(viewPager)
        tabStrip?.setCurrentItem(0)

        // With the flag on there are at most five pages, and a limit of 4 keeps every page alive.
        // Without it there are at most two default tabs, and a limit of 2 also keeps both. Flutter
        // tabs are therefore not rebuilt on swipe.
        if (FlashMinutesFeatureFlags.isIntelligentEnabled()) {
            viewPager?.offscreenPageLimit = 4
        } else {
            viewPager?.offscreenPageLimit = 2
        }
        viewPager?.adapter?.notifyDataSetChanged()
        // Removing the earlier listener stops repeated calls from stacking up duplicate
        // page-change logs.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                FlashMinutesLogger.d(
                    "FlashMinutesDetailActivity",
                    "onPageSelected: " + listFragment.getOrNull(position)?.javaClass?.simpleName
                )
            }
        }
        pageChangeListener = listener
        viewPager?.addOnPageChangeListener(listener)
    }

    /**
     * Offers three choices: try now (primary style), not now, and do not ask again.
     * SpeakerSeparateTipItemClickListener handles the answer. The dialog cannot be cancelled, so
     * the user must pick one.
     */
    private fun showSeparateTipDialog() {
        if (separateTipShown) {
            FlashMinutesLogger.d("FlashMinutesDetailActivity", "separate tip dialog has show")
            return
        }
        val builders: MutableList<DtDialogItemBuilder> = mutableListOf()
        val tryNow = DtDialogItemBuilder(this).setStyle(PrimaryItemStyle())
            .setContentText(ResourceUtils.getString(StringRes2.dt_try_it_now))
        builders.add(tryNow)

        val notTryNow = DtDialogItemBuilder(this).setStyle(NormalItemStyle())
            .setContentText(ResourceUtils.getString(StringRes2.dt_flash_minutes_not_try_now))
        builders.add(notTryNow)


        val noMorePrompt = DtDialogItemBuilder(this).setStyle(NormalItemStyle())
            .setContentText(ResourceUtils.getString(StringRes2.dt_flash_minutes_ask_no_more))
        builders.add(noMorePrompt)

        val builder = hostActivity?.let {
            DtListDialogFragment.Builder(
                it,
                it.supportFragmentManager
            )
        }
        val listDialog = builder?.setTitle(ResourceUtils.getString(StringRes2.dt_flash_minutes_filter_speaker_dialog_title))
            ?.setMessage(ResourceUtils.getString(StringRes2.dt_flash_minutes_filter_speaker_dialog_content))
            ?.setItems(builders, SpeakerSeparateTipItemClickListener)
        // Without a way to dismiss it, the user has to choose one of the three items before going
        // on.
        listDialog?.setCancelable(false)
        builder?.show()
        separateTipShown = true
    }

    /**
     * Only three states act. NOT_START goes to the helper, SEPARATING is broadcast, and SUCCESS
     * shows a toast, moves the stored state to SEPARATED and broadcasts separate.done. Every other
     * state is ignored.
     */
    override fun onSeparateStateChanged(
        oldState: FlashMinutesSeparateState,
        newState: FlashMinutesSeparateState
    ) {
        FlashMinutesLogger.d("FlashMinutesDetailActivity", " onSeparateStateChanged : $newState")
        when (newState) {
            FlashMinutesSeparateState.NOT_START -> {
                speakerSeparateHelper.onSeparateNotStart()
            }
            FlashMinutesSeparateState.SEPARATING -> {
                LocalBroadcastManager.getInstance(ResourceUtils.getAppContext())
                    .sendBroadcast(Intent("com.flash.minutes.separating"))
            }
            FlashMinutesSeparateState.SUCCESS -> {
                DtToastTool.showToast(
                    ResourceUtils.getString(StringRes2.dt_flash_minutes_speaker_info_already_update),
                    Toast.LENGTH_SHORT
                )
                // Moving the state to SEPARATED right after SUCCESS keeps the success toast and
                // broadcast from repeating for the same result.
                flashMinutes?.speakerFilterService?.separateState = FlashMinutesSeparateState.SEPARATED
                LocalBroadcastManager.getInstance(ResourceUtils.getAppContext())
                    .sendBroadcast(Intent("com.flash.minutes.separate.done"))
            }
            else -> {

            }
        }
    }

    /**
     * Engine translate-state callback that keeps the dialog, the floating bar, the word record
     * fragment and the Flutter tabs in step.
     */
    override fun onStateChanged(
        oldState: FlashMinutesTranslateState,
        newState: FlashMinutesTranslateState
    ) {
        when (newState) {
            FlashMinutesTranslateState.Translating -> {
                translatePanel.showTranslatingDialog(supportFragmentManager)
                wordRecordFragment?.onTranslating()
            }
            // On success, both Flutter pages get the chosen language key under target_lang, with a
            // null key if no language is set. Keyword search is closed, translate mode and the bar
            // are switched on, and the floating bar is shown.
            FlashMinutesTranslateState.TranslateSuccess -> {
                val engine = FlashMinutesEngine.getInstance()
                val translateService = engine.flashMinutes?.translateSertvice
                val language = translateService?.currentLanguage
                if (FlashMinutesFeatureFlags.isIntelligentEnabled()) {
                    val briefArgs = JSONObject()
                    briefArgs["target_lang"] = language?.langKey
                    briefChannel.publish("target_lang", false, briefArgs)
                    val chapterArgs = JSONObject()
                    chapterArgs["target_lang"] = language?.langKey
                    chapterChannel.publish("target_lang", false, chapterArgs)
                }

                translatePanel.dismissDialogs()
                exitKeyWordSearchMode()
                FlashMinutesEngine.getInstance()
                    .flashMinutes?.translateSertvice?.enableTranslateBarShowState()
                FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.setTranslateMode(true)
                FlashMinutesEngine.getInstance()
                    .flashMinutes?.translateSertvice?.setTranslateBarShowState(true)
                translatePanel.showTranslateFloat(this, translateViewContainer)
            }

            // An error only closes the translating dialog and clears the chosen language.
            // Translate mode and the results already shown stay as they were.
            FlashMinutesTranslateState.TranslateError -> {
                translatePanel.dismissDialogs()
                val translateService = FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice
                translateService?.setCurrentLanguage(null)
            }
            // Exit undoes the success path: the search is closed, the bar hidden, the mode turned
            // off, the language cleared, the results removed, and both Flutter pages told to leave
            // translate mode.
            FlashMinutesTranslateState.TranslateExit -> {
                exitKeyWordSearchMode()
                translatePanel.hideFloatLayout(translateViewContainer)
                FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.setTranslateMode(false)
                FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice?.setCurrentLanguage(null)
                wordRecordFragment?.clearTranslateResult()
                wordRecordFragment?.exitTranslateMode()
                if (FlashMinutesFeatureFlags.isIntelligentEnabled()) {
                    briefChannel.publish(
                        "exit_translate_model",
                        false,
                        JSONObject()
                    )
                    chapterChannel.publish(
                        "exit_translate_model",
                        false,
                        JSONObject()
                    )
                }

            }

            // Cancel clears any partial results and the language but leaves translate mode and the
            // floating bar unchanged.
            FlashMinutesTranslateState.TranslateCancel -> {
                wordRecordFragment?.clearTranslateResult()
                val translateService = FlashMinutesEngine.getInstance().flashMinutes?.translateSertvice
                translateService?.setCurrentLanguage(null)
            }
            else -> {

            }
        }
    }

    /**
     * Ends a keyword session. The flag is cleared, the keyword title is dropped so the next search
     * builds a new one, the plain title is restored, marks are cleared and the app bar expands.
     */
    override fun exitKeyWordSearchMode() {
        keyWordsSearching = false
        keyWordsTitleFragment = null
        setupTitle()
        wordRecordFragment?.resetKeyWordsMode()
        wordRecordFragment?.wordsDataProvider?.clearKeyWordsMark()
        appBarLayout?.setExpanded(true)
        // The player comes back only if the detail plugin explicitly allows it; a missing plugin
        // keeps it hidden.
        val isShowVideoPlayer =
            flashMinutes?.flashMinutesDetailPlugin?.isShowVideoPlayer() == true
        if (isShowVideoPlayer) {
            ViewUtils.setVisibility(videoPlayerContainer, View.VISIBLE)
        }
    }

    /**
     * Builds a new title fragment on every call. The title is the engine's record title or the
     * default detail string, and the minutes id comes from detailParams.
     */
    fun setupTitle() {
        titleFragment = FlashMinutesDetailTitleFragment()
        val engine = FlashMinutesEngine.getInstance().flashMinutes
        val args = Bundle()
        args.putString("detail_title", engine?.infoService?.info?.title ?: ResourceUtils.getString(
            StringRes2.dt_flash_minutes_detail))
        args.putString("minutesId", detailParams?.minutesId)
        titleFragment?.run {
            arguments = args
            supportFragmentManager.beginTransaction()
                .replace(IdRes3.title_container, this)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Finds the chapter that holds the current position and publishes its index only when it
     * changes. For start times [0, 60000, 120000]: position 75000 gives 1, and 130000 gives 2 (the
     * last chapter). A position before the first start, such as 1000 with [5000, ...], publishes
     * nothing.
     */
    override fun onProgressChange(progress: VideoProgress) {
        val startTimeList = chapterStartTimes?.toList()
        val position = progress.getCurrentPosition()
        if (startTimeList.isNullOrEmpty()) {
            return
        } else {
            val size = startTimeList.size
            var startIndex = 0
            // Each entry is read as a Number and cut to Int. The loop goes on only while the
            // position has reached the current chapter's start.
            while (startIndex < size && position >= (startTimeList[startIndex] as Number).toInt()) {
                val currentIndex = startIndex + 1
                // A next start exists: the position belongs to this chapter only if it is before
                // that start, and the method then returns.
                if (currentIndex <= startTimeList.size - 1) {
                    if (position < (startTimeList[currentIndex] as Number).toInt()) {
                        if (currentChapterIndex != startIndex) {
                            val jo = JSONObject()
                            jo["chapter_index"] = startIndex
                            chapterChannel.publish("chapter_index", false, jo)
                            currentChapterIndex = startIndex
                        }
                        return
                    }
                } else if (currentChapterIndex != startIndex) {
                    val jo = JSONObject()
                    jo["chapter_index"] = startIndex
                    chapterChannel.publish("chapter_index", false, jo)
                    currentChapterIndex = startIndex
                }
                startIndex = currentIndex
            }
        }
    }

    /**
     * Play state, speed, full-screen and click callbacks are not used; only progress matters here,
     * for chapter sync.
     */
    override fun onVideoPlayStateChange(state: OnVideoPlayerListener.VideoPlayState) {
    }

    override fun onVideoPlaySpeedRateChanged(speedRate: IVideoPlayerController.SpeedRate) {
    }

    override fun onVideoPlayFullscreenChanged(fullscreen: Boolean) {
    }

    override fun onVideoPlayClick() {
    }

    /**
     * Left empty: this activity shows no loading indicator of its own.
     */
    override fun showLoading() {

    }

    /**
     * Hides the title, controller, pager, tabs and system bars, then asks for landscape and gives
     * the player container the whole screen.
     */
    open fun enterFullScreen() {
        fullScreen = true
        val statusBarHolder =
            findViewById<View>(getImmersiveStatusBarPlaceholderId())
        ViewUtils.setVisibility(titleContainer, View.GONE)
        ViewUtils.setVisibility(controllerContainer, View.GONE)
        ViewUtils.setVisibility(viewPager, View.GONE)
        ViewUtils.setVisibility(tabStrip, View.GONE)
        ActivityUiHelper.showSystemBars(window.decorView, false)
        // The new size swaps the sides measured at call time. Measured 1080 wide and 2340 high in
        // portrait, the container becomes 2340 wide and 1080 high for landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        val videoLayoutParams = videoPlayerContainer?.layoutParams as ViewGroup.MarginLayoutParams
        videoLayoutParams.topMargin = 0
        videoLayoutParams.height = ActivityUiHelper.getScreenWidth(this)
        videoLayoutParams.width = ActivityUiHelper.getScreenHeight(this)
        ViewUtils.setVisibility(statusBarHolder, View.GONE)
    }

    /**
     * Live variant: the same views are hidden, but the orientation stays as it is, so the
     * container simply takes the current screen width and height.
     */
    open fun enterFullScreenLive() {
        fullScreen = true
        val statusBarHolder =
            findViewById<View>(getImmersiveStatusBarPlaceholderId())
        ViewUtils.setVisibility(titleContainer, View.GONE)
        ViewUtils.setVisibility(controllerContainer, View.GONE)
        ViewUtils.setVisibility(viewPager, View.GONE)
        ViewUtils.setVisibility(tabStrip, View.GONE)
        ActivityUiHelper.showSystemBars(window.decorView, false)
        val videoLayoutParams = videoPlayerContainer?.layoutParams as ViewGroup.MarginLayoutParams
        videoLayoutParams.topMargin = 0
        videoLayoutParams.height = ActivityUiHelper.getScreenHeight(this)
        videoLayoutParams.width = ActivityUiHelper.getScreenWidth(this)
        ViewUtils.setVisibility(statusBarHolder, View.GONE)
    }

    /**
     * Restores all hidden views and the system bars, asks for portrait, and gives the player a
     * fixed 208 dp height.
     */
    open fun exitFullScreen() {
        fullScreen = false
        val statusBarHolder =
            findViewById<View>(getImmersiveStatusBarPlaceholderId())
        ViewUtils.setVisibility(titleContainer, View.VISIBLE)
        ViewUtils.setVisibility(controllerContainer, View.VISIBLE)
        ViewUtils.setVisibility(viewPager, View.VISIBLE)
        ViewUtils.setVisibility(tabStrip, View.VISIBLE)
        ActivityUiHelper.showSystemBars(window.decorView, true)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        val videoLayoutParams = videoPlayerContainer?.layoutParams as ViewGroup.MarginLayoutParams
        videoLayoutParams.height = ActivityUtils.dp2px(this@FlashMinutesDetailActivity, 208.0F)
        // Takes the shorter screen side, so the width is right even if the metrics still show
        // landscape. Measured 2340 by 1080, the width becomes 1080.
        videoLayoutParams.width =
            if (ActivityUiHelper.getScreenHeight(this) > ActivityUiHelper.getScreenWidth(this)) ActivityUiHelper.getScreenWidth(this) else ActivityUiHelper.getScreenHeight(
                this
            )
        ViewUtils.setVisibility(statusBarHolder, View.VISIBLE)
    }

    /**
     * Routes channel events by view id and event name; any other id, a null event, or an unknown
     * event does nothing. The integers are read with fastjson's getIntValue, which gives 0 for a
     * missing key. A missing startTime or beginTime therefore seeks to 0, and a null payload does
     * nothing.
     */
    override fun handleEvent(
        viewId: String?,
        eventName: String?,
        isCallback: Boolean,
        eventToken: String?,
        payload: JSONObject?
    ) {
        if (viewId == "flashminutes-meeting-chapter" && eventName != null) {
            when (eventName) {
                "getStartTimeList" -> {
                    // Posted to the main handler, so chapterStartTimes is written on the main
                    // thread.
                    MainHandler2.getHandler().post {
                        val startTimes = payload?.getJSONArray("startTimeList")
                        this.chapterStartTimes = startTimes
                    }
                }
                "intelligentChapterStatus" -> {
                    // Records the chapter page's status and then has the service recompute
                    // getCanPopupNps, which the feedback runnable checks before it shows NPS.
                    payload?.getIntValue("intelligentChapterStatus")
                        ?.let { flashMinutes?.subFeatureStatusService?.setIntelligentChapterStatus(it);flashMinutes?.subFeatureStatusService?.setCanPopupNps() }
                }
                "clickChapterItem" -> {
                    // Seeks the selected video to the chapter's start, in the same units the
                    // chapter page sent.
                    MainHandler2.getHandler().post {
                        val seekPosition = payload?.getIntValue("startTime")
                        val selectedVideo = flashMinutes?.videoBundleService?.selectedVideo
                        seekPosition?.let { selectedVideo?.seekTo(it) }
                    }
                }
                else -> {

                }
            }
        } else if (viewId == "flashminutes-meeting-brief" && eventName != null) {
            when (eventName) {
                "clickItem" -> {
                    MainHandler2.getHandler().post {
                        val seekPosition = payload?.getIntValue("beginTime")
                        val selectedVideo = flashMinutes?.videoBundleService?.selectedVideo
                        seekPosition?.let { selectedVideo?.seekTo(it) }
                    }
                }
                "dragItem" -> {
                    // While an item is being dragged in the brief page, the pager's canScroll is
                    // off. dragItemDone turns it back on.
                    viewPager?.canScroll = false
                }
                "dragItemDone" -> {
                    viewPager?.canScroll = true
                }
                "intelligentMeetingStatus" -> {
                    payload?.getIntValue("intelligentMeetingStatus")
                        ?.let { flashMinutes?.subFeatureStatusService?.setIntelligentMeetingStatus(it);flashMinutes?.subFeatureStatusService?.setCanPopupNps() }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Looks the channel up again on each call and subscribes only if it exists. The returned
     * channel is not used by the callers in this class.
     */
    fun subscribeChannel(viewId: String, eventName: String): IUniqueChannel? {
        val channel = LightAppRuntimeReverseInterface.getInterfaceImpl()
            .getUniqueChannel(viewId)
        channel?.subscribe(eventName, true, this)
        return channel
    }

    /**
     * Unsubscribes this activity from one event and does nothing if the channel cannot be found.
     */
    fun unsubscribeChannel(viewId: String, eventName: String) {
        val channel = LightAppRuntimeReverseInterface.getInterfaceImpl()
            .getUniqueChannel(viewId)
        channel?.unsubscribe(eventName, this)
    }

    /**
     * Does nothing if registerReceiver never ran.
     */
    fun unregisterLocalReceiver() {
        if (null == receiver) {
            return
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
    }

    /**
     * Engine callback that shows or hides the floating translate bar inside
     * translateViewContainer.
     */
    override fun onTranslateBarChanged(show: Boolean) {
        if (show) {
            translatePanel.showTranslateFloat(this, translateViewContainer)
        } else {
            translatePanel.hideFloatLayout(translateViewContainer)
        }
    }

    /**
     * The toast is the notice string followed by the stored nick. A null nick is appended as the
     * text "null".
     */
    override fun showAlreadyNoticeToast() {
        val permissionNick = FlashMinutesEngine.getInstance().flashMinutes?.permissionService?.permissionNick
        DtToastTool.showToast(
            StringBuilder().append(getString(StringRes2.dt_flash_minutes_already_notice)).append(permissionNick)
                .toString(),
            Toast.LENGTH_SHORT
        )
    }

    /**
     * Reads the value like this: null or below -1 is ignored, -1 hides the banner, 0 means
     * expired, and any positive number is the days left. At 0, tapping the controller shows a
     * not-supported toast whether or not the banner appears.
     */
    fun updateRemainDays(remainDays: Int?) {
        if (remainDays == null || remainDays < -1) {
            FlashMinutesLogger.d("FlashMinutesDetailActivity", "remainDays invalid")
            return
        }
        if (remainDays == -1) {
            ViewUtils.setVisibility(storageExpiredView, View.GONE)
        } else if (remainDays == 0) {
            if (!isOfflineAudio()) {
                ViewUtils.setVisibility(storageExpiredView, View.GONE)
            } else {
                contentView?.text = getString(StringRes2.dt_flash_minutes_expired_or_removed)
                ViewUtils.setVisibility(storageExpiredView, View.VISIBLE)
            }
            controllerContainer?.setOnClickListener(View.OnClickListener {
                DtToastTool.showToast(
                    getString(StringRes2.dt_flash_minutes_not_support_play),
                    Toast.LENGTH_SHORT
                )
            })
        } else {
            // Puts the day count into the expiry text. For 3, the string gets "3", and that whole
            // part is colored orange.
            val originText: String = getString(StringRes2.dt_flash_minutes_to_be_expired)
            val expireText =
                String.format(originText, remainDays.toString())
            val saveText: String = getString(StringRes2.dt_flash_minutes_to_save)
            val builder = SpannableStringBuilder()
            builder.append(expireText)
            builder.setSpan(
                ForegroundColorSpan(
                    ResourceUtils.getColor(ColorRes3.ui_common_orange1_color)
                ),
                0,
                expireText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val originBizType = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.originBizType
            val isSupportedBizType = isSupportedBizType(originBizType)
            // Only origin biz types 0, 5 and 2 get the blue save link, which runs from the end of
            // the expiry text to the end of the builder.
            if (isSupportedBizType) {
                builder.append(saveText)
                builder.setSpan(
                    ForegroundColorSpan(
                        ResourceUtils.getColor(ColorRes3.ui_common_blue1_color)
                    ),
                    expireText.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The clickable span calls the presenter's saveMinutes. On click it clears the
                // highlight color, and it draws without an underline.
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (widget is TextView) {
                            widget.highlightColor = Color.TRANSPARENT
                        }
                        mPresenter.saveMinutes()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, expireText.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // LinkMovementMethod must be set, or the ClickableSpan never receives taps.
            val movementMethod = LinkMovementMethod.getInstance()
            contentView?.movementMethod = movementMethod
            contentView?.text = builder
            ViewUtils.setVisibility(storageExpiredView, View.VISIBLE)
        }
    }

    /**
     * The controller is hidden only when the plugin explicitly says so; a missing record or plugin
     * keeps it visible.
     */
    fun updateVideoControllerVisibility() {
        val detailPlugin = FlashMinutesEngine.getInstance().flashMinutes?.flashMinutesDetailPlugin
        if (detailPlugin?.isShowController() == false) {
            ViewUtils.setVisibility(controllerContainer, View.GONE)
        } else {
            ViewUtils.setVisibility(controllerContainer, View.VISIBLE)
        }
    }

    /**
     * A missing record or plugin throws NullPointerException here instead of falling back to a
     * default. Otherwise the player's visibility and the app bar's state follow the plugin.
     */
    fun updateSearchBarState() {
        val isShowVideoPlayer =
            FlashMinutesEngine.getInstance().flashMinutes?.flashMinutesDetailPlugin?.isShowVideoPlayer()
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
        if (isShowVideoPlayer) {
            ViewUtils.setVisibility(videoPlayerContainer, View.VISIBLE)
            appBarLayout?.setExpanded(true)
        } else {
            ViewUtils.setVisibility(videoPlayerContainer, View.GONE)
            appBarLayout?.setExpanded(false)
        }
    }

    /**
     * Hides the storage banner from the presenter side, the same view the close icon and
     * onNewIntent hide.
     */
    override fun hideStorageExpired() {
        ViewUtils.setVisibility(storageExpiredView, View.GONE)
    }

    /**
     * Accepts only 0, 5 and 2; null and every other value give false.
     */
    fun isSupportedBizType(bizType: Int?): Boolean {
        return bizType == 0 || bizType == 5 || bizType == 2
    }

    /**
     * Sends only org id and task id. The presenter queries which users hold permission on the
     * current record.
     */
    fun requestEamPermission() {
        val eamPermissionModel = MinutesEamPermissionModel()
        val flashMinutes = FlashMinutesEngine.getInstance().flashMinutes
        eamPermissionModel.orgId = flashMinutes?.uniqueInfo?.orgId
        eamPermissionModel.taskId = flashMinutes?.uniqueInfo?.taskId
        mPresenter.queryPermissionUsers(eamPermissionModel)
    }

    /**
     * Gives other code the player container that the full-screen methods resize.
     */
    fun getVideoContainer(): FrameLayout? {
        return videoPlayerContainer
    }

    /** The server holds the record back for its content: the violation view stands for it. */
    override fun showViolation() {
        // The load-failed layout is hidden first so the two states are never shown together.
        loadFailView?.visibility = View.GONE
        ViewUtils.setVisibility(violationView, View.VISIBLE)
    }
}
