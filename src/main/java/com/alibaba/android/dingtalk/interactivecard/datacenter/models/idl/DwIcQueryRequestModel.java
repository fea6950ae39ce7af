package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import java.util.List;

/** A query of cards in their spaces. */
public class DwIcQueryRequestModel {
    public List<DwIcRuntimeContextModel> icRuntimeContexts;
}
