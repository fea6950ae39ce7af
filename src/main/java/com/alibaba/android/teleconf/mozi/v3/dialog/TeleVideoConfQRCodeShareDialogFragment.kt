package com.alibaba.android.teleconf.mozi.v3.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.ShareService

/**
 * The meeting's QR code sheet: the link that the code holds, to scan or save. No QR library is in
 * the build, so the sheet shows the link's text where the code would be drawn.
 */
class TeleVideoConfQRCodeShareDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext())
        val text = TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = arguments?.getString(ARG_LINK).orEmpty()
        }
        dialog.setContentView(text)
        dialog.setTitle(arguments?.getString(ARG_TITLE))
        return dialog
    }

    companion object {
        const val TAG = "conf_qrcode_share"
        private const val ARG_LINK = "share_link"
        private const val ARG_TITLE = "conf_title"

        fun show(session: IConfSession?, shareInfo: ShareService.ShareInfo?, fragmentManager: FragmentManager?) {
            val link = shareInfo?.shareLink
            if (fragmentManager == null || link.isNullOrEmpty()) {
                return
            }
            TeleVideoConfQRCodeShareDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LINK, link)
                    putString(ARG_TITLE, session?.getConfInfo()?.title)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
