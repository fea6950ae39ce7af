package com.alibaba.dingtalk.cspace.idl.model;

/** Asks the server for a file's details: its space, its id and where the call comes from. */
public class CSpaceInfoDentryParamV2 {
    public String spaceId;
    public String id;
    public Integer fromSource;
}
