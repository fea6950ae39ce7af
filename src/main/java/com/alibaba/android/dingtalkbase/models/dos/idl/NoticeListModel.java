package com.alibaba.android.dingtalkbase.models.dos.idl;

import java.util.List;

/** The notices pushed together. */
public class NoticeListModel {
    public List<NoticeModel> noticeModels;
}
