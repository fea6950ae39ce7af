package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.teleconf.mozi.live.LiveManager

/** The live stream's confirmations: the user agreement before a start, and the pause of a running stream. */
object LiveControlDialogs {

    /** Asks to accept the live stream's user agreement; accepting answers onSuccess. */
    @JvmStatic
    fun showAgreement(context: Context?, session: IConfSession?, callback: DDCallback<Any?>) {
        context ?: return
        AlertDialog.Builder(context)
            .setTitle(R_string.dt_conf_live_user_agreement_title)
            .setMessage(context.getString(R_string.dt_conf_live_user_agreement, context.getString(R_string.dt_conf_live_user_agreement_rules)))
            .setPositiveButton(R_string.dt_conf_live_user_agreement_accept) { _, _ -> callback.onSuccess(null) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onFail(null) }
            .show()
    }

    /** Asks to pause the running live stream; confirming stops it on the server and answers onSuccess. */
    @JvmStatic
    fun showPause(context: Context?, session: IConfSession?, callback: DDCallback<Any?>) {
        context ?: return
        AlertDialog.Builder(context)
            .setMessage(R_string.dt_conf_live_pause_confirm)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                LiveManager.getInstance(session)?.stopLive()
                callback.onSuccess(null)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onFail(null) }
            .show()
    }
}
