package com.alibaba.dingtalk.dingtalkframework.api.condition;

/** Runs a named condition function (such as "isGroupChat") with its string arguments. */
public interface ConditionFunctionCommander {
    boolean execute(String source, String[] content) throws ConditionFunctionNotFoundException;
}
