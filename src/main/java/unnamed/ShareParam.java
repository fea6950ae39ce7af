package unnamed;

/** What the share panel of a live needs: the live, its room and how the panel shows. */
public class ShareParam {
    public String cid;
    public String liveUuid;
    public String roomId;
    public boolean hideLiveUuid;
    public boolean showClipEntrance;
    public boolean isDarkMode;

    public com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo;
    public boolean isAnchor;
    public boolean fromSmallView;
    public boolean fromPlayer;
    public boolean withPlayback;

    public boolean isOwner;
    public boolean showSubContent;
    public boolean showFeedback;
    public String nick;
    public boolean showQuickNote;
}
