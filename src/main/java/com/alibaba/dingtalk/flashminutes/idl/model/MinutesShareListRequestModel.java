package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** A page of the minutes shared with the user, from a cursor ("0" for the first page). */
public class MinutesShareListRequestModel implements java.io.Serializable {
    public String offset;
    public Integer pageSize;
    public List<Integer> bizTypeList;
    public Boolean enableScreen;
    public Boolean enableCloudMeeting;
}
