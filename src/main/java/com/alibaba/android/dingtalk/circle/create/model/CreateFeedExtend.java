package com.alibaba.android.dingtalk.circle.create.model;

import unnamed.FeedJsonParser;

/** How a post was made, from its extra JSON: "isSubmissionType" marks a submission that is checked before it shows. */
public class CreateFeedExtend {
    public boolean isSubmissionType;

    public static final FeedJsonParser.Creator<CreateFeedExtend> CREATOR = json -> {
        CreateFeedExtend extend = new CreateFeedExtend();
        extend.isSubmissionType = json.optBoolean("isSubmissionType", false);
        return extend;
    };
}
