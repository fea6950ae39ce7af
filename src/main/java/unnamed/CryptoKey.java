package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkim.models.idl.EncryptionModel;

/** An end-to-end encryption key as the app keeps it. */
public class CryptoKey {
    public final String keyId;
    public final long version;
    public final String algorithm;
    public final byte[] key;

    public CryptoKey(String keyId, long version, String algorithm, byte[] key) {
        this.keyId = keyId;
        this.version = version;
        this.algorithm = algorithm;
        this.key = key;
    }

    /** The key of a pushed model; null when it has no id or no key bytes. */
    public static CryptoKey fromModel(EncryptionModel model) {
        if (model == null || TextUtils.isEmpty(model.keyId) || model.key == null || model.key.length == 0) {
            return null;
        }
        return new CryptoKey(model.keyId, model.version == null ? 0L : model.version, model.algorithm, model.key);
    }
}
