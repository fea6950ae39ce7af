package com.alibaba.android.dingtalk.wallet.base;

import android.app.Activity;
import android.net.Uri;

import unnamed.ServiceManager;

/**
 * The wallet module: the implementation that the app's start registered, else a stand-in for the
 * payment service, which this build does not have: it opens no wallet page and handles nothing.
 */
public class WalletInterface {
    private static final WalletInterface DEFAULT = new WalletInterface();

    public static WalletInterface getInstance() {
        WalletInterface impl = ServiceManager.getInstance().getService(WalletInterface.class);
        return impl != null ? impl : DEFAULT;
    }

    /** Opens the wallet page of the uri; false when it is not handled. */
    public boolean handleUri(Activity activity, Uri uri) {
        return false;
    }

    /** Whether an entrance of the wallet (red packets, transfers, ...) is on; the server turns each on ("wallet/<entrance>"). */
    public boolean isEntranceEnabled(com.alibaba.android.dingtalk.wallet.base.model.EntranceType entrance) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("wallet", entrance.name(), false);
    }

    /** Whether the wallet (payment) service can be used; this build has none. */
    public boolean isAvailable() {
        return false;
    }

    /** Whether the org's security policy lets the user use the wallet; with no payment service, no. */
    public boolean isWalletAllowed() {
        return isAvailable();
    }

    /** Whether the wallet's plugins are on: yes, unless the exclusive (realm) config turns the wallet off. */
    public boolean isWalletEnabled() {
        return !com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("general", "enable_exclusive_disable_wallet_android", false);
    }
}
