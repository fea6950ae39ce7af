package com.alibaba.lightapp.runtime.miniapp;

/** A card's widget that hands its abilities the request of the card it shows. */
public interface DXSendOutDataAbilityCallback {
    Object getSendOutDataRequestParam();
}
