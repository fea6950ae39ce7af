package com.alibaba.android.dingtalk.search.base.model;

import java.io.Serializable;

/** The narrowing of a message search that its opener hands in (extra intent_key_search_narrow). */
public class MsgNarrowModel implements Serializable {
}
