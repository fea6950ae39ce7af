package com.alibaba.dingtalk.cspace.menus;

import com.alibaba.dingtalk.cspace.model.SpaceLinkShareModel;

/** What a cloud-space bottom-menu item acts on: here the link being shared. */
public class SpaceMenuParamModel {
    public SpaceLinkShareModel linkShareModel;
}
