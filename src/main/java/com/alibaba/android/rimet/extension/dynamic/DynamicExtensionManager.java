package com.alibaba.android.rimet.extension.dynamic;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The dynamic extensions' plugin groups: for each scope (e.g. "realm"), whether each of its groups
 * is active, as last published.
 */
public class DynamicExtensionManager {
    private static final DynamicExtensionManager INSTANCE = new DynamicExtensionManager();
    /** The published group status, by scope; each map is a copy of what was handed in. */
    public final Map<String, Map<String, Boolean>> groupStatus = new ConcurrentHashMap<>();

    public static DynamicExtensionManager getInstance() {
        return INSTANCE;
    }

    /** Publishes the status of a scope's groups, replacing what was published before. */
    public void updateGroupStatus(String scope, Map<String, Boolean> groups) {
        groupStatus.put(scope, new HashMap<>(groups));
    }

    /** The dynamic extension containers, by scope (e.g. "realm_extension_point"). */
    public final Map<String, java.util.List<unnamed.ContainerConfig>> extensions = new ConcurrentHashMap<>();

    /** Removes every container registered under the scope. */
    public void removeExtensions(String scope) {
        extensions.remove(scope);
    }

    /** Adds the containers under the scope, after those already there. */
    public void addExtensions(String scope, java.util.Collection<unnamed.ContainerConfig> containers) {
        extensions.computeIfAbsent(scope, key -> new java.util.concurrent.CopyOnWriteArrayList<>()).addAll(containers);
    }

    /** The containers under the scope; empty when none. */
    public java.util.List<unnamed.ContainerConfig> getExtensions(String scope) {
        java.util.List<unnamed.ContainerConfig> list = extensions.get(scope);
        return list == null ? java.util.Collections.emptyList() : list;
    }
}
