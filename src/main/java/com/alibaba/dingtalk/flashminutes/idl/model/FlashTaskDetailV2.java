package com.alibaba.dingtalk.flashminutes.idl.model;

/** A recording task of a business object: its type and order, title, status (1 recording, 4 ended) and recorder. */
public class FlashTaskDetailV2 implements java.io.Serializable {
    public Long taskId;
    public String title;
    public Integer businessType;
    public String businessOrder;
    public Integer status;
    public FlashUserInfo flashUserInfo;
}
