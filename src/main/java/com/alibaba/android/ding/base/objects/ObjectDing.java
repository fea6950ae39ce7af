package com.alibaba.android.ding.base.objects;

import java.io.Serializable;

/** A DING: its id. */
public class ObjectDing implements Serializable {
    public String dingId;

    public String getDingId() {
        return dingId;
    }
}
