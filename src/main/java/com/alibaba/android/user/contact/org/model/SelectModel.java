package com.alibaba.android.user.contact.org.model;

import com.alibaba.android.dingtalk.userbase.model.CrmCustomerObject;

/** One row that a contact picker can choose, and what it stands for. */
public class SelectModel {
    public enum ModelType {
        CRM
    }

    public ModelType modelType;
    public CrmCustomerObject crmCustomerObject;
}
