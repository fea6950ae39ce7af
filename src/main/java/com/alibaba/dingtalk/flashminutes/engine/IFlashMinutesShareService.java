package com.alibaba.dingtalk.flashminutes.engine;

/** The service of a loaded minutes record for sharing the record. */
public interface IFlashMinutesShareService {
}
