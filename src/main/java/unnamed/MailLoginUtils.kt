/*
 * Drives mail account binding and login through chained asynchronous callbacks. bindEmail
 * validates a LoginModel and sends a bind request for an Ali mail or third-party account. On
 * server success it checks local login state and hands off to handleAccountLoginSuccess, which
 * enables notifications, starts folder sync and may switch the current account. checkLogin runs
 * one login handler, then, whatever it reports, checks again through checkLoginWithHandler with
 * another handler. loginAfterAgentCheck fetches agent configuration and routes to the Ali mail or
 * third-party login helper, and most failures log the account out and report an error code.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.alibaba.alimei.db.model.CMailAccountModel
import com.alibaba.alimei.idl.model.BindAlimailInfo
import com.alibaba.alimei.idl.model.BindEmailType
import com.alibaba.alimei.idl.model.BindEmailV2Request
import com.alibaba.alimei.idl.model.ThirdPartyMailInfo
import com.alibaba.alimei.mail.activity.MailNotificationManager
import com.alibaba.alimei.mail.utils.EmailValidator
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModel
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModelList
import com.alibaba.android.dingtalk.userbase.idl.EmailAccessTypeEnum
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import kotlin.jvm.JvmStatic

object MailLoginUtils {
    /**
     * Checked through AndroidInstantRuntime.support at the top of every method and callback below;
     * when an id is supported, ipChange's dispatch replaces the body.
     */
    private var ipChange: IpChange? = null
    /**
     * Binds the account in loginModel on the server and reports through listener:
     * onDataReceived(0) after a full login, onException otherwise. It may overwrite
     * loginModel.password with authCode before building the request.
     */
    @JvmStatic
    fun bindEmail(loginModel: LoginModel, agentBean: AgentSettingsModel?, listener: ApiEventListener<Int>?) {
        if (AndroidInstantRuntime.support(ipChange, "1593931449")) {
            ipChange!!.`ipc$dispatch`("1593931449", *arrayOf(loginModel, agentBean, listener))
            return
        }
        // A null accountName ends the flow with code "-1" after the account API is asked to log
        // out.
        if (loginModel.accountName == null) {
            Logger4.info("CMailLoginUtils", "bindEmail fail for accountName null")
            CMailAccountService.getAccountApi().logout(loginModel.accountName, null)
            if (listener != null) {
                listener.onException("-1", "Invalid Parameters")
            }
            return
        }
        // Any account the account service does not classify as third-party takes the Ali mail
        // path, which needs no agent settings.
        var isAli = !CMailAccountService.isThirdPartyAccount(loginModel.accountName)
        var password: String? = null
        var thirdEmailCloudDTO: ThirdPartyMailInfo? = null
        if (!isAli) {
            // A third-party login that carries only an authCode reuses it as the password, and
            // this change stays on the caller's loginModel.
            if (TextUtils.isEmpty(loginModel.password) && !TextUtils.isEmpty(loginModel.authCode)) {
                loginModel.password = loginModel.authCode
            }
            // Outside email-only mode the account needs a non-empty name, a password or access
            // token, and agentBean. For example, password "", accessToken "t" and a non-null
            // agentBean pass, while a null agentBean fails. In email-only mode only the name is
            // checked.
            if (TextUtils.isEmpty(loginModel.accountName)
                    || !AccountModeHelper.isEmailOnlyMode() && (TextUtils.isEmpty(loginModel.password) && TextUtils.isEmpty(loginModel.accessToken) || agentBean == null)) {
                Logger4.error("CMailLoginUtils", "bindEmail, !ali fail accountName: " + loginModel.accountName)
                CMailAccountService.getAccountApi().logout(loginModel.accountName, null)
                listener?.onException("-1", "Invalid Parameters")
                return
            }
            // A non-empty clientId makes the password a fixed literal instead of
            // loginModel.password.
            password = if (!TextUtils.isEmpty(loginModel.clientId)) "abc" else loginModel.password
            thirdEmailCloudDTO = ThirdPartyMailInfo()
            // Email-only mode sends just the encrypted address; the other branch adds server
            // settings, encrypted credentials and the token fields.
            if (AccountModeHelper.isEmailOnlyMode()) {
                thirdEmailCloudDTO.email = UserProfileObject.staticDataEncrypt(loginModel.accountName)
            } else {
                thirdEmailCloudDTO.servers = agentBean?.settings
                thirdEmailCloudDTO.email = UserProfileObject.staticDataEncrypt(loginModel.accountName)
                if (!TextUtils.isEmpty(loginModel.username)) {
                    thirdEmailCloudDTO.username = UserProfileObject.staticDataEncrypt(loginModel.username)
                }
                if (!TextUtils.isEmpty(password)) {
                    thirdEmailCloudDTO.password = UserProfileObject.staticDataEncrypt(password)
                }
                val code = System.currentTimeMillis().toString() + "_" + CurrentUserProvider2.getUid() + "_" + loginModel.accountName
                thirdEmailCloudDTO.checkCode = UserProfileObject.staticDataEncrypt(code)
                thirdEmailCloudDTO.clientId = loginModel.clientId
                thirdEmailCloudDTO.accessToken = loginModel.accessToken
                thirdEmailCloudDTO.refreshToken = loginModel.refreshToken
            }
        }
        // Exactly one of aliMailInfo or thirdPartyMailInfo is filled, and type is set to match it.
        val request = BindEmailV2Request()
        if (isAli) {
            val bindAlimailInfo = BindAlimailInfo()
            bindAlimailInfo.email = loginModel.accountName
            // For Ali mail the password field is sent as the access token.
            bindAlimailInfo.accessToken = loginModel.password
            request.aliMailInfo = bindAlimailInfo
            request.type = BindEmailType.ALI_MAIL
        } else {
            request.thirdPartyMailInfo = thirdEmailCloudDTO
            request.type = BindEmailType.THIRD_PARTY_MAIL
        }
        ApiClient.getInstance().bindEmail(request, object : ApiEventListener<Boolean> {
            // A server error logs the account out before the caller sees the original code and
            // message.
            override fun onException(errorCode: String?, errorMsg: String?) {
                if (AndroidInstantRuntime.support(ipChange, "-683007192")) {
                    ipChange!!.`ipc$dispatch`("-683007192", *arrayOf(this, errorCode, errorMsg))
                    return
                }
                Logger4.info("CMailLoginUtils", "[bindEmail] bindEmailV3 error code: $errorCode, reason: $errorMsg")
                CMailAccountService.getAccountApi().logout(loginModel.accountName, null)
                listener?.onException(errorCode, errorMsg)
            }

            override fun onProgress(o: Any?, i: Int) {
                if (AndroidInstantRuntime.support(ipChange, "1569385293")) {
                    ipChange!!.`ipc$dispatch`("1569385293", *arrayOf(this, o, i))
                }
            }

            // The server's Boolean is ignored; success is judged by whether the account is logged
            // in locally. BindEmailCallback then turns handleAccountLoginSuccess's Boolean into 0
            // for the caller, or logs out on its error.
            override fun onDataReceived(aBoolean: Boolean) {
                if (AndroidInstantRuntime.support(ipChange, "759761016")) {
                    ipChange!!.`ipc$dispatch`("759761016", *arrayOf(this, aBoolean))
                    return
                }
                if (EmailValidator.isLoggedIn(loginModel.accountName)) {
                    handleAccountLoginSuccess(loginModel.accountName, loginModel.isSwitchAccount, BindEmailCallback(listener, loginModel))
                } else {
                    // The server bound the account but local login state is missing: a database
                    // error is reported, the account is logged out and the caller gets code
                    // "2019".
                    DbHelper.reportDbError()
                    Logger4.warn("CMailLoginUtils", "[bindEmail]:  bindEmailV3 success but not login in db")
                    handleAccountLoginFail(loginModel.accountName)
                    listener?.onException("2019", "DATABASE error")
                }
            }
        })
    }

    /**
     * Checks login through handler 2 only as a first step; its result, success or error, is
     * dropped, and checkLoginWithHandler decides what listener receives. A null context ends with
     * code "2017" without touching either handler.
     */
    @JvmStatic
    fun checkLogin(context: Context?, accountName: String?, bMust: Boolean, needMailDBOrCancelTask: Boolean, showNetFailDialog: Boolean, listener: ApiEventListener<Boolean>?) {
        if (AndroidInstantRuntime.support(ipChange, "-166323104")) {
            ipChange!!.`ipc$dispatch`("-166323104", *arrayOf(context, accountName, bMust, needMailDBOrCancelTask, showNetFailDialog, listener))
            return
        }
        if (context == null) {
            Logger4.info("CMailLoginUtils", "checkLogin fail for context null")
            if (listener != null) {
                listener.onException("2017", "data error")
            }
            return
        }
        val handler = LoginHandlerFactory.getHandler(2)
        Logger4.info("CMailLoginUtils", "[checkLogin] handler: $handler")
        // If getHandler(2) returns null, no callback fires, so listener is never called on that
        // path.
        handler?.checkLogin(context, accountName, bMust, needMailDBOrCancelTask, showNetFailDialog, object : ApiEventListener<Boolean> {
            override fun onException(errorCode: String?, errorMsg: String?) {
                if (AndroidInstantRuntime.support(ipChange, "1321168712")) {
                    ipChange!!.`ipc$dispatch`("1321168712", *arrayOf(this, errorCode, errorMsg))
                    return
                }
                // Errors from the first handler are not passed on; the second check runs just as
                // on success.
                delegateCheckLogin(MailLoginUtils,context, accountName, bMust, needMailDBOrCancelTask, showNetFailDialog, listener)
            }

            override fun onProgress(o: Any?, i: Int) {
                if (AndroidInstantRuntime.support(ipChange, "-2054094995")) {
                    ipChange!!.`ipc$dispatch`("-2054094995", *arrayOf(this, o, i))
                }
            }

            override fun onDataReceived(result: Boolean?) {
                if (AndroidInstantRuntime.support(ipChange, "-1633515503")) {
                    ipChange!!.`ipc$dispatch`("-1633515503", *arrayOf(this, result))
                    return
                }
                delegateCheckLogin(MailLoginUtils,context, accountName, bMust, needMailDBOrCancelTask, showNetFailDialog, listener)
            }
        })
    }

    /**
     * Reports true at once when accountName is non-null and already logged in. Otherwise handler 1
     * gets the same arguments and answers listener directly, and a null handler leaves listener
     * uncalled.
     */
    fun checkLoginWithHandler(context: Context?, accountName: String?, bMust: Boolean, needMailDBOrCancelTask: Boolean, showNetFailDialog: Boolean, listener: ApiEventListener<Boolean>?) {
        if (AndroidInstantRuntime.support(ipChange, "-261942387")) {
            ipChange!!.`ipc$dispatch`("-261942387", *arrayOf(this, context, accountName, bMust, needMailDBOrCancelTask, showNetFailDialog, listener))
            return
        }
        if (accountName != null && EmailValidator.isLoggedIn(accountName)) {
            listener?.onDataReceived(true)
            return
        }
        val handler = LoginHandlerFactory.getHandler(1)
        Logger4.info("CMailLoginUtils", "[checkLoginner] handler: $handler")
        handler?.checkLogin(context, accountName, bMust, needMailDBOrCancelTask, showNetFailDialog, listener)
    }

    /**
     * Logs the account out with no callback; it is the common cleanup for failed binds and failed
     * account reloads above.
     */
    @JvmStatic
    fun handleAccountLoginFail(accountName: String) {
        if (AndroidInstantRuntime.support(ipChange, "-540192137")) {
            ipChange!!.`ipc$dispatch`("-540192137", *arrayOf(accountName))
            return
        }
        Logger4.info("CMailLoginUtils", "[handleAccountLoginFail] accountName: $accountName")
        CMailAccountService.getAccountApi().logout(accountName, null)
    }

    /**
     * Finishes a login for an account that is logged in locally. With a local account model that
     * is not one-click login, it enables notifications, starts folder sync, switches the current
     * account when asked and reports true. Without such a model it reloads accounts over RPC
     * first, and an account not logged in gets "-1".
     */
    @JvmStatic
    fun handleAccountLoginSuccess(accountName: String, switchAccount: Boolean, listener: ApiEventListener<Boolean>?) {
        if (AndroidInstantRuntime.support(ipChange, "1546130786")) {
            ipChange!!.`ipc$dispatch`("1546130786", *arrayOf(accountName, switchAccount, listener))
            return
        }
        if (EmailValidator.isLoggedIn(accountName)) {
            val accountModel = CMailAccountManager.getDisplayer().getCMailAccountByAccountName(CurrentUserProvider2.getUid(), accountName)
            // A one-click-login model takes the same RPC reload path as a missing one.
            if (accountModel != null && !accountModel.isOneClickLogin()) {
                MailNotificationManager.getInstance().setNotificationEnabled(true)
                CMailAccountService.getMailApi(accountName).startSyncFolder(true)
                Logger4.info("CMailLoginUtils", "[handleAccountLoginSuccess] mailIService.bind after login: $accountName switchAccount: $switchAccount")
                if (switchAccount) {
                    CMailAccountManager.getDisplayer().setCurrentAccountModel(accountModel)
                }
                listener?.onDataReceived(true)
            }
            else {
                Logger4.info("CMailLoginUtils", "[handleAccountLoginSuccess] can not find accountModel for accountName: " + accountName + ", uid: " + CurrentUserProvider2.getUid() + ", error!!!!!")
                val loader = CMailAccountManager.getDisplayer()
                // A null displayer skips the reload, and listener is never called.
                loader?.loadAccountFromRPC(object : ApiEventListener<CMailAccountModel?> {
                    override fun onException(errorCode: String?, errorMsg: String?) {
                        if (AndroidInstantRuntime.support(ipChange, "-2128853465")) {
                            ipChange!!.`ipc$dispatch`("-2128853465", *arrayOf(this, errorCode, errorMsg))
                            return
                        }
                        Logger4.info("CMailLoginUtils", "[handleAccountLoginSuccess] loadAccountFromRPC fail for code: $errorCode, reason: $errorMsg")
                        listener?.onException(errorCode, errorMsg)
                    }

                    override fun onProgress(o: Any?, i: Int) {
                        if (AndroidInstantRuntime.support(ipChange, "-1084022772")) {
                            ipChange!!.`ipc$dispatch`("-1084022772", *arrayOf(this, o, i))
                        }
                    }

                    override fun onDataReceived(model: CMailAccountModel?) {
                        if (AndroidInstantRuntime.support(ipChange, "127644490")) {
                            ipChange!!.`ipc$dispatch`("127644490", *arrayOf(this, model))
                            return
                        }
                        // Only a switch needs the reloaded model; without switchAccount the
                        // account is not looked up again and sync starts directly.
                        if (switchAccount) {
                            val reloadedModel = CMailAccountManager.getDisplayer().getCMailAccountByAccountName(CurrentUserProvider2.getUid(), accountName)
                            reloadedModel?.let {
                                CMailAccountManager.getDisplayer().setCurrentAccountModel(it)
                            }

                            // If the account is still missing after the reload, it is logged out
                            // and the caller gets "-1" instead of true.
                            if (reloadedModel == null) {
                                Logger4.info("CMailLoginUtils", "[handleAccountLoginSuccess] loadAccountFromRPC can not find accountModel for accountName: " + accountName + ", error!!!!!")
                                handleAccountLoginFail(accountName)
                                listener?.onException("-1", "Invalid Parameters")
                                return
                            }
                        }
                        MailNotificationManager.getInstance().setNotificationEnabled(true)
                        CMailAccountService.getMailApi(accountName).startSyncFolder(true)
                        Logger4.debug("CMailLoginUtils", "[handleAccountLoginSuccess] mailIService.bind after login: $accountName")
                        listener?.onDataReceived(true)
                    }
                })
            }
        }
        else {
            // Not logged in locally: there is no sync or notification change, just error "-1".
            Logger4.debug("CMailLoginUtils", "[handleAccountLoginSuccess] accountName: $accountName not login switchAccount: $switchAccount")
            listener?.onException("-1", "Invalid Parameters")
        }
    }

    /**
     * Validates the address and credentials, then asks listAgentConfigV2 for agent configuration
     * and picks a login path from the returned type. secondListener receives the Ali mail result
     * and the null-list error; otherListener receives the third-party result and RPC errors.
     */
    @JvmStatic
    fun loginAfterAgentCheck(loginModel: LoginModel, secondListener: ApiEventListener<Int>?, otherListener: ApiEventListener<Int>?) {
        if (AndroidInstantRuntime.support(ipChange, "1618820192")) {
            ipChange!!.`ipc$dispatch`("1618820192", *arrayOf(loginModel, secondListener, otherListener))
            return
        }
        // An invalid address only shows a toast and logs a masked address with its length; neither
        // listener is called.
        if (!EmailValidator.isValidEmail(loginModel.accountName)) {
            Logger4.info("CMailLoginUtils", StringConcatUtils.concat("email:", EmailMasker.mask(loginModel.accountName), ", length:", loginModel.accountName.length.toString()))
            ActivityUtils.showToast(AppResources.dt_mail_scs_invalid_address)
            return
        }
        // With neither password nor access token the method returns silently, again without
        // calling a listener.
        if (TextUtils.isEmpty(loginModel.password) && TextUtils.isEmpty(loginModel.accessToken)) {
            return
        }
        val emailName = EmailValidator.getDomain(loginModel.accountName)
        ApiClient.getInstance().listAgentConfigV2(emailName, 0L, loginModel.agentConfigType, object : ApiEventListener<AgentSettingsModelList?> {
            override fun onException(errorCode: String?, errorMsg: String?) {
                if (AndroidInstantRuntime.support(ipChange, "-1214963535")) {
                    ipChange!!.`ipc$dispatch`("-1214963535", *arrayOf(this, errorCode, errorMsg))
                    return
                }
                Logger4.log("loginWithPassword code: $errorCode, reason: $errorMsg")
                otherListener?.onException(errorCode, errorMsg)
            }

            override fun onProgress(o: Any?, i: Int) {
                if (AndroidInstantRuntime.support(ipChange, "563374358")) {
                    ipChange!!.`ipc$dispatch`("563374358", *arrayOf(this, o, i))
                }
            }

            override fun onDataReceived(modelList: AgentSettingsModelList?) {
                if (AndroidInstantRuntime.support(ipChange, "387323510")) {
                    ipChange!!.`ipc$dispatch`("387323510", *arrayOf(this, modelList))
                    return
                }
                if (modelList != null) {
                    // An ALIMAIL type uses only the account name, password and switch flag; any
                    // other type hands the full loginModel and the settings list to the
                    // third-party helper.
                    if (modelList.type == EmailAccessTypeEnum.ALIMAIL) {
                        AliMailLoginHelper.login(loginModel.accountName, loginModel.password, loginModel.isSwitchAccount, secondListener)
                    }
                    else {
                        ThirdPartyLoginHelper.login(loginModel, modelList, otherListener)
                    }
                }
                else {
                    // A null list is reported to secondListener, not otherListener, with code
                    // "-1".
                    Logger4.info("CMailLoginUtils", "listAgentConfigV2 return modelList null~~~")
                    secondListener?.onException("-1", "Invalid Parameters")
                }
            }
        })
    }

    /**
     * Forwards to checkLoginWithHandler on pz; both callers pass MailLoginUtils itself, so the !!
     * does not throw for them.
     */
    @JvmStatic
    private fun delegateCheckLogin(pz :MailLoginUtils?, context: Context?, accountName: String?, bMust: Boolean, needMailDBOrCancelTask: Boolean, showNetFailDialog: Boolean, listener: ApiEventListener<Boolean>?) {
        pz!!.checkLoginWithHandler(context, accountName, bMust, needMailDBOrCancelTask, showNetFailDialog, listener)
    }
}
