/*
 * Shows a bottom-sheet menu of actions on a shared document during a video conference: take over
 * sharing, toggle force-follow, refresh, or close. newInstance packs two flags into the arguments.
 * onCreate reads them and looks up the ShareController for the current conference. onViewCreated
 * uses the flags to show either the take-over row or the force-follow row, and wires the clicks.
 * onClick routes each row to a confirmation dialog or a controller call, then asks the parent
 * container to close the sheet.
 */
package com.alibaba.android.teleconf.mozi.panel.control

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.teleconf.mozi.fragment.AbstractFixedThemeBottomSheetDialogContainerFragment
import unnamed.ConfLimitStringResources
import unnamed.DialogFactory
import unnamed.ForceFollowPrefs
import unnamed.LayoutResources
import unnamed.R_id
import unnamed.ActivityUtils
import unnamed.ShareAnalytics
import unnamed.ShareController
import unnamed.WindowFlags

class MoziVideoConfShareMoreActionFragment : DingtalkBaseFragment(), View.OnClickListener {

    /**
     * Looked up in onCreate; it stays null when the arguments are missing or incomplete, and every
     * call through it is null-safe, so those actions then do nothing.
     */
    var shareController: ShareController? = null

    /**
     * Decides which row is shown: a sharer sees force-follow, anyone else sees become-sharer.
     */
    var isSharer: Boolean = false
    /**
     * Only picks the force-follow label; onClick asks the controller for the live state instead.
     */
    var isForceFollow: Boolean = false

    /**
     * Bound in onViewCreated, which also sets every click listener, so onClick never sees these
     * before they are assigned.
     */
    lateinit var becomeSharer: View
    lateinit var becomeSharerDivider: View

    lateinit var forceFollow: View
    lateinit var forceFollowText: TextView
    lateinit var forceFollowRedDot: View
    lateinit var forceFollowDivider: View

    lateinit var refresh: View
    lateinit var cancel: View

