package unnamed;

/**
 * Supplies the fixed progress key string for this progress type.
 */
public class OssTaskProgressType extends ProgressType {
    @Override
    public String getProgressKey() {
        return "oss_task_progress";
    }
}
