package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** A page of the minutes shared with the user, whether more follow, and the next page's cursor. */
public class MinutesShareListResponseModel implements java.io.Serializable {
    public List<PortalTaskModel> itemList;
    public Boolean hasMore;
    public String offset;
}
