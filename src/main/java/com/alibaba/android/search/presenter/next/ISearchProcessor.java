package com.alibaba.android.search.presenter.next;

import com.alibaba.android.search.model.BaseModel;

import java.util.List;

/** A search step (local or remote) whose results a listener hears. */
public interface ISearchProcessor {
    interface ISearchProcessorListener {
        void onResult(List<BaseModel> models, boolean hasMore);
    }
}
