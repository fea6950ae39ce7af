package com.alibaba.android.search.model;

import com.alibaba.android.search.model.idl.objects.ConversationSearchObject;

/** A public group that matches the keyword: one row of the public-group search. */
public class PublicGroupModel extends BaseModel {
    public final ConversationSearchObject group;

    public PublicGroupModel(ConversationSearchObject group) {
        this.group = group;
    }

    @Override
    public String getTitle() {
        return group.title;
    }
}
