/*
 * Reports the realm encrypted file forward feature under its config id.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

/**
 * Registers the realm encrypted file forward feature plugin.
 */
@RegisterPlugin("realm_encrypted_file_forward_enable")
public class RealmEncryptedFileForwardPlugin extends FeaturePlugin {

    @Override
    public String getFpConfigId() {
        return "realm_encrypted_file_forward_enable";
    }

    @Override
    public Boolean isConfigTrue() {
        // Creates a new flag object on each call, so the value is read fresh each time.
        return new RealmEncryptedFileForwardFlag().isEnabled();
    }
}
