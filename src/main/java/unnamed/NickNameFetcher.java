package unnamed;

public class NickNameFetcher {
    public static Object getOrgId() { return null; }
    public static Object fetch(Object a0, com.alibaba.android.mozisdk.utils.DDCallback<String> a1) { return null; }
    public static Object fetch(Object a0, String a1, com.alibaba.android.mozisdk.utils.DDCallback<String> a2) { return null; }
}
