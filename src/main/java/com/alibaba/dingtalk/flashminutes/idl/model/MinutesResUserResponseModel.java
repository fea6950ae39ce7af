package com.alibaba.dingtalk.flashminutes.idl.model;

/** The users that hold a permission on a minutes task. */
public class MinutesResUserResponseModel implements java.io.Serializable {
    public Integer statusCode;
    public String message;
    public java.util.List<MinutesEamUserModel> data;
}
