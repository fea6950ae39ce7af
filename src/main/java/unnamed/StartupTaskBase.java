package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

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
    /**
     * Runs the group at the start: when it is enabled and not skipped, registers its tasks and
     * starts each one, in order, in the processes it names.
     */
    public void start(LaunchContext context) {
        if (!isEnabled() || isSkipped()) {
            return;
        }
        registerTasks();
        for (Class<?> taskClass : tasks.values()) {
            StartupTask task;
            try {
                task = (StartupTask) taskClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("startup task " + taskClass.getName(), e);
            }
            if (task.getProcesses() == null || task.getProcesses().contains(context.process)) {
                task.onStart(context);
            }
        }
    }
}
