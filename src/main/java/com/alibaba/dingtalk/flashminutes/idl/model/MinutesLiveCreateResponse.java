package com.alibaba.dingtalk.flashminutes.idl.model;

/** The minutes made of a live replay: their uuid and the conversion's status. */
public class MinutesLiveCreateResponse extends MinutesCommonResponseModel {
    public String uuid;
    public Integer status;
}
