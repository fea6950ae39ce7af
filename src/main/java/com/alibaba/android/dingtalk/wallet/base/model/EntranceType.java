package com.alibaba.android.dingtalk.wallet.base.model;

/** The entrances of the wallet in the app. */
public enum EntranceType {
    RedPacket, GroupBill, Transfer
}
