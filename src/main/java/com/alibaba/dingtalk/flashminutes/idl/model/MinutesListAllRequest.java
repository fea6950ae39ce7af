package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** A page of the user's own minutes: from an offset, of the business types asked (all when null). */
public class MinutesListAllRequest implements java.io.Serializable {
    public Integer pageSize;
    public Integer offset;
    public List<Integer> bizTypeList;
    public Boolean enableScreen;
    public Boolean enableCloudMeeting;
}
