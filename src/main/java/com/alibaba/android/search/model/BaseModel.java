package com.alibaba.android.search.model;

/** A result of the search: one row or card of a result list. */
public class BaseModel {
}
