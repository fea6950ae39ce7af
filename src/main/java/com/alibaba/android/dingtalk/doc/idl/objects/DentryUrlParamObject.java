package com.alibaba.android.dingtalk.doc.idl.objects;

import java.util.Map;

/**
 * Asks the server for the URL of a document (dentry) in a space.
 */
public class DentryUrlParamObject {
    public long dentryId;
    public long spaceId;
    public int platform;
    public Map<String, String> extensions;
    public String fileExt;
}
