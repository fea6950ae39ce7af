package com.alibaba.dingtalk.flashminutes.idl.model;

/** The answer to an upload or an end call: how long to wait before the next upload, in ms. */
public class MinutesResponse implements java.io.Serializable {
    public Long coolDownTimeMs;
}
