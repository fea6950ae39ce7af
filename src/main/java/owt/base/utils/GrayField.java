package owt.base.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a gray (remote feature) switch; Platform names the config platform that serves it. */
@Retention(RetentionPolicy.RUNTIME)
public @interface GrayField {
    enum Platform {
        Gaea
    }
}
