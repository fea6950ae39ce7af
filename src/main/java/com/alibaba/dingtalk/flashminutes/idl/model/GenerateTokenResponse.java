package com.alibaba.dingtalk.flashminutes.idl.model;

/** A new upload token for a recording task. */
public class GenerateTokenResponse implements java.io.Serializable {
    public String token;
}
