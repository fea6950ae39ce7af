package com.alibaba.android.dingtalkim.grouptodo.service;

import com.selrovel.idl.client.RequestHandler;

/** The remote group to-do service. */
public interface VpcTbGroupService {
    /** Checks that the user's to-do tag is still valid; a success carries no data. */
    void checkUserTodoTagValid(String todoTag, RequestHandler<Void> handler);
}
