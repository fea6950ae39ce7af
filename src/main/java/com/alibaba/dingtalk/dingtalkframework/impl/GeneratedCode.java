package com.alibaba.dingtalk.dingtalkframework.impl;

import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionCommander;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import java.util.Map;
import unnamed.PluginSlot;

/** The generated tables of plugins and configs, with the condition functions they name. */
public interface GeneratedCode extends ConditionFunctionCommander {
    Map<Class<?>, String> getClassInfoMap();

    Map<String, PluginSlot> getPluginInfoMap();

    Map<String, RawConfig> getConfigData();
}
