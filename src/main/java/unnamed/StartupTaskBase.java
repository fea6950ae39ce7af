package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A group of startup tasks: registerTasks adds each task class under its name, in order.
 */
public abstract class StartupTaskBase {
    private final Map<String, Class<?>> tasks = new LinkedHashMap<>();

    public abstract boolean isEnabled();

    public abstract boolean isSkipped();

    public abstract void registerTasks();

    public void addTask(String name, Class<?> taskClass) {
        tasks.put(name, taskClass);
    }

    public Map<String, Class<?>> getTasks() {
        return tasks;
    }
}
