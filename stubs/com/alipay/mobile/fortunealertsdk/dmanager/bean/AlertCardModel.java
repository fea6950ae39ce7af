// Stand-in for the Alipay card SDK (outside code): a card of the alert card container.
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

public class AlertCardModel {
    public String cardTypeId;
}
