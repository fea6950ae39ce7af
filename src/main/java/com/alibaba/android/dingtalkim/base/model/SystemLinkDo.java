package com.alibaba.android.dingtalkim.base.model;

import java.io.Serializable;
import java.util.List;

/** The links of a system message, with the message's kind (type) and look (style). */
public class SystemLinkDo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
    public int style;
    public List<SystemLinkElementDo> links;
}
