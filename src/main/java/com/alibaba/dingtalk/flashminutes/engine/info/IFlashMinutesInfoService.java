package com.alibaba.dingtalk.flashminutes.engine.info;

/** The service of a loaded minutes record for the record's meeting information. */
public interface IFlashMinutesInfoService {
    IFlashMinutesInfo getInfo();
}
