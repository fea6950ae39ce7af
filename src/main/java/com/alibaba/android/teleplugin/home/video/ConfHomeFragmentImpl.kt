/*
 * Subclass of ConfHomeFragment that adds a RawConfig field for RawConfigHolder, stored and
 * returned unchanged by its setter and getter, and null until set.
 */
package com.alibaba.android.teleplugin.home.video

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder

open class `ConfHomeFragment$$Impl` : ConfHomeFragment(), RawConfigHolder {
    @JvmField
    var rawConfig: RawConfig? = null
    override fun getRawConfig(): RawConfig? {
        return this.rawConfig
    }

    override fun setRawConfig(config: RawConfig?) {
        this.rawConfig = config
    }
}
