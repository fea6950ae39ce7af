package com.alibaba.android.search.model;

import unnamed.MicroAppModel;

/** A mini app that matches the keyword: one row of the app search. */
public class LightAppModel extends BaseModel {
    public final MicroAppModel app;

    public LightAppModel(MicroAppModel app) {
        this.app = app;
    }

    @Override
    public String getTitle() {
        return app.name;
    }
}
