// Stand-in for the Alipay UCDP SDK (outside code): a card delivered by UCDP, its creative and extra info.
package com.alipay.android.phone.businesscommon.ucdp.data.model;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;

import java.util.Map;

public class UcdpCardModel extends AlertCardModel {
    public CreativeInfo creativeInfo;
    public Map<String, Object> extInfo;
}
