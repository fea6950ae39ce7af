// Stand-in for the Windmill mini-app container (outside code): a mini-app's manifest.
package com.taobao.windmill.bundle.container.core;

public class WMLAppManifest {
    public String appId;
}
