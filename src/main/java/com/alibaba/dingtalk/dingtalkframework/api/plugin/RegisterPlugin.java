/*
 * Runtime-retained annotation that names a plugin and says whether the built instance is cached,
 * by default not.
 */
package com.alibaba.dingtalk.dingtalkframework.api.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterPlugin {
    String value();

    PluginCacheType cacheType() default PluginCacheType.NO_CACHE;
}
