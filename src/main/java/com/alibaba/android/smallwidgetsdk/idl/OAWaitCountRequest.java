package com.alibaba.android.smallwidgetsdk.idl;

import java.util.List;

/** The OA to-do count request: the org's corp id and the list types to count. */
public class OAWaitCountRequest {
    public String corpId;
    public List<String> types;
}
