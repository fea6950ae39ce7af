package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** The links a record keeps after a change, with status and message. */
public class MinutesLinkResponseModel extends MinutesCommonResponseModel {
    public List<MinutesLinkModel> links;
}
