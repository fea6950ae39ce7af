/*
 * Reads a config value through the NXResourceConfigProxy registered with RVProxy. When no proxy is
 * registered, it returns defaultValue unchanged.
 */
package unnamed;

import com.alibaba.ariver.kernel.common.RVProxy;

import dingtalk.alipay.mobile.nebulax.resource.api.NXResourceConfigProxy;

public class ResourceConfigLookup {
  public static String getConfig(String key, String defaultValue) {
    NXResourceConfigProxy configProxy = (NXResourceConfigProxy) RVProxy.get(
        NXResourceConfigProxy.class);
    if (configProxy != null) {
      return configProxy.getConfig(key, defaultValue);
    }
    return defaultValue;
  }
}
