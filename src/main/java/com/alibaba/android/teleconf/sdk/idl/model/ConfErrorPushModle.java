package com.alibaba.android.teleconf.sdk.idl.model;

import java.io.Serializable;

/** An error of a conference that the server pushes. */
public class ConfErrorPushModle implements Serializable {
    public Integer code;
    public String message;
}
