package com.alibaba.dingtalk.flashminutes.engine;

/** Hands out the minutes record that is loaded now, or null. */
public interface IFlashMinutesProvider {
    IFlashMinutes getFlashMinutes();
}
