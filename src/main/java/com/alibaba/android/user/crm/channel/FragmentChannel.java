/*
 * Contract through which an implementer receives a title and a CrmExtObject.
 */
package com.alibaba.android.user.crm.channel;

import unnamed.CrmExtObject;

public interface FragmentChannel {
    void setTitle(String title);

    void setCrmExtObject(CrmExtObject crmExtObject);
}
