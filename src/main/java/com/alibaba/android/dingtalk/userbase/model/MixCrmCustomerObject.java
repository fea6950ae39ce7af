package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** Whether the user is one of the signed-in user's CRM customers. */
public class MixCrmCustomerObject implements Serializable {
    public boolean isCustomer;
}
