package com.alibaba.dingtalk.flashminutes.engine;

/** The service of a loaded minutes record for the record's text status. */
public interface IFlashMinutesTextService {
}
