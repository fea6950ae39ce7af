package com.alibaba.dingtalk.globaltag.base;

import android.app.Activity;

import com.alibaba.dingtalk.globaltag.base.model.GlobalTagEntityParam;

import java.util.ArrayList;
import java.util.List;

/** The tag module: keeps the things the user tagged, in the order tagged. */
public class GlobalTagInterface {
    private static final GlobalTagInterface INSTANCE = new GlobalTagInterface();
    public final List<GlobalTagEntityParam> tagged = new ArrayList<>();

    public static GlobalTagInterface getInstance() {
        return INSTANCE;
    }

    /** Tags the entity from the page given. */
    public void openTagPanel(Activity activity, GlobalTagEntityParam param) {
        tagged.add(param);
    }
}
