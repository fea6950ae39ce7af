/*
 * One shared instance forwards the phone-book match query to the remote service and hands its
 * Boolean answer to the listener.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.PhonebookMatchIService;

/** Reads whether the server matches the user's phone book to recommend friends. */
public final class ContactMatchService {
    private static final ContactMatchService INSTANCE = new ContactMatchService();

    private ContactMatchService() {
    }

    public static ContactMatchService getService() {
        return INSTANCE;
    }

    public void checkPhonebookMatch(ApiEventListener<Boolean> listener) {
        ServiceLocator.get(PhonebookMatchIService.class).getPhonebookMatch(new ApiConvertCallback<Boolean, Boolean>(listener) {
            @Override
            public Boolean convertDo(Boolean enabled) {
                // The server's value passes through with no conversion.
                return enabled;
            }
        });
    }
}
