package unnamed;

import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector;

/** The large screens by what they show: this device's own large screen. */
public final class LargeScreenNodeKeys {
    public static final LargeScreenNodeSelector.Screen SELF_KEY = LargeScreenNodeSelector.Screen.Screen1;

    private LargeScreenNodeKeys() {
    }
}
