/*
 * Holds a RawConfig in a public field and exposes it through the RawConfigHolder getter and
 * setter, which read and assign the same reference.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class RawConfigContainer2 extends BaseConfigHolder2 implements RawConfigHolder {

  public RawConfig rawConfig;

  @Override
  public RawConfig getRawConfig() {
    return rawConfig;
  }

  @Override
  public void setRawConfig(RawConfig rawConfig) {
    this.rawConfig = rawConfig;
  }
}
