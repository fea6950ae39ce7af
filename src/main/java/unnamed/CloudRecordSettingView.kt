/*
 * A settings row lets the user start or stop cloud recording for the conference session. initView
 * fills in the row's texts, creates the controller, sets the record layout's visibility from a
 * stored flag, binds the click handler and shows an optional function tag. update fetches the
 * RecordService from the session. resume registers the status listener and refreshes the texts,
 * and pause unregisters it, so a service is only listened to after update has set it. A click
 * first checks the purchase state, then picks the start flow or the confirmed stop flow from the
 * current record state. Both flows can be vetoed by the controller.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.record.RecordService
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam
import com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction
import com.alibaba.android.teleconf.mozi.cloudrecord.CloudRecordManager
import com.alibaba.android.teleconf.mozi.setting.OnSettingItemClickListener
import com.alibaba.android.teleconf.mozi.setting.SettingItemId
import com.alibaba.android.teleconf.widget.AbstractTeleConfView.InitContext
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin

@RegisterPlugin("dt_tele_conf_cloud_record")
class CloudRecordSettingView : BaseSettingItemView(), RecordService.OnCloudRecordStatusChangeListener {

    /**
     * Set in initView; the click handler and both flows take the session, context and fragment
     * from it, so they do nothing useful before initView.
     */
    var contextHolder: InitContext? = null
        private set
    /**
     * Null until update resolves it from the session, and null again if the session is gone; every
     * use is null-safe, so calls before that change nothing.
     */
    var recordService: RecordService? = null
        private set
    /**
     * Created in initView; while it is null, the shouldBlock checks compare null with true and
     * never block.
     */
    private var controller: CloudRecordController? = null

    override fun getLayoutId(): Int {
        return R_layout.teleconf_layout_mozi_video_conf_privilege_setting
    }

    override fun initView(initContext: InitContext) {
        this.contextHolder = initContext
        super.initView(initContext)
        this.getStatusText().setText(StringResolver.getString(ConfLimitStringResources.XDS_Recording))
        this.getActionText().setText(StringResolver.getString(ConfLimitStringResources.dt_conf_start_cloud_record))
        this.getDescriptionView().setText(StringResolver.getString(ConfLimitStringResources.dt_conf_cloud_record_desciption))
        this.getDescriptionView().setVisibility(View.VISIBLE)
        this.controller = CloudRecordController()
        // Once the guide flag is stored, the record layout stays hidden.
        this.updateRecordVisibility()
        this.bindRecordButton()
        // The tag is shown only when it is non-null and non-empty; otherwise decor_text keeps its
        // layout visibility.
        val decorText: CharSequence? = RpcClient.getFunctionTag(initContext.getSession(), ConfBizFunction.CloudRecord)
        if (decorText != null && decorText.length > 0) {
            val view = this.getItemView().findViewById<TextView>(R_id.decor_text)
            view.setVisibility(View.VISIBLE)
            view.setText(decorText)
        }
    }

    /**
     * For example, Starting to Stopped warns, Starting to Recording does not, and Stopping to
     * Recording warns; the else-if shows at most one notice per change.
     */
    override fun onCloudRecordStatusChange(oldStatus: RecordService.CloudRecordStatus, newStatus: RecordService.CloudRecordStatus) {
        // A start or stop that did not reach its target state is reported as a timeout
        val timeoutWarning = oldStatus.state == RecordService.CloudRecordState.Starting && newStatus.state != RecordService.CloudRecordState.Recording
        val stopTimeoutWarning = oldStatus.state == RecordService.CloudRecordState.Stopping && newStatus.state != RecordService.CloudRecordState.Stopped
        if (timeoutWarning) {
            ConfNotifier.getInstance().commonNotify(ConfLimitStringResources.conf_txt_timeout_warn_network_error)
        } else if (stopTimeoutWarning) {
            ConfNotifier.getInstance().commonNotify(ConfLimitStringResources.conf_txt_timeout_warn_network_error)
        }
    }

    override fun pause(context: IPauseContext?) {
        super.pause(context)
        // Paired with the register call in resume, so no status callbacks arrive while paused.
        this.recordService?.unregisterOnCloudRecordStatusChangeListener(this)
    }

    override fun resume(context: IResumeContext?) {
        super.resume(context)
        this.recordService?.registerOnCloudRecordStatusChangeListener(this)
        // Refreshing here catches state changes that happened while the listener was unregistered.
        this.refreshRecordUi()
    }

    override fun update(update: IUpdateParam?) {
        super.update(update)
        val session = this.getSession()
        // The service is looked up again on every update; the listener registered in resume stays
        // on whichever service was set at that time.
        this.recordService = session?.getAPI(RecordService::class.java)
        this.refreshRecordUi()
    }

    /**
     * The host check uses ConfEngine's current session, while the uid check uses this view's
     * session; a non-host counts as owner only when the status uid is non-null and equal to its
     * own uid.
     */
    private fun isCurrentUserRecordOwner(): Boolean {
        val session = ConfEngine.getInstance().getCurrentSession()
        val recordUid: String? = this.recordService?.getCloudRecordStatus()?.uid
        val isHost = session?.getSelf()?.isHost(true) == true
        if (!isHost) {
            val isRecordOwner = recordUid != null && recordUid == this.getSession()?.getSelf()?.getUid()
            if (!isRecordOwner) {
                return false
            }
        }
        return true
    }

    private fun refreshRecordUi() {
        val state = this.recordService?.getCloudRecordStatus()?.state
        // Stop texts in red appear only when recording and the user is host or owner; a recording
        // started by another non-host user shows the start texts.
        if (state == RecordService.CloudRecordState.Recording && this.isCurrentUserRecordOwner()) {
            this.getActionText().setText(StringResolver.getString(ConfLimitStringResources.dt_conf_stop_cloud_record))
            this.getStatusText().setText(StringResolver.getString(ConfLimitStringResources.XDS_End))
            this.getStatusText().setTextColor(ResourceUtils.getColor(CommonColorResources.ui_common_red1_color))
        } else {
            this.getActionText().setText(StringResolver.getString(ConfLimitStringResources.dt_conf_start_cloud_record))
            this.getStatusText().setText(StringResolver.getString(ConfLimitStringResources.XDS_Recording))
            this.getStatusText().setTextColor(
                ResourceColors.getAttrColor(
                    this.getStatusText().getContext(),
                    R_attr.tele_ui_attr_action_icon_color,
                    CommonColorResources.white
                )
            )
        }
    }

    fun updateRecordVisibility() {
        // The flag is set by the first enabled click in onRecordButtonClick, after which the
        // layout stays gone.
        if (ForceFollowPrefs.isCloudRecordGuideShown()) {
            this.getRecordLayout().setVisibility(View.GONE)
        } else {
            this.getRecordLayout().setVisibility(View.VISIBLE)
        }
    }

    fun startRecording(recordService: RecordService?) {
        // In the manager branch the recordService argument is not used.
        if (RoleChecker.shouldUseCloudRecordManager(this.getSession())) {
            val recordManager = CloudRecordManager.getInstance(this.getSession())
            recordManager?.startCloudRecord(null)
        } else {
            recordService?.startCloudRecord()
        }
    }

    fun stopRecording(recordService: RecordService?) {
        recordService?.stopCloudRecord()
    }

    fun bindRecordButton() {
        this.getItemView().setOnClickListener { onRecordButtonClick() }
    }

    private fun onRecordButtonClick() {
        val session = this.contextHolder?.getSession()
        // When the function is not enabled, the purchase guide is shown and the guide flag stays
        // unset, so the record layout remains visible.
        val bizEnabled = RpcClient.isFunctionEnabled(session, ConfBizFunction.CloudRecord)
        if (!bizEnabled) {
            RpcClient.showPurchaseGuide(session, this.contextHolder?.getContext(), ConfBizFunction.CloudRecord)
            return
        }
        // Remember the click and hide the record layout
        ForceFollowPrefs.setCloudRecordGuideShown(true)
        this.getRecordLayout().setVisibility(View.GONE)
        // Any state other than Recording, including Starting, Stopping, Stopped or a missing
        // service, leads to the start flow.
        val state = this.recordService?.getCloudRecordStatus()?.state
        if (state == RecordService.CloudRecordState.Recording) {
            this.stopRecordFlow()
        } else {
            this.startRecordFlow()
        }
    }

    private fun startRecordFlow() {
        if (this.controller?.shouldBlock(this.recordService, this.getSession()) == true) {
            return
        }
        Analytics.track("openCloudRecord")
        val fragment = this.contextHolder?.getFragment()
        val listener = fragment as? OnSettingItemClickListener
        // The fragment is told about the click before recording starts, but only if it implements
        // the listener.
        listener?.onSettingItemClick(SettingItemId.CloudRecord)
        this.startRecording(this.recordService)
    }

    private fun stopRecordFlow() {
        if (this.controller?.shouldBlock(this.recordService, this.getSession()) == true) {
            return
        }
        Analytics.track("endRecord")
        // The controller supplies the confirm text; recording stops only from the dialog's success
        // callback.
        val message: String? = this.controller?.getEndMessage(this.recordService, this.getSession())
        ConfirmDialogs.showConfirm(this.getHostContext(), message, object : DDCallback<Any> {
            override fun onSuccess(o: Any?) {
                Analytics.track("endCloudRecordConfirm")
                val fragment = this@CloudRecordSettingView.contextHolder?.getFragment()
                val listener = fragment as? OnSettingItemClickListener
                listener?.onSettingItemClick(SettingItemId.CloudRecord)
                this@CloudRecordSettingView.stopRecording(this@CloudRecordSettingView.recordService)
            }

            // This callback only records the continue event and leaves recording running.
            override fun onFail(error: DDError?) {
                Analytics.track("continueCloudRecordConfirm")
            }
        })
    }
}
