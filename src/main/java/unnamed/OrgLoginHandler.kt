/*
 * Decides whether mail for a receiver address can be handled by a logged-in account, and reports
 * true, false or an error to an ApiEventListener. checkLogin accepts a valid email address
 * directly; otherwise it loads the account model via CMailAccountManager.executeLoad and hands the
 * result to CheckLoginCallback. That callback accepts a model whose account name is a valid email.
 * If the name is not an email but the model allows auto login, it falls back to
 * AliMailLoginHelper.autoLogin; every other case answers false. When switchAccount is set, the
 * success paths inside CheckLoginCallback and SwitchAccountListener make the account current, but
 * the early valid-email answer in checkLogin does not.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.alibaba.alimei.db.model.CMailAccountModel
import com.alibaba.alimei.mail.account.login.ILoginHandler
import com.alibaba.alimei.mail.utils.EmailValidator
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener

class OrgLoginHandler : ILoginHandler {

    override fun checkLogin(
        context: Context,
        receiverEmail: String?,
        loginByDingToken: Boolean,
        loginByDingTokenOnly: Boolean,
        switchAccount: Boolean,
        listener: ApiEventListener<Boolean>?
    ) {
        Logger4.info(TAG, "[checkLogin] begin receiverEmail: $receiverEmail")
        // A syntactically valid address answers true with no account lookup or switch, so only
        // null or non-email values go on to executeLoad.
        if (receiverEmail != null && EmailValidator.isValidEmail(receiverEmail)) {
            listener?.onDataReceived(true)
            return
        }
        CMailAccountManager.getInstance()
                .executeLoad(
                        receiverEmail,
                        CheckLoginCallback(
                                receiverEmail,
                                listener,
                                switchAccount
                        )
                )
    }

    companion object {

        private val TAG = "OrgLoginHandler"
    }

    internal class CheckLoginCallback(
        private val receiverEmail: String?,
        private val listener: ApiEventListener<Boolean>?,
        private val switchAccount: Boolean
    ) : ApiEventListener<CMailAccountModel> {

        override fun onException(code: String?, reason: String?) {
            Logger4.info(TAG, "[checkLogin] exception code: $code, reason: $reason")
            listener?.onException(code, reason)
        }

        override fun onDataReceived(accountModel: CMailAccountModel?) {
            Logger4.info(
                    TAG,
                    "[checkLogin] executeLoad success, receiverEmail: $receiverEmail, " +
                            "accountModel: $accountModel"
            )
            if (accountModel != null) {
                val accountName = accountModel.accountName
                if (TextUtils.isEmpty(accountName)) {
                    listener?.onDataReceived(false)
                } else if (EmailValidator.isValidEmail(accountName)) {
                    if (switchAccount) {
                        CMailAccountManager.getInstance().setCurrentAccountName(accountName)
                    }
                    Logger4.info(
                        TAG,
                        "[checkLogin] success accountName: $accountName has login, switchAccount: $switchAccount"
                    )
                    listener?.onDataReceived(true)
                } else {
                    if (accountModel.canAutoLogin()) {
                        AliMailLoginHelper.autoLogin(
                            accountName,
                            switchAccount,
                            false,
                            SwitchAccountListener(
                                accountName,
                                switchAccount,
                                listener
                            )
                        )
                    } else {
                        Logger4.info(
                            TAG, "[checkLogin] receiverEmail: $receiverEmail fail for " +
                                "$accountModel not support autoLogin"
                        )
                        listener?.onDataReceived(false)
                    }
                }
                return
            }
            Logger4.info(TAG, "[checkLogin] fail for accountModel null")
            // A missing model is reported as an exception with code -1, not as false.
            listener?.onException("-1", "Invalid Parameters")
        }

        override fun onProgress(progress: Any?, percent: Int) {
        }

        internal class SwitchAccountListener(
            private val accountName: String?,
            private val switchAccount: Boolean,
            private val listener: ApiEventListener<Boolean>?
        ): ApiEventListener<Any> {

            override fun onException(code: String?, reason: String?) {
                listener?.onException(code, reason)
            }

            override fun onDataReceived(data: Any?) {
                // data must be a non-null Number; anything else throws here.
                handleResult((data as Number).toInt())
            }

            override fun onProgress(progress: Any?, percent: Int) {
            }

            private fun handleResult(retCode: Int) {
                // Return code 0 is the only success value. For example, 0 gives true and switches
                // accounts when asked, while any other code gives false without switching.
                val hasAccount = retCode == 0
                if (hasAccount && switchAccount) {
                    CMailAccountManager.getInstance().setCurrentAccountName(accountName)
                }
                listener?.onDataReceived(hasAccount)
            }
        }
    }

}
