// Stand-in for the Alipay UCDP SDK (outside code): a card creative and its render parameters.
package com.alipay.android.phone.businesscommon.ucdp.data.model;

import java.util.Map;

public class CreativeInfo {
    public Map<String, String> renderParams;
}
