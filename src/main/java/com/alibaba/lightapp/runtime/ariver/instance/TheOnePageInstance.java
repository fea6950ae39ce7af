package com.alibaba.lightapp.runtime.ariver.instance;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.lightapp.runtime.miniapp.IMiniPageInstance;

/** A page of a mini app run by the Ariver kernel: the kernel's page. */
public class TheOnePageInstance implements IMiniPageInstance {
    private final Page page;

    public TheOnePageInstance(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return page;
    }
}
