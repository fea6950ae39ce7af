package unnamed;

/**
 * A feature switch as a plugin gives it: whether the feature is on, and the tip shown when it is off.
 */
public class FpConfig {
    public boolean enabled = true;
    public String disabledTip;
}
