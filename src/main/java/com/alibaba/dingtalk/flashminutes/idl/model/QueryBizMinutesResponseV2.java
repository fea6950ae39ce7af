package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** The recording tasks of a business object. */
public class QueryBizMinutesResponseV2 extends MinutesCommonResponseModel {
    public List<FlashTaskDetailV2> details;
}
