package com.alibaba.android.search.utils.statistic.model;

import androidx.annotation.NonNull;

import unnamed.SectionLogInfo;

/** A section of the search results that logs what it shows. */
public interface ISearchLogSection {
    void updateSectionLogInfo();

    @NonNull
    SectionLogInfo getSectionLogInfo();
}
