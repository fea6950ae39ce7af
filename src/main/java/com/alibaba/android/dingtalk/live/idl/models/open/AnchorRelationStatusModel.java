package com.alibaba.android.dingtalk.live.idl.models.open;

public class AnchorRelationStatusModel {
}
