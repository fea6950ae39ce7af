package unnamed;

import com.alibaba.alimei.db.model.CMailAccountModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mail accounts bound to each user, as loaded from the app server, and the account that the
 * mail screens show (the current one).
 */
public final class CMailAccountManager {
    private static final CMailAccountManager INSTANCE = new CMailAccountManager();
    private final Map<Long, Map<String, CMailAccountModel>> byUser = new ConcurrentHashMap<>();
    private volatile String currentAccountName;

    private CMailAccountManager() {
    }

    public static CMailAccountManager getInstance() {
        return INSTANCE;
    }

    /** The same manager, as the mail screens read it. */
    public static CMailAccountManager getDisplayer() {
        return INSTANCE;
    }

    private Map<String, CMailAccountModel> of(long uid) {
        return byUser.computeIfAbsent(uid, key -> new ConcurrentHashMap<>());
    }

    public CMailAccountModel getCMailAccountByAccountName(long uid, String accountName) {
        return accountName == null ? null : of(uid).get(accountName);
    }

    public void setCurrentAccountModel(CMailAccountModel model) {
        currentAccountName = model == null ? null : model.accountName;
    }

    public void setCurrentAccountName(String accountName) {
        currentAccountName = accountName;
    }

    public String getCurrentAccountName() {
        return currentAccountName;
    }

    /** Loads the user's accounts from the server; answers the current account's model, or null. */
    public void loadAccountFromRPC(final ApiEventListener<CMailAccountModel> listener) {
        executeLoad(null, listener);
    }

    /** Loads the user's accounts from the server; answers the model of that address (the current one when null), or null. */
    public void executeLoad(final String accountName, final ApiEventListener<CMailAccountModel> listener) {
        final long uid = CurrentUserProvider2.getUid();
        ApiClient.getInstance().listMailAccounts(new ApiEventListener<List<CMailAccountModel>>() {
            @Override
            public void onDataReceived(List<CMailAccountModel> models) {
                Map<String, CMailAccountModel> accounts = of(uid);
                accounts.clear();
                if (models != null) {
                    for (CMailAccountModel model : models) {
                        accounts.put(model.accountName, model);
                    }
                }
                if (listener != null) {
                    listener.onDataReceived(getCMailAccountByAccountName(uid, accountName == null ? currentAccountName : accountName));
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        });
    }

    /** The displayer of a mailbox's account data. */
    public static com.alibaba.alimei.sdk.displayer.Displayer getDisplayer(String accountName) {
        return accountName == null ? null : new com.alibaba.alimei.sdk.displayer.Displayer(accountName);
    }
}
