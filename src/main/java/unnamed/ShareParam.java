package unnamed;

/** What the share panel of a live needs: the live, its room and how the panel shows. */
public class ShareParam {
    public String cid;
    public String liveUuid;
    public String roomId;
    public boolean hideLiveUuid;
    public boolean showClipEntrance;
    public boolean isDarkMode;
    // a replay's share: its link, whether the sharer is its anchor, the live is on, it is a replay,
    // the share page's config and whether clips may be made
    public String shareUrl;
    public boolean isAnchor;
    public boolean isLiving;
    public boolean isReplay;
    public Object shareConfig;
    public boolean clipEnabled;

    public com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo;
    public boolean fromSmallView;
    public boolean fromPlayer;
    public boolean withPlayback;
    public boolean isOwner;
    public boolean showSubContent;
    public boolean showFeedback;
    public String nick;
    public boolean showQuickNote;
}
