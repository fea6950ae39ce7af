package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Whether encrypted files of an exclusive (realm) organization may be forwarded, as the remote
 * configuration hands it down under "realm"; off unless set.
 */
public class RealmEncryptedFileForwardFlag {
    public boolean isEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("realm", "realm_encrypted_file_forward_enable", false);
    }
}
