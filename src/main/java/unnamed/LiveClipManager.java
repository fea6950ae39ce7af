package unnamed;

public class LiveClipManager {
    public static unnamed.LiveClipManager instance;
    public boolean isClipping() { return false; }
    public void deferDestroy(com.alibaba.android.dingtalk.live.player.ISession a0) { }
    public void cancelDeferDestroy(com.alibaba.android.dingtalk.live.player.ISession a0) { }
}
