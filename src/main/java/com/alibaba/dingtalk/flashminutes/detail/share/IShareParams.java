package com.alibaba.dingtalk.flashminutes.detail.share;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamUserModel;

import java.util.List;
import java.util.Map;

/** What a share sends: the record's link, text and picture, and the minutes' own extension. */
public interface IShareParams {
    String getShareUrl();

    String getShareMsg();

    String getShareTitle();

    String getShareThumbUrl();

    Map<String, Object> getExtension();

    /** The users who may read the record without asking. */
    List<MinutesEamUserModel> getNormalUsers();
}
