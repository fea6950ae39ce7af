package owt.base;

import owt.base.utils.GrayField;

/** Answers a gray switch by key and platform; the caller's default stands when it has no value. */
public interface GrayConfigProvider {
    boolean getBoolean(String key, GrayField.Platform platform, boolean defaultValue);

    String getString(String key, GrayField.Platform platform, String defaultValue);
}
