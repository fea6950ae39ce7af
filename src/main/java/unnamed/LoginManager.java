package unnamed;

import com.alibaba.dingtalk.cspace.idl.service.CSpaceIService;

/** The cloud space's sign-in: the server checks the user's token before a transfer. */
public final class LoginManager {
    private LoginManager() {
    }

    /** Answers the callback with the server's verdict on the token. */
    public static void checkToken(ApiCallback<Void> callback, boolean force) {
        ServiceLocator.get(CSpaceIService.class).checkToken(new com.selrovel.idl.client.RequestHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (Boolean.TRUE.equals(result)) {
                    callback.onDataReceived(null);
                } else {
                    callback.onException("token_invalid", "The token check failed.");
                }
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        });
    }

    /** The signed-in user, by uid. */
    public static String getAccountName() {
        return String.valueOf(AppContextHolder.getInstance().getAccount().getCurrentUid());
    }
}
