package com.alibaba.android.user.settings.accountsafe;

import android.text.TextUtils;

import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingService;

import unnamed.ConfigHelper;

/** What the account-safety page shows of the Alipay binding. */
public final class AccountSafeStatusController {
    private AccountSafeStatusController() {
    }

    public static boolean isAlipayEntryEnabled() {
        return ConfigHelper.isAlipayEntryEnabled();
    }

    /** Whether an Alipay account is bound (the cloud setting user/alipay_account holds it). */
    public static boolean isAlipayBound() {
        CloudSetting setting = IMEngine.getIMService(CloudSettingService.class).getSetting("user", "alipay_account");
        return setting != null && !TextUtils.isEmpty(setting.getValue());
    }
}
