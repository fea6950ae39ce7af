package com.alibaba.android.teleconf.mozi.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.biz.videoeffect.IVideoEffectView
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType
import com.alibaba.android.teleconf.mozi.panel.settings.MoziVideoConfRunningLiveSettingsFragment
import com.alibaba.android.teleconf.mozi.panel.settings.MoziVideoConfRunningMoreSettingContainerFragment
import com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfManageDialogFragmentV4
import com.alibaba.android.teleconf.mozi.v3.video.vbackground.IVirtualBackgroundHost
import com.alibaba.android.teleconf.mozi.v3.video.vbackground.TeleVideoEffectVBFragment
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppContextHolder

/**
 * Hosts a sheet or page of the running meeting (the running meeting's screen that opens them is
 * not in the build): the member sheet, the "more settings" sheet, the live settings page or the
 * virtual background page (extra [EXTRA_SHEET]). With no meeting running, the user starts one and
 * hosts it. It also hosts the layout switch ([SHEET_LAYOUT]), the noise suppression picker
 * ([SHEET_NOISE]), the meeting info sheet ([SHEET_INFO]) and the cloud recording's layout picker
 * ([SHEET_CLOUD_RECORD_LAYOUT], in its sheet), the meeting's loading screen ([SHEET_LOADING], its text
 * [EXTRA_LOADING_TEXT]), the shared document's more actions ([SHEET_SHARE_MORE]) and the waiting
 * room's page with its mic switch ([SHEET_WAITING_ROOM]), the watermark sheet ([SHEET_WATERMARK]) and the live stream's title sheet ([SHEET_LIVE_TITLE]). For the virtual background page it is the page's host (the meeting, the album's
 * result) and its video effect panel (which effects are on).
 */
class ConfSheetHostActivity : AppCompatActivity(), IVirtualBackgroundHost, IVideoEffectView {

