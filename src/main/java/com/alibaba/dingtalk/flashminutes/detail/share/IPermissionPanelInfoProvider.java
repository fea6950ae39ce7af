package com.alibaba.dingtalk.flashminutes.detail.share;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionPanelResponseModel;

/** A sheet that holds who has rights on the record. */
public interface IPermissionPanelInfoProvider {
    MinutesPermissionPanelResponseModel getPermissionPanelInfo();
}
