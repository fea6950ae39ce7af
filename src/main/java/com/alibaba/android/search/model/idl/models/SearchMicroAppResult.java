package com.alibaba.android.search.model.idl.models;

import java.io.Serializable;
import java.util.List;

/** A page of the server's mini-app search: the apps, the total, and the cursor of the next page. */
public class SearchMicroAppResult implements Serializable {
    public List<SearchMicroAppModel> microAppModelList;
    public Integer totalCount;
    public String nextCursor;
    public String logMap;
    public Boolean hasMore;
}
