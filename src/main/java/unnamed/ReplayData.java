package unnamed;

public class ReplayData {
    public void parseIntent(android.content.Intent a0) { }
    public boolean isRoomEntered() { return false; }
    public void setRoomEntered(boolean a0) { }
    public Object getPlayConfig() { return null; }
    public com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo;
    public Object userId;
    public Object userNick;
    public boolean needSubscribePm() { return false; }
}
