/*
 * Copies a string map into its own HashMap so it can go into a Bundle as a Serializable. A null
 * map becomes an empty one.
 */
package com.selrovel.protocol.multiprocess.provider;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A string map carried in a Bundle. */
public class MapHolder implements Serializable {
    /**
     * Declared as HashMap, so the holder stays serializable whatever kind of map was passed in.
     */
    private final HashMap<String, String> map;

    public MapHolder(Map<String, String> map) {
        this.map = map == null ? new HashMap<>() : new HashMap<>(map);
    }

    public Map<String, String> getMap() {
        return map;
    }
}
