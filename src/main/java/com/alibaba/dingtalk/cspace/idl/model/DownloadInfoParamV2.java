package com.alibaba.dingtalk.cspace.idl.model;

/** Asks the server how a file version is to be downloaded. */
public class DownloadInfoParamV2 {
    public String spaceId;
    public String fileId;
    public Long version;
    public Integer fromSource;
}
