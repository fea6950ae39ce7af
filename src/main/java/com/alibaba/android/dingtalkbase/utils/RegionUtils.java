package com.alibaba.android.dingtalkbase.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import unnamed.RawIds;

/** The region table (res/raw/regions.txt: a key and its full name, tab-separated, a line each). */
public final class RegionUtils {
    private RegionUtils() {
    }

    /** The regions, by key. */
    public static final class Region {
        public final Map<String, String> names = new HashMap<>();
    }

    public static Region loadRegion(Context context) throws IOException {
        Region region = new Region();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(RawIds.regions), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                if (tab > 0) {
                    region.names.put(line.substring(0, tab), line.substring(tab + 1));
                }
            }
        }
        return region;
    }

    /** The full name of the region of that key, or an empty text. */
    public static String getRegionName(Region region, String key) {
        String name = region == null || key == null ? null : region.names.get(key);
        return name == null ? "" : name;
    }
}
