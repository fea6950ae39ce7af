package com.alibaba.dingtalk.flashminutes.idl.model;

/** A request naming a minutes task (and the upload token, where one is held). */
public class TokenAndTaskId implements java.io.Serializable {
    public Long taskId;
    public String token;
}
