/*
 * Subclass of FlashMinutesInterfaceImpl that also implements RawConfigHolder by keeping the
 * RawConfig in a JVM field, which the getter and setter read and replace.
 */
package com.alibaba.dingtalk.flashminutes

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder

/**
 * FlashMinutesInterfaceImpl 配置处理实现类
 */
open class `FlashMinutesInterfaceImpl$$Impl` : FlashMinutesInterfaceImpl(), RawConfigHolder {
    @JvmField
    var rawConfig: RawConfig? = null

    override fun getRawConfig(): RawConfig? {
        return rawConfig
    }

    override fun setRawConfig(config: RawConfig?) {
        rawConfig = config
    }
}
