package com.alibaba.android.dingtalkim.base.model;

public class PersonStatusShowParamObject {
    /** The status to show, with its icon and link, and who hears a tap on the link. */
    public String status;
    public String icon;
    public com.alibaba.android.dingtalk.userbase.model.PersonStatusLinkObject link;
    public PersonStatusUrlClickListener urlClickListener;

    public static PersonStatusShowParamObject toParamObject(com.alibaba.android.dingtalk.userbase.model.PersonStatusObject status,
                                                            PersonStatusUrlClickListener listener) {
        PersonStatusShowParamObject param = new PersonStatusShowParamObject();
        param.status = status.status;
        param.icon = status.icon;
        param.link = status.link;
        param.urlClickListener = listener;
        return param;
    }
}
