package com.alibaba.dingtalk.dingtalkframework.api.condition;

/** Thrown when no condition function of the asked name is registered. */
public class ConditionFunctionNotFoundException extends Exception {
}
