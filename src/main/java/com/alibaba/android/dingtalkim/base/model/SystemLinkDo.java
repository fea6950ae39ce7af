package com.alibaba.android.dingtalkim.base.model;

import java.util.List;

/** A system message's link data, from its extension: its kind (type, style) and its links. */
public class SystemLinkDo {
    public int type;
    public int style;
    public List<SystemLinkElementDo> links;
}
