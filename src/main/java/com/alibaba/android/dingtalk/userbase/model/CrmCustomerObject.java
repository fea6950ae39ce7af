package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** A customer of the org's CRM, as a picker hands it back. */
public class CrmCustomerObject implements Serializable {
}
