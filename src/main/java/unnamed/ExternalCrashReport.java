package unnamed;

import com.alibaba.ha.bizerrorreporter.module.AggregationType;

/** A crash of an external bundle, reported as a business error. */
public class ExternalCrashReport {
    public AggregationType aggregationType;
    public String bizType;
    public String version;
    public String summary;
    public String stack;
    public String bundleId;
    public String packageName;
    public String crashType;
}
