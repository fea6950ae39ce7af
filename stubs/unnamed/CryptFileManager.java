package unnamed;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.CryptionDo;

/**
 * Stand-in for the file encryption service (keys held by the enterprise's key server, not rebuilt
 * here): it holds no key, so every decryption is refused.
 */
public final class CryptFileManager {
    private static final CryptFileManager INSTANCE = new CryptFileManager();

    private CryptFileManager() {
    }

    public static CryptFileManager getInstance() {
        return INSTANCE;
    }

    public void decrypt(DentryModel dentry, ApiEventListener<CryptionDo> listener) {
        MainThreadHandler.getHandler().post(() -> listener.onException("8000000", "no key for the encrypted file"));
    }
}
