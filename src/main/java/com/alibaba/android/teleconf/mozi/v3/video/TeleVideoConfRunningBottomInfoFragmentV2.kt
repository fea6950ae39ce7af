/*
 * Shows the running conference's title, host, room code, share link and dial-in numbers in a
 * sheet, and lets the user copy them, share to chat or open a QR code dialog. On magic-window
 * devices it is a plain dialog anchored near the top; otherwise it is a bottom sheet.
 * onCreateDialog takes the current session and calls setupViews, which registers this fragment as
 * a change listener and requests share info asynchronously. The share info callback fills
 * shareInfo and shareInfoReady, which the click handlers and refreshSectionVisibility read later.
 * Slot values from rawConfig decide whether the host avatar and the share button show.
 */
package com.alibaba.android.teleconf.mozi.v3.video

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat

import com.alibaba.android.dingtalkbase.widgets.AvatarImageView
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.ConfInfo
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.ShareService
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.teleconf.mozi.dialog.ConfShareHelper
import com.alibaba.android.teleconf.mozi.fragment.BottomSheetDialogFragmentCompat
import com.alibaba.android.teleconf.mozi.`object`.McsUserInfo
import com.alibaba.android.teleconf.mozi.v3.dialog.TeleVideoConfQRCodeShareDialogFragment
import com.alibaba.android.teleconf.mozi.v3.video.controller.DialInViewController
import com.alibaba.android.teleconf.saascore.mozi.utils.DeviceUtils
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterContainer
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder
import com.google.android.material.bottomsheet.BottomSheetDialog

import unnamed.Analytics
import unnamed.ActivityUtils
import unnamed.ClipboardUtils
import unnamed.ConfInfoViewBinder
import unnamed.ConfLimitStringResources
import unnamed.ConfNotifier
import unnamed.ConfSessionUtils
import unnamed.ConfStateUtils
import unnamed.ConfTitleUtils
import unnamed.DDError
import unnamed.DensityUtils
import unnamed.DialogLayoutUtils
import unnamed.ImLogger2
import unnamed.LayoutResources
import unnamed.McsUserInfoLoader
import unnamed.RangeUtils
import unnamed.RawConfigManager
import unnamed.R_drawable
import unnamed.R_id
import unnamed.ResourceUtils
import unnamed.SlotDefaults
import unnamed.SpeakerStateSync
import unnamed.StringUtils4

/**
 * The container key is the same string used to fetch rawConfig below, so the slot values come from
 * that entry unless setRawConfig replaces it.
 */
