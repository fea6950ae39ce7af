/*
 * Holds a RawConfig for RawConfigHolder callers by plain field assignment and return, with no null
 * check or copying.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class RawConfigHost extends Plugin9 implements RawConfigHolder {
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig abilityConfig) {
        this.rawConfig = abilityConfig;
    }
}
