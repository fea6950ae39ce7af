/*
 * Each Builder fills one wrapper field by field through chained setters, and build hands that
 * wrapper out. The class implements Serializable with a fixed serialVersionUID.
 */
package com.alibaba.android.dingtalkim.imtools;

import java.io.Serializable;

/** An emotion (sticker) to send: its media, its package, and the app that offers it. */
public class EmotionObjectWrapper implements Serializable {
    /**
     * A fixed version id lets Java serialization read back saved wrappers after the class changes,
     * as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public String mediaId;
    public String authMediaId;
    public String packageId;
    public String appName;
    public String appHomeUrl;

    public static class Builder {
        /**
         * Every setter writes into this single instance, and build returns it without a copy. A
         * setter called after build changes the wrapper already handed out, and two build calls
         * return the same object.
         */
        private final EmotionObjectWrapper wrapper = new EmotionObjectWrapper();

        public Builder setMediaId(String mediaId) {
            wrapper.mediaId = mediaId;
            return this;
        }

        public Builder setAuthMediaId(String authMediaId) {
            wrapper.authMediaId = authMediaId;
            return this;
        }

        public Builder setPackageId(String packageId) {
            wrapper.packageId = packageId;
            return this;
        }

        public Builder setAppName(String appName) {
            wrapper.appName = appName;
            return this;
        }

        public Builder setAppHomeUrl(String appHomeUrl) {
            wrapper.appHomeUrl = appHomeUrl;
            return this;
        }

        /**
         * Fields whose setter was never called stay null.
         */
        public EmotionObjectWrapper build() {
            return wrapper;
        }
    }
}
