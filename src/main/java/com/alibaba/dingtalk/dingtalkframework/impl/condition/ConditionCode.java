package com.alibaba.dingtalk.dingtalkframework.impl.condition;

import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionCommander;

/** A generated condition of a config value: true when the value applies. */
public interface ConditionCode {
    boolean execute(ConditionFunctionCommander conditionFunctionCommander);
}
