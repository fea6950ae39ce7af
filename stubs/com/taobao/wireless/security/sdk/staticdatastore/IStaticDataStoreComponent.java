// Stand-in for the SecurityGuard SDK (outside code): the protected store of static data.
package com.taobao.wireless.security.sdk.staticdatastore;

public interface IStaticDataStoreComponent {
    String getExtraData(String key);
}
