package com.alibaba.android.dingtalk.circle.profession.idl.model;

import java.util.List;

/** The contents that a feed tab pins at its top (by post id), as the server takes them. */
public class FetchContentSpecialTopModel {
    public List<Long> postIds;
}
