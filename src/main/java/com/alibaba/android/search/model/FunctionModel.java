package com.alibaba.android.search.model;

import com.alibaba.android.search.model.idl.objects.FunctionObject;

/** A function that matches the keyword: one row of the function search. */
public class FunctionModel extends BaseModel {
    public final FunctionObject function;

    public FunctionModel(FunctionObject function) {
        this.function = function;
    }

    @Override
    public String getTitle() {
        return function.name;
    }
}
