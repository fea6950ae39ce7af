package unnamed;

public class LiveConfigLoader {
    public void load(Object a0, String a1, com.alibaba.android.mozisdk.utils.DDCallback<unnamed.LiveConfig> a2) { }
}
