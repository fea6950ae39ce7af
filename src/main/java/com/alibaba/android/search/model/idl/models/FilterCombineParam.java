package com.alibaba.android.search.model.idl.models;

import java.io.Serializable;

/** The combined filter of a search request, as the caller of a search page hands it in. */
public class FilterCombineParam implements Serializable {
}
