package unnamed;

import android.content.Context;

import com.alibaba.android.search.adapter.SearchAdapter;

/** The list of the message search: one row a conversation, with whether remote messages count too. */
public class MsgSearchAdapter extends SearchAdapter {
    private boolean supportRemoteMsg;

    public MsgSearchAdapter(Context context, int mode, int style, Object config) {
        super(context, mode, style, config);
    }

    public void setSupportRemoteMsg(boolean supportRemoteMsg) {
        this.supportRemoteMsg = supportRemoteMsg;
    }

    public boolean isSupportRemoteMsg() {
        return supportRemoteMsg;
    }
}
