/*
 * Groups one static SharedConfig, shared by every instance, with per-instance primary and fallback
 * configs and a retry counter.
 */
package unnamed;

public class ConfigHolder {
    //通用配置
    public static SharedConfig sharedConfig = new SharedConfig();
    //主配置
    public PrimaryConfig primaryConfig = new PrimaryConfig();
    //次数
    public int retryCount = 0;
    //备份配置
    public FallbackConfig fallbackConfig = new FallbackConfig();

}
