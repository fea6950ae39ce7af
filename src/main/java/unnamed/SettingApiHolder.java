package unnamed;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.sdk.api.SettingApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The mail SDK's settings of each account (the current one for a null name), kept in the app's preferences. */
public final class SettingApiHolder {
    private static final Map<String, SettingApi> APIS = new ConcurrentHashMap<>();

    private SettingApiHolder() {
    }

    /** Null when no account is signed in under that name. */
    public static SettingApi getSettingApi(String accountName) {
        final String account = accountName != null ? accountName : MailAccountUtils.getCurrentAccount();
        if (account == null) {
            return null;
        }
        return APIS.computeIfAbsent(account, name -> new SettingApi() {
            @Override
            public int getShownType() {
                return (int) PreferenceStore.getLong("mail_shown_type/" + name);
            }

            @Override
            public void setShownType(int shownType, SDKListener<Boolean> listener) {
                PreferenceStore.putLong("mail_shown_type/" + name, shownType);
                if (listener != null) {
                    listener.onSuccess(Boolean.TRUE);
                }
            }
        });
    }
}
