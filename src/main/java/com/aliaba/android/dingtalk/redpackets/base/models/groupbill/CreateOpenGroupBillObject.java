package com.aliaba.android.dingtalk.redpackets.base.models.groupbill;

import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl.CreateOpenGroupBillModel;

/**
 * A group bill to open in a chat: the conversation, the title, and the amount each member owes.
 */
public class CreateOpenGroupBillObject {
    public String cid;
    public String title;
    public String amountPerPerson;

    public static CreateOpenGroupBillModel toIdl(CreateOpenGroupBillObject object) {
        if (object == null) {
            return null;
        }
        CreateOpenGroupBillModel model = new CreateOpenGroupBillModel();
        model.cid = object.cid;
        model.title = object.title;
        model.amountPerPerson = object.amountPerPerson;
        return model;
    }
}
