package com.alibaba.dingtalk.flashminutes.engine.permission;

/** The service of a loaded minutes record for the viewer's rights on the record. */
public interface IFlashMinutesPermissionService {
}
