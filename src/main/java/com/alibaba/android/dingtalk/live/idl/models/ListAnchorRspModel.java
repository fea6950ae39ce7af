package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class ListAnchorRspModel implements Marshal {
    public java.util.List<AnchorModel> anchors;

    public Integer isEnd;


    @Override
    public void decode(int index, Object value) {
    }
}