    override fun getLayoutId(): Int {
        return LayoutResources.fragment_tele_conf_share_doc_more_action_bottom_sheet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fragment keeps both flags false and the controller null, and it
        // stays open.
        val bundle: Bundle = arguments ?: return
        // Both flags are required; without them the sheet is closed.
        if (!bundle.containsKey("is_sharer") || !bundle.containsKey("is_force_follow")) {
            // This only asks the parent container to close; no view exists yet.
            dismiss()
            return
        }
        isSharer = bundle.getBoolean("is_sharer")
        isForceFollow = bundle.getBoolean("is_force_follow")
        shareController = ShareController.getInstance(ConfEngine.getInstance().getCurrentConf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        becomeSharer = view.findViewById(R_id.share_doc_more_action_become_sharer)
        becomeSharerDivider = view.findViewById(R_id.share_doc_more_action_become_sharer_divider)
        // The current sharer cannot take over sharing, so the row and its divider are hidden and
        // get no listener.
        if (isSharer) {
            becomeSharer.visibility = View.GONE
            becomeSharerDivider.visibility = View.GONE
        } else {
            becomeSharer.visibility = View.VISIBLE
            becomeSharerDivider.visibility = View.VISIBLE
            becomeSharer.setOnClickListener(this)
        }

        forceFollow = view.findViewById(R_id.share_doc_more_action_force_follow)
        forceFollowText = view.findViewById(R_id.share_doc_more_action_force_follow_text) as TextView
        forceFollowRedDot = view.findViewById(R_id.share_doc_more_action_force_follow_red_dot)
        forceFollowDivider = view.findViewById(R_id.share_doc_more_action_force_follow_divider)
        // Mirror of the check above: force-follow is offered only to the sharer.
        if (isSharer) {
            forceFollow.setOnClickListener(this)
            forceFollow.visibility = View.VISIBLE
            forceFollowDivider.visibility = View.VISIBLE
            // The red dot marks the option as new until the first tap stores the flag in
            // ForceFollowPrefs.
            if (!ForceFollowPrefs.isForceFollowTipShown()) {
                forceFollowRedDot.visibility = View.VISIBLE
            }
            // For example, isForceFollow=true shows the cancel label, and false shows the enable
            // label.
            if (isForceFollow) {
                forceFollowText.text = view.resources.getString(ConfLimitStringResources.dt_conf_video_collaborative_cancel_force_follow)
            } else {
                forceFollowText.text = view.resources.getString(ConfLimitStringResources.dt_conf_video_collaborative_force_follow)
            }
        } else {
            forceFollow.visibility = View.GONE
            forceFollowDivider.visibility = View.GONE
        }

        refresh = view.findViewById(R_id.share_doc_more_action_refresh)
        refresh.setOnClickListener(this)
        cancel = view.findViewById(R_id.share_doc_more_action_force_follow_cancel)
        cancel.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Matches by view identity against the fields bound in onViewCreated.
        if (view == becomeSharer) {
            ShareAnalytics.trackEvent(shareController, "Inmeeting_share_sharing_doc_share_by_me")
            // The dialog is built before dismiss so that context is still the attached Activity
            // for the cast inside it.
            showBecomeSharerDialog()
            dismiss()
        } else if (view == forceFollow) {
            // Chooses the dialog from the controller's current state rather than the flag passed
            // at creation. With a null controller no dialog opens, but the sheet still closes.
            shareController?.let {
                if (it.isForceFollow()) {
                    showCancelForceFollowDialog()
                } else {
                    showForceFollowDialog()
                }
            }
            // The first tap clears the dot and persists the flag, so the dot will not appear the
            // next time the sheet opens.
            if (forceFollowRedDot.visibility == View.VISIBLE) {
                forceFollowRedDot.visibility = View.GONE
                ForceFollowPrefs.setForceFollowTipShown(true)
            }
            dismiss()
        } else if (view == refresh) {
            ShareAnalytics.trackEvent(shareController, "Inmeeting_share_sharing_doc_refresh")
            shareController?.refresh()
            dismiss()
        } else if (view == cancel) {
            dismiss()
        }
    }

    /**
     * Proceeds only for a valid activity with a document being shared. The dialog is not
     * cancelable, so the user must pick a button.
     */
    fun showBecomeSharerDialog() {
        val act = context as Activity
        if (!ActivityUtils.isActivityValid(act)) {
            return
        }
        if (shareController?.getSharingDoc() == null) {
            return
        }
        val builder = DialogFactory.buildAlertDialog(act)
        builder.setCancelable(false)
            .setTitle(ConfLimitStringResources.dt_conf_video_collaborative_share_doc)
            .setMessage(act.getString(ConfLimitStringResources.dt_conf_video_collaborative_become_share_host_message,
                shareController?.getSharingDoc()?.getTitle()
            ))
            .setPositiveButton(ConfLimitStringResources.dt_conf_video_collaborative_become_share_host_pos_btn) {
                _, _ ->
                ShareAnalytics.trackEvent(shareController, "confirmBecomeSharer")
                // On confirm, this asks the controller to make this participant the sharer.
                shareController?.becomeSharer()
            }
            .setNegativeButton(ConfLimitStringResources.dt_conf_video_collaborative_become_share_host_neg_btn) {
                _, _ ->
                builder.dismiss()
            }
        // After the dialog closes, this re-applies full screen if the host activity is in
        // full-screen mode.
        builder.setOnDismissListener {
            _ ->
            activity?.takeIf { WindowFlags.isFullScreen(it) }?.let { WindowFlags.keepFullScreen(it, true) }
        }
        builder.show()
    }

    fun showForceFollowDialog() {
        val act = context as Activity
        if (!ActivityUtils.isActivityValid(act)) {
            return
        }
        val builder = DialogFactory.buildAlertDialog(act)
        builder.setTitle(ConfLimitStringResources.dt_conf_video_collaborative_force_follow_prompt_title)
                .setMessage(ConfLimitStringResources.dt_conf_video_collaborative_force_follow_prompt_text)
                .setPositiveButton(ConfLimitStringResources.dt_conf_video_collaborative_force_follow_confirm) {
                    _, _ ->
                    shareController?.switchForceFollow()
                }
                .setNegativeButton(ConfLimitStringResources.dt_conf_video_collaborative_force_follow_not_now) {
                    _, _ ->
                    builder.dismiss()
                }
        builder.setOnDismissListener {
            _ ->
            activity?.takeIf { WindowFlags.isFullScreen(it) }?.let { WindowFlags.keepFullScreen(it, true) }
        }
        builder.show()
    }

    /**
     * Same structure as showForceFollowDialog, with cancel wording and the same toggle call on
     * confirm.
     */
    fun showCancelForceFollowDialog() {
        val act = context as Activity
        if (!ActivityUtils.isActivityValid(act)) {
            return
        }
        val builder = DialogFactory.buildAlertDialog(act)
        builder.setTitle(ConfLimitStringResources.dt_conf_video_collaborative_cancel_force_follow_prompt_title)
                .setMessage(ConfLimitStringResources.dt_conf_video_collaborative_cancel_force_follow_prompt_text)
                .setPositiveButton(ConfLimitStringResources.dt_conf_video_collaborative_cancel_force_follow_confirm) {
                    _, _ ->
                    shareController?.switchForceFollow()
                }
                .setNegativeButton(ConfLimitStringResources.dt_conf_video_collaborative_force_follow_not_now) {
                    _, _ ->
                    builder.dismiss()
                }
        builder.setOnDismissListener {
            _ ->
            activity?.takeIf { WindowFlags.isFullScreen(it) }?.let { WindowFlags.keepFullScreen(it, true) }
        }
        builder.show()
    }

    fun dismiss() {
        val parent = parentFragment
        // The sheet closes only when hosted by this container type; with any other parent this
        // does nothing.
        if (parent is AbstractFixedThemeBottomSheetDialogContainerFragment) {
            parent.dismissDialogFragment()
        }
    }

    companion object {

        /**
         * Stores the flags under the same keys that onCreate requires before reading them.
         */
        fun newInstance(isSharer: Boolean, isForceFollow: Boolean): MoziVideoConfShareMoreActionFragment {
            val fragment = MoziVideoConfShareMoreActionFragment()
            val args = Bundle()
            args.putBoolean("is_sharer", isSharer)
            args.putBoolean("is_force_follow", isForceFollow)
            fragment.arguments = args
            return fragment
        }
    }

}
