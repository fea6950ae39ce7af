package unnamed;

/** A mini app's permission config as the runtime keeps it: its local id, its key and the config itself (JSON). */
public class MiniAppPermissionConfig {
    public int localId;
    public String configKey;
    public String config;
}
