package unnamed;

import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.idl.service.MailServerIService;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.selrovel.idl.client.RequestHandler;

/** The mail of the mailboxes signed in on the device, read from their mail server. */
public final class MailAccountService {
    private MailAccountService() {
    }

    /** The mail of one mailbox. */
    public static final class MailApi {
        private final String accountName;

        MailApi(String accountName) {
            this.accountName = accountName;
        }

        /** Starts syncing the mailbox's folders; only a signed-in mailbox syncs. */
        public void startSyncFolder(boolean force) {
            new UserFolderSyncTask(accountName).execute();
        }

        /** Loads a mail by its server id; a mail the server does not hold answers null. */
        public void queryMailDetail(String serverId, boolean withBody, final SDKListener<MailDetailModel> listener) {
            if (!CMailAccountService.isLoggedIn(accountName)) {
                listener.onException(AlimeiSdkException.buildSdkException(SDKError.AccountNotLogin));
                return;
            }
            ServiceLocator.get(MailServerIService.class).queryMailDetail(accountName, serverId, new RequestHandler<MailDetailModel>() {
                @Override
                public void onSuccess(MailDetailModel result) {
                    listener.onSuccess(result);
                }

                @Override
                public void onException(String code, String reason) {
                    listener.onException(AlimeiSdkException.buildSdkException(new SDKError(code, reason)));
                }
            });
        }
    }

    public static MailApi getMailApi(String accountName) {
        return new MailApi(accountName);
    }

    private static final MailAccountService INSTANCE = new MailAccountService();

    public static MailAccountService getInstance() {
        return INSTANCE;
    }

    /** The mailbox's access token for file requests; the mail sign-in here issues none, so null. */
    public String getAccessToken(String accountName) {
        return null;
    }
}
