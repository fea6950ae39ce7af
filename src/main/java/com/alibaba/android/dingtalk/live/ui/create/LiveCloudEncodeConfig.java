package com.alibaba.android.dingtalk.live.ui.create;

/** The encode settings of the cloud config that the anchor screen is opened with. */
public class LiveCloudEncodeConfig implements java.io.Serializable {
}
