package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** The documents attached to a minutes record. */
public class ListAttachmentResponseModel implements java.io.Serializable {
    public List<AttachmentModel> itemList;
}
