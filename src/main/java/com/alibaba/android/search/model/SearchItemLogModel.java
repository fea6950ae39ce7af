package com.alibaba.android.search.model;

import unnamed.SectionLogInfo;

/** The log of one result row: the section it is shown in. */
public class SearchItemLogModel {
    private SectionLogInfo sectionLogInfo;

    public void setSectionLogInfo(SectionLogInfo sectionLogInfo) {
        this.sectionLogInfo = sectionLogInfo;
    }
}
