/*
 * Reads and sets the account protection switch through AccountSafeIService. The single instance is
 * reached through getInstance. Each call wraps the caller's listener in an ApiConvertCallback,
 * whose convertDo maps the service's raw answer to the type the listener takes.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.AccountSafeIService;

import java.util.ArrayList;

/** Reads and turns on the account protection on the server. */
public final class AccountSafeManager {
    private static final AccountSafeManager INSTANCE = new AccountSafeManager();

    private AccountSafeManager() {
    }

    public static AccountSafeManager getInstance() {
        return INSTANCE;
    }

    public void querySafeStatus(ApiEventListener<SafeStatus> listener) {
        ServiceLocator.get(AccountSafeIService.class).getSafeStatus(new ApiConvertCallback<Boolean, SafeStatus>(listener) {
            @Override
            public SafeStatus convertDo(Boolean enabled) {
                // Boolean.TRUE.equals treats a null answer as not enabled. The SafeStatus gets an
                // empty list.
                return new SafeStatus(Boolean.TRUE.equals(enabled), new ArrayList<>());
            }
        });
    }

    public void setSafeEnabled(boolean enable, ApiEventListener<Void> listener) {
        ServiceLocator.get(AccountSafeIService.class).setSafeStatus(enable, new ApiConvertCallback<Void, Void>(listener) {
            @Override
            public Void convertDo(Void result) {
                // The service's answer carries no payload, so there is nothing to convert.
                return null;
            }
        });
    }
}
