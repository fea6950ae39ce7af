// Stand-in for the Windmill mini-app container (outside code): a page of a mini-app, by name.
package com.taobao.windmill.bundle.container.router;

public class WMLPageModel {
    private final String pageName;

    public WMLPageModel(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
