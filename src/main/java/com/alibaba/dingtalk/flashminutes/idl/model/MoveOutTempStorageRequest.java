package com.alibaba.dingtalk.flashminutes.idl.model;

/** Moves a minutes record out of temporary storage. */
public class MoveOutTempStorageRequest implements java.io.Serializable {
    public String uuid;
}
