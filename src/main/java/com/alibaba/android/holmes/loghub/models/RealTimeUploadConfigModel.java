package com.alibaba.android.holmes.loghub.models;

import java.util.Map;

/** A real-time log upload config that the server syncs down: for which business, under which conditions. */
public class RealTimeUploadConfigModel {
    public String bizType;
    public Map<String, String> conditions;
}
