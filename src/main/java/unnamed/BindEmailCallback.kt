/*
 * Adapts a Boolean API result into an Int listener for email binding. Success reaches the listener
 * as 0. An error first logs the account out through MailLoginUtils.handleAccountLoginFail, then
 * passes the same code and message on.
 */
package unnamed

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class BindEmailCallback(listener: ApiEventListener<Int>?, loginModel: LoginModel?) : ApiEventListener<Boolean> {
    private var ipChange: IpChange? = null
    private val loginModel: LoginModel?
    private val listener: ApiEventListener<Int>?
    override fun onException(errorCode: String?, errorMsg: String?) {
        // If AndroidInstantRuntime.support accepts this id, ipChange's dispatch runs instead and
        // the body is skipped; every method here opens with this guard.
        if (AndroidInstantRuntime.support(ipChange, "-441593")) {
            ipChange!!.`ipc$dispatch`("-441593", *arrayOf(this, errorCode, errorMsg))
            return
        }
        // loginModel must be non-null here, or the !! throws before the listener hears of the
        // failure.
        MailLoginUtils.handleAccountLoginFail(loginModel!!.accountName)
        listener?.onException(errorCode, errorMsg)
    }

    override fun onProgress(o: Any?, i: Int) {
        if (AndroidInstantRuntime.support(ipChange, "-1142975252")) {
            ipChange!!.`ipc$dispatch`("-1142975252", *arrayOf(this, o, i))
        }
    }

    override fun onDataReceived(aBoolean: Boolean) {
        if (AndroidInstantRuntime.support(ipChange, "1060594775")) {
            ipChange!!.`ipc$dispatch`("1060594775", *arrayOf(this, aBoolean))
            return
        }
        // The Boolean payload is ignored; 0 is sent whatever its value.
        listener?.onDataReceived(0)
    }

    init {
        this.listener = listener
        this.loginModel = loginModel
    }
}
