/*
 * Lists the three encryption feature states and maps a state to a tip text read from string
 * resources.
 */
package com.alibaba.android.dingtalkim.base.encrypt;

import androidx.annotation.Nullable;

import unnamed.ResourceUtils;
import unnamed.Strings;

public enum EncryptFeatureState {
    NONE,
    NORMAL,
    AN_HEN_BOX_UNAVAILABLE;

    /**
     * Returns null for a null argument as well as for NONE and NORMAL.
     */
    @Nullable
    public static String getTipTextOfEncryptState(EncryptFeatureState encryptFeatureState) {
        if (encryptFeatureState == null) {
            return null;
        }
        int ordinal = encryptFeatureState.ordinal();
        // Only AN_HEN_BOX_UNAVAILABLE (ordinal 2) has a tip text
        if (ordinal != 2) {
            return null;
        }
        return ResourceUtils.getString(Strings.dt_message_decrypt_error_box_offline);
    }
}
