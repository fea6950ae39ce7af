package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    public Map<String, RegistryData> dataMap = new HashMap();
    public Map<String, RegistryComponent> componentMap = new HashMap();

    /**
     * Each component is replaced by its own copy(). The data map is shared, so data changes show
     * in both registries.
     */
    public ComponentRegistry copy() {
        ComponentRegistry componentRegistry = new ComponentRegistry();
        for (Map.Entry<String, RegistryComponent> entry : this.componentMap.entrySet()) {
            componentRegistry.putComponent(entry.getKey(), entry.getValue().copy());
        }
        componentRegistry.dataMap = this.dataMap;
        return componentRegistry;
    }

    public RegistryData getData(String key) {
        return this.dataMap.get(key);
    }

    public RegistryComponent getComponent(String key) {
        return this.componentMap.get(key);
    }

    /**
     * A null map is ignored. Existing keys are overwritten.
     */
    public void putAllData(Map<String, RegistryData> map) {
        if (map != null) {
            this.dataMap.putAll(map);
        }
    }

    /**
     * Replaces any component under the same key, and always returns true.
     */
    public boolean putComponent(String key, RegistryComponent component) {
        this.componentMap.put(key, component);
        return true;
    }
}