    private val resultListeners = CopyOnWriteArrayList<IVirtualBackgroundHost.ActivityResultListener>()
    /** The waiting room's mic switch, on the waiting room page ([SHEET_WAITING_ROOM]). */
    var waitingRoomMic: unnamed.WaitingRoomMicView? = null
    /** The video effects that are on. */
    val enabledEffects: MutableSet<VideoEffectType> = HashSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = ConfEngine.getInstance().currentSession
        if (current == null || current.state != IConfSession.ConfState.Running) {
            val session = ConfEngine.getInstance().startSession(AppContextHolder.getInstance().context)
            session.self.setHost(true)
            session.setState(IConfSession.ConfState.Running)
        }
        if (savedInstanceState == null || SHEET_WAITING_ROOM == intent.getStringExtra(EXTRA_SHEET)) {
            if (SHEET_SETTINGS == intent.getStringExtra(EXTRA_SHEET)) {
                MoziVideoConfRunningMoreSettingContainerFragment.show(supportFragmentManager)
            } else if (SHEET_LIVE == intent.getStringExtra(EXTRA_SHEET)) {
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, MoziVideoConfRunningLiveSettingsFragment(), SHEET_TAG)
                    .commitNow()
            } else if (SHEET_VIRTUAL_BACKGROUND == intent.getStringExtra(EXTRA_SHEET)) {
                val page = TeleVideoEffectVBFragment()
                page.effectView = this
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, page, SHEET_TAG)
                    .addToBackStack(null)
                    .commit()
            } else if (SHEET_LAYOUT == intent.getStringExtra(EXTRA_SHEET)) {
                com.alibaba.android.teleconf.mozi.dialog.LayoutModeSwitchDialog().show(supportFragmentManager, SHEET_TAG)
            } else if (SHEET_CLOUD_RECORD_LAYOUT == intent.getStringExtra(EXTRA_SHEET)) {
                com.alibaba.android.teleconf.mozi.fragment.TeleConfCloudRecordContainerFragment().show(supportFragmentManager, SHEET_TAG)
            } else if (SHEET_INFO == intent.getStringExtra(EXTRA_SHEET)) {
                com.alibaba.android.teleconf.mozi.v3.video.TeleVideoConfRunningBottomInfoFragmentV2().show(supportFragmentManager, SHEET_TAG)
            } else if (SHEET_LOADING == intent.getStringExtra(EXTRA_SHEET)) {
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, com.alibaba.android.teleconf.mozi.v3.conf.loading.TeleVideoConfLoadingFragment
                        .newInstance(intent.getStringExtra(EXTRA_LOADING_TEXT)), SHEET_TAG)
                    .commitNow()
            } else if (SHEET_SHARE_MORE == intent.getStringExtra(EXTRA_SHEET)) {
                ShareMoreActionSheet().show(supportFragmentManager, SHEET_TAG)
            } else if (SHEET_WAITING_ROOM == intent.getStringExtra(EXTRA_SHEET)) {
                val root = android.widget.FrameLayout(this)
                setContentView(root)
                val mic = unnamed.WaitingRoomMicView(com.alibaba.android.mozisdk.conf.ConfPreset())
                mic.initView(com.alibaba.android.teleconf.widget.AbstractTeleConfView.InitContext(this, this, root,
                    supportFragmentManager, ConfEngine.getInstance().currentSession))
                root.addView(mic.rootView)
                waitingRoomMic = mic
            } else if (SHEET_NOISE == intent.getStringExtra(EXTRA_SHEET)) {
                com.alibaba.android.teleconf.mozi.fragment.TeleConfEnhanceNoiseContainerFragment().show(supportFragmentManager, SHEET_TAG)
            } else if (SHEET_LIVE_TITLE == intent.getStringExtra(EXTRA_SHEET)) {
                com.alibaba.android.teleconf.mozi.panel.settings.MoziVideoConfRunningLiveTitleContainerFragment.show(supportFragmentManager)
            } else if (SHEET_WATERMARK == intent.getStringExtra(EXTRA_SHEET)) {
                // the sheet around the meeting's watermark page, a Flutter page
                com.alibaba.android.teleconf.mozi.fragment.TeleConfFlutterWatermarkContainerFragment(
                    com.alibaba.dingtalk.flutterinterface.FlutterInterface.getInstance().getFlutterFragment(this, WATERMARK_PAGE_URL),
                    ConfEngine.getInstance().currentSession).show(supportFragmentManager, SHEET_TAG)
            } else {
                TeleConfManageDialogFragmentV4.showDialog(supportFragmentManager, SHEET_TAG)
            }
        }
    }

    override fun getConfSession(): IConfSession? = ConfEngine.getInstance().currentSession

    override fun addActivityResultListener(listener: IVirtualBackgroundHost.ActivityResultListener) {
        resultListeners.addIfAbsent(listener)
    }

    override fun removeActivityResultListener(listener: IVirtualBackgroundHost.ActivityResultListener) {
        resultListeners.remove(listener)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (listener in resultListeners) {
            listener.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun updateResetButtonState(enable: Boolean) {
    }

    override fun updateSeekBarState(show: Boolean, value: Int) {
    }

    override fun notifyEffectChanged(type: VideoEffectType, enabled: Boolean) {
        if (enabled) enabledEffects.add(type) else enabledEffects.remove(type)
    }

    companion object {
        const val EXTRA_SHEET = "sheet"
        const val SHEET_SETTINGS = "settings"
        const val SHEET_LIVE = "live"
        const val SHEET_VIRTUAL_BACKGROUND = "virtual_background"
        const val SHEET_LAYOUT = "layout"
        const val SHEET_NOISE = "noise_suppression"
        const val SHEET_INFO = "info"
        const val SHEET_CLOUD_RECORD_LAYOUT = "cloud_record_layout"
        const val SHEET_TAG = "conf_manage_members"
        const val SHEET_LOADING = "loading"
        const val EXTRA_LOADING_TEXT = "loading_text"
        const val SHEET_SHARE_MORE = "share_more"
        const val SHEET_WAITING_ROOM = "waiting_room"
        const val SHEET_WATERMARK = "watermark"
        /** The Flutter page of the meeting's watermark (no file names it: this host's route). */
        const val WATERMARK_PAGE_URL = "dingtalk://dingtalkclient/page/flutter?f_page=tele_conf_watermark"
        const val SHEET_LIVE_TITLE = "live_title"
    }

    /** The more actions of the document shared in the meeting, for its sharer or a viewer. */
    class ShareMoreActionSheet : com.alibaba.android.teleconf.mozi.fragment.AbstractFixedThemeBottomSheetDialogContainerFragment() {
        override fun getContentFragment(): androidx.fragment.app.Fragment {
            val share = unnamed.ShareController
                .getInstance(ConfEngine.getInstance().currentSession)
            return com.alibaba.android.teleconf.mozi.panel.control.MoziVideoConfShareMoreActionFragment
                .newInstance(share.isSelfSharer, share.isForceFollow)
        }
    }
}
