// Stand-in for the Windmill mini-app runtime (outside code): the kinds of mini-app.
package com.taobao.windmill.rt.runtime;

public enum WMLAppType {
    WEB, WEEX, MINI_APP
}
