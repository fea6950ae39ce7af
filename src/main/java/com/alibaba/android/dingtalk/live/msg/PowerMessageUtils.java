/*
 * Pulls single top-level fields out of JSON message text through one shared lookup. That lookup
 * turns a parse failure, a non-object, a missing key or a JSON null into null.
 */
package com.alibaba.android.dingtalk.live.msg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Reads the live channel's system messages (JSON): their type and the report threshold they set. */
public final class PowerMessageUtils {
    private PowerMessageUtils() {
    }

    public static String parseLiveSystemMessageType(String text) {
        JsonElement type = field(text, "type");
        return type == null ? null : type.getAsString();
    }

    public static int parseLivePmLimitReportThreshold(String text) {
        JsonElement threshold = field(text, "threshold");
        try {
            // A missing field gives 0. A text value such as "abc" makes getAsInt throw
            // NumberFormatException, which is also read as 0.
            return threshold == null ? 0 : threshold.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonElement field(String text, String name) {
        try {
            JsonElement root = text == null ? null : JsonParser.parseString(text);
            if (root == null || !root.isJsonObject()) {
                return null;
            }
            JsonObject object = root.getAsJsonObject();
            // Checking has alone would let an explicit null through, as in {"type":null}, so that
            // case is filtered here.
            return object.has(name) && !object.get(name).isJsonNull() ? object.get(name) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