@RegisterContainer("dt_tele_conf_video_running_bottom_info_fragment")
internal class TeleVideoConfRunningBottomInfoFragmentV2 : BottomSheetDialogFragmentCompat(),
    View.OnClickListener, IConfSession.ConfChangeListener, RawConfigHolder {
    /**
     * Set in onCreateDialog; when there is no current session it stays null and setupViews returns
     * before wiring any view.
     */
    protected var confSession: IConfSession? = null
    /**
     * Null until getShareInfoV2 succeeds; the copy branches in onClick do nothing while it is
     * null.
     */
    protected var shareInfo: ShareService.ShareInfo? = null
    private var codeView: View? = null
    private var linkView: View? = null
    private var topLineView: View? = null
    private var dialInController: DialInViewController? = null
    /**
     * Becomes true after either success or failure, so refreshSectionVisibility hides empty
     * sections only once the request has finished.
     */
    private var shareInfoReady = false

    /**
     * Read once at construction. When it is null, both slot getters return null, and the callers'
     * != false checks treat that as enabled.
     */
    private var rawConfig: RawConfig? = RawConfigManager.getInstance()?.getRawConfig("dt_tele_conf_video_running_bottom_info_fragment")
    /**
     * Chooses between a plain dialog placed in onStart and a BottomSheetDialog styled after
     * layout.
     */
    private val isMagicWindow = DeviceUtils.supportsMagicWindow()

    /**
     * Null or empty text copies nothing and shows no toast; it also returns quietly if the
     * fragment has no context.
     */
    private fun copyText(text: String?, notice: String?) {
        if (!TextUtils.isEmpty(text)) {
            ClipboardUtils.copy(context ?: return, text, null)
            ConfNotifier.getInstance().commonStringNotify(notice)
        }
    }

    private fun setupViews(q: View) {
        val p = confSession ?: return
        // The listener added here is removed in onDestroy.
        p.addConfChangeListener(this)

        // The binder runs only while a fragment manager is available.
        fragmentManager?.let {
            ConfInfoViewBinder(p, it).bind(q)
        }
        val tvTitle: TextView = q.findViewById(R_id.tv_bottom_conf_title)
        tvTitle.text = ConfTitleUtils.getTitle(confSession, true)
        q.findViewById<View>(R_id.btn_bottom_conf_copy).setOnClickListener(this)
        initHostInfo(q)
        initShareButton(q)
        codeView = q.findViewById(R_id.ll_bottom_conf_code)
        // codeView and linkView must be assigned before refreshSectionVisibility runs below, or it
        // has nothing to hide.
        codeView!!.setOnClickListener(this)
        linkView = q.findViewById(R_id.ll_bottom_conf_link)
        linkView!!.setOnClickListener(this)

        topLineView = q.findViewById(R_id.view_top_line)
        if (isMagicWindow && topLineView != null) {
            topLineView?.visibility = View.GONE
        }
        val codeQrView = q.findViewById<View>(R_id.iv_bottom_conf_qrcode)
        if (codeQrView != null) {
            codeQrView.visibility = View.VISIBLE
            codeQrView.setOnClickListener(this)
        }
        // shareInfoReady is still false here, so only audio mode can hide the code and link rows
        // at this point.
        refreshSectionVisibility()
        val tvCode = q.findViewById<TextView>(R_id.tv_bottom_conf_code_text)
        val tvLink = q.findViewById<TextView>(R_id.tv_bottom_conf_link_text)
        // If the session has no ShareService, the callback never runs: both rows stay visible and
        // the copy clicks stay inert.
        p.getAPI(ShareService::class.java)?.getShareInfoV2(object : DDCallback<ShareService.ShareInfo> {
            override fun onSuccess(result: ShareService.ShareInfo?) {
                // The result can arrive after the fragment is gone; it is dropped then, so views
                // of a dead fragment are not touched.
                if (!ActivityUtils.isFragmentActive(this@TeleVideoConfRunningBottomInfoFragmentV2)) {
                    return
                }
                shareInfo = result
                shareInfoReady = true
                // Each row is hidden on its own; for example, an empty pstnRoomCode with a
                // non-empty shareLink hides only the code row.
                if (result?.pstnRoomCode.isNullOrEmpty()) {
                    codeView?.visibility = View.GONE
                } else {
                    tvCode.text = result?.pstnRoomCode
                }
                if (result?.shareLink.isNullOrEmpty()) {
                    linkView?.visibility = View.GONE
                } else {
                    tvLink.text = result?.shareLink
                }
                val viewDialIn = q.findViewById<View>(R_id.view_dial_in)
                // The dial-in section is handed to its controller only after a successful load.
                dialInController = DialInViewController(p, viewDialIn, result?.dialInList)
            }

            override fun onFail(ak: DDError?) {
                ImLogger2.log(
                    "tele_conf",
                    "TeleVideoConfRunningBottomInfoFragmentV2",
                    StringUtils4.concat("getShareInfoV2 error, ", ak)
                )
                // Marked ready on failure too, so a later refreshSectionVisibility keeps both rows
                // hidden.
                shareInfoReady = true
                codeView?.visibility = View.GONE
                linkView?.visibility = View.GONE
            }
        })
    }

    /**
     * Puts the rounded background on the sheet's parent container and makes the window transparent
     * so that background shows through.
     */
    private fun applyBackground(dialog: Dialog, view: View) {
        val parentView = view.parent
        parentView.let {
            if (it is View) {
                ViewCompat.setBackground(it, ResourceUtils.getDrawable(R_drawable.bg_bottom_info))
            }
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        // Runs after the window background change, once the view is attached to its parent.
        DialogLayoutUtils.adjustLayout(this, view)
    }

    /**
     * The host name and avatar are filled asynchronously via loadHostInfo, while the avatar
     * visibility is set at once from the slot.
     */
    private fun initHostInfo(view: View) {
        val hostView = view.findViewById<View>(R_id.ll_bottom_conf_host)
        val tvHost = hostView.findViewById<TextView>(R_id.tv_bottom_conf_host_text)
        val ivHost = hostView.findViewById<AvatarImageView>(R_id.av_bottom_conf_host_avatar)
        loadHostInfo { info ->
            tvHost.text = info.nick
            // A null slot value counts as enabled.
            if (avatarEnabled() != false) {
                ivHost.showAvatar(info.nick, info.avatar)
            }
        }
        hostView.setOnClickListener { onHostInfoClick(this, it) }
        if (avatarEnabled() != false) {
            ivHost.visibility = View.VISIBLE
        } else {
            ivHost.visibility = View.GONE
        }
    }

    private fun initShareButton(view: View) {
        val shareView = view.findViewById<View>(R_id.btn_bottom_conf_share)
        shareView.setOnClickListener(this)
        // With no config the slot returns null, so the button is shown.
        shareView.visibility = if (shareToChatEnabled() != false) {
            View.VISIBLE
        } else {
            View.GONE
        }
        (shareView as? TextView)?.setText(ConfLimitStringResources.and_share)
    }

    /**
     * Does nothing when the activity is invalid or ConfStateUtils.shouldBlockAction reports true
     * for the session.
     */
    override fun onClick(view: View) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return
        }
        if (ConfStateUtils.shouldBlockAction(confSession)) {
            return
        }
        when (view.id) {
            // The three copy branches act only once shareInfo has loaded.
            R_id.ll_bottom_conf_code -> {
                shareInfo?.let {
                    copyText(
                        it.pstnRoomCode,
                        ResourceUtils.getString(ConfLimitStringResources.dt_conf_share_conf_to_copy_toast)
                    )
                }
            }

            R_id.ll_bottom_conf_link -> {
                shareInfo?.let {
                    copyText(
                        it.shareLink, StringUtils4.getAppendString(
                            ResourceUtils.getString(ConfLimitStringResources.dt_conf_link_join_title_v2),
                            ResourceUtils.getString(ConfLimitStringResources.dt_conf_common_copied)
                        )
                    )
                }
            }

            R_id.btn_bottom_conf_copy -> {
                shareInfo?.let {
                    copyText(
                        it.shareMsg, StringUtils4.getAppendString(
                            ResourceUtils.getString(ConfLimitStringResources.dt_conf_join_conf_info),
                            ResourceUtils.getString(ConfLimitStringResources.dt_conf_common_copied)
                        )
                    )
                }
            }

            R_id.btn_bottom_conf_share -> {
                ConfShareHelper.shareToChat(activity, confSession)
                // Share and QR both close this sheet after handing off, with state loss allowed.
                dismissAllowingStateLoss()
            }

            R_id.iv_bottom_conf_qrcode -> {
                Analytics.track("conf_save_qrcode")
                val fragment = TeleVideoConfQRCodeShareDialogFragment.Companion
                // Passes shareInfo as it is, which may still be null if loading has not finished.
                fragment.show(confSession, shareInfo, activity?.supportFragmentManager)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The session is read before setupViews below, which depends on it.
        confSession = ConfEngine.getInstance().getCurrentSession()
        val dialog: AppCompatDialog = if (isMagicWindow) {
            AppCompatDialog(context)
        } else {
            // Throws if the fragment is not attached to a context.
            BottomSheetDialog(context!!)
        }
        val view = LayoutInflater.from(context).inflate(
            LayoutResources.fragment_tele_video_conf_running_bottom_info_mozi_v3, null
        )
        dialog.setContentView(view)

        if (isMagicWindow) {
            view.setBackgroundResource(R_drawable.tele_ui_bg_running_controller_corner_drawable)
        } else {
            // Deferred until the view has been laid out in the bottom sheet, so view.parent is the
            // sheet container when applyBackground runs.
            view.post { onRootReady(dialog, view) }
        }
        // Runs synchronously, while the background styling waits for the posted call.
        setupViews(view)
        return dialog
    }

    private fun onRootReady(dialog: Dialog, view: View) {
        // The context may be gone by the time the posted call runs.
        if (ActivityUtils.isContextValid(context)) {
            applyBackground(dialog, view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the session so it stops calling this fragment after destruction.
        confSession?.removeConfChangeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Only the magic-window dialog is positioned by hand; the bottom sheet keeps its own
        // placement.
        if (!isMagicWindow) {
            return
        }
        val dialog = dialog
        val window = dialog?.window
        if (window == null) {
            return
        }
        // A missing anchorViewY counts as 0.
        val anchorViewY = arguments?.getInt("anchorViewY") ?: 0
        val attr = window.attributes.apply {
            // 设置弹窗的停靠位置
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // Example: anchorViewY 100 plus 8dp at density 2 (16px) gives y 116; anchorViewY -50
            // gives -34, which is raised to 0.
            y = RangeUtils.coerceAtLeast(anchorViewY + DensityUtils.dp2px(context, 8f), 0)
            // The width is fixed at 375dp whatever the screen width.
            width = DensityUtils.dp2px(context, 375f)
        }

        window.attributes = attr
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Audio mode hides both rows. Otherwise a row is hidden only when share info has finished
     * loading and its value is null or empty.
     */
    private fun refreshSectionVisibility() {
        val roomSession = confSession
        val isAudioMode = ConfSessionUtils.isAudioMode(roomSession)
        val noCode = shareInfoReady && shareInfo?.pstnRoomCode.isNullOrEmpty()
        val noLink = shareInfoReady && shareInfo?.shareLink.isNullOrEmpty()
        codeView?.visibility = if (isAudioMode || noCode) View.GONE else View.VISIBLE
        linkView?.visibility = if (isAudioMode || noLink) View.GONE else View.VISIBLE
    }

    override fun getRawConfig(): RawConfig? {
        return rawConfig
    }

    /**
     * confSession!! holds because setupViews, the only caller, has already checked the session.
     */
    private fun loadHostInfo(onLoaded: (McsUserInfo) -> Unit) {
        McsUserInfoLoader.load(
            confSession!!.caller,
            object : DDCallback<McsUserInfo> {
                override fun onSuccess(info: McsUserInfo?) {
                    // Null info or an inactive fragment drops the result, so the callback never
                    // updates stale views.
                    if (info == null || !ActivityUtils.isFragmentActive(this@TeleVideoConfRunningBottomInfoFragmentV2)) {
                        return
                    }
                    onLoaded(info)
                }

                override fun onFail(ak: DDError?) {
                    // Failures without an error object are not logged.
                    ak ?: return
                    ImLogger2.log(
                        "tele_conf",
                        "TeleVideoConfRunningBottomInfoFragmentV2",
                        StringUtils4.getAppendString("getUserInfo error, ", ak.toString())
                    )
                }
            }
        )
    }

    /**
     * Biz type changes are ignored.
     */
    override fun onBizTypeChange(bizType: String?, bizSubType: String?) {
    }

    /**
     * A lock change re-runs the row visibility using the current audio mode and share info.
     */
    override fun onLockStatusChange(oldStatus: ConfInfo.LockStatus?, newStatus: ConfInfo.LockStatus?) {
        refreshSectionVisibility()
    }

    companion object {
        private fun onHostInfoClick(fragment: TeleVideoConfRunningBottomInfoFragmentV2, view: View) {
            // Nothing opens when the session, caller or uid is null.
            fragment.confSession?.caller?.uid?.toLong()?.let {
                SpeakerStateSync.showMemberInfo(
                    fragment.activity,
                    fragment.confSession,
                    it
                )
            }
        }
    }

    /**
     * Returns null when rawConfig is null; callers read null as enabled.
     */
    @Slot(value = "avatarEnable", description = "", defaultValue = SlotDefaultValue.EMPTY)
    fun avatarEnabled(): Boolean? =
        rawConfig?.getBoolean("avatarEnable", SlotDefaults.booleanDefault(this))

    @Slot(value = "shareToChatEnable", description = "", defaultValue = SlotDefaultValue.EMPTY)
    fun shareToChatEnabled(): Boolean? =
        rawConfig?.getBoolean("shareToChatEnable", SlotDefaults.booleanDefault(this))

    /**
     * A replacement affects only later slot reads; views already set up are not refreshed.
     */
    override fun setRawConfig(rawConfig: RawConfig?) {
        this.rawConfig = rawConfig
    }
}
