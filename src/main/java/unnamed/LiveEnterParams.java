package unnamed;

import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

/** How a live view is entered: the live, its conversation and the way the user came. */
public class LiveEnterParams {
    public LivePlayObject livePlayObject;
    /** the ordinal of the live's LiveType */
    public int liveType;
    public boolean autoSmallView;
    /** The conversation the live is entered from. */
    public String cid;
}
