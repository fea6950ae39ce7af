/*
 * Signs a third-party mailbox in through the mail server service. On success it records the
 * account locally and binds it, and MailLoginUtils reports the outcome to the listener. A failure
 * goes straight to the listener.
 */
package unnamed;

import com.alibaba.alimei.idl.service.MailServerIService;
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModel;
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModelList;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

/** Signs a third-party mailbox in on its provider's servers, then binds it to the user. */
public final class ThirdPartyLoginHelper {
    private ThirdPartyLoginHelper() {
    }

    public static void login(final LoginModel loginModel, AgentSettingsModelList modelList,
            final ApiEventListener<Integer> listener) {
        // Only the first agent setting is used; a null or empty list gives a null agent.
        final AgentSettingsModel agent = modelList.agentSettings == null || modelList.agentSettings.isEmpty()
                ? null : modelList.agentSettings.get(0);
        // A non-empty password takes priority; a null or empty password sends the auth code in its
        // place.
        String credential = loginModel.password != null && !loginModel.password.isEmpty() ? loginModel.password : loginModel.authCode;
        ServiceLocator.get(MailServerIService.class).login(loginModel.accountName, credential, new RequestHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                CMailAccountService.login(loginModel.accountName, false);
                MailLoginUtils.bindEmail(loginModel, agent, listener);
            }

            @Override
            public void onException(String code, String reason) {
                // The listener may be null, and then a failed login is reported to no one.
                if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        });
    }
}
