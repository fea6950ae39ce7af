package com.alibaba.android.sync;

import java.io.Serializable;
import java.util.HashMap;

/** The business context that a sync batch carries from the server. */
public class SyncBizContext implements Serializable {
    private static final long serialVersionUID = 1L;
    public HashMap<String, String> values;

    @Override
    public String toString() {
        return String.valueOf(values);
    }
}
