package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.ArrayList;
import java.util.List;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mail SDK's mailboxes signed in on the device: each signed-in address, and whether it signed
 * in through Ali mail; any other address is a third-party mailbox.
 */
public final class CMailAccountService {
    /** The local broadcast of a mailbox signed out, with its "account_name" and "is_current". */
    public static final String ACTION_LOGOUT = "cmail_account_logout";
    private static final Map<String, Boolean> SIGNED_IN = new ConcurrentHashMap<>();
    private static final Set<String> SYNCING = ConcurrentHashMap.newKeySet();

    private CMailAccountService() {
    }

    /** The sign-out of mailboxes. */
    public static final class AccountApi {
        public void logout(String accountName, ApiEventListener<Boolean> listener) {
            boolean was = accountName != null && SIGNED_IN.remove(accountName) != null;
            if (accountName != null) {
                SYNCING.remove(accountName);
            }
            if (was) {
                LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(
                        new Intent(ACTION_LOGOUT).putExtra("account_name", accountName).putExtra("is_current",
                                accountName.equals(CMailAccountManager.getInstance().getCurrentAccountName())));
            }
            if (listener != null) {
                listener.onDataReceived(was);
            }
        }
    }

    private static final AccountApi ACCOUNT_API = new AccountApi();

    public static AccountApi getAccountApi() {
        return ACCOUNT_API;
    }

    public static MailAccountService.MailApi getMailApi(String accountName) {
        return MailAccountService.getMailApi(accountName);
    }

    public static boolean isThirdPartyAccount(String accountName) {
        return !Boolean.TRUE.equals(accountName == null ? null : SIGNED_IN.get(accountName));
    }

    /** A mailbox signed in, through Ali mail or not. */
    static void login(String accountName, boolean aliMail) {
        SIGNED_IN.put(accountName, aliMail);
    }

    public static boolean isLoggedIn(String accountName) {
        return accountName != null && SIGNED_IN.containsKey(accountName);
    }

    /** Whether the mailbox's folders are syncing. */
    public static boolean isSyncing(String accountName) {
        return accountName != null && SYNCING.contains(accountName);
    }

    /** The signed-in addresses, in no order. */
    public static List<String> getLoggedInAccounts() {
        return new ArrayList<>(SIGNED_IN.keySet());
    }

    static void startSync(String accountName) {
        if (isLoggedIn(accountName)) {
            SYNCING.add(accountName);
        }
    }
}
