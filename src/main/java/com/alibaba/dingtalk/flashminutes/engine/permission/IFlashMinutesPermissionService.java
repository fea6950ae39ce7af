package com.alibaba.dingtalk.flashminutes.engine.permission;

/** The service of a loaded minutes record for the viewer's rights on the record. */
public interface IFlashMinutesPermissionService {
    /** The nick of the one who holds the rights the viewer may ask for. */
    String getPermissionNick();

    void setPermissionNick(String nick);
}
