// Stand-in for the mini-app container's resource configuration (outside code): a text value by key.
package dingtalk.alipay.mobile.nebulax.resource.api;

public interface NXResourceConfigProxy {
    String getConfig(String key, String defaultValue);
}
