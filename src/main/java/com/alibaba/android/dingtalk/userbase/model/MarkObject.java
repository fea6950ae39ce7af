package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;
import java.util.List;

/** The tags that the signed-in user marked another user with. */
public class MarkObject implements Serializable {
    public List<String> tags;
}
