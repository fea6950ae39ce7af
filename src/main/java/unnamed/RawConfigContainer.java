/*
 * Config item that holds the RawConfig it was built from, with a plain getter and setter for it.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class RawConfigContainer extends ConfigItem implements RawConfigHolder {

    public RawConfig rawConfig;

    /**
     * 获取
     *
     * @return rawConfig
     */
    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }

    /**
     * 设置
     * @param rawConfig rawConfig
     */
    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }

}
