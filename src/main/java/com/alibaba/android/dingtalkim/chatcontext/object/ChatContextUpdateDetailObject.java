package com.alibaba.android.dingtalkim.chatcontext.object;

import java.util.ArrayList;
import java.util.List;

/** What the top of a chat shows: the pinned boxes (type "oneBox") or another top interaction, with the boxes. */
public class ChatContextUpdateDetailObject {
    public String type;
    public List<TopInteractionBoxObject> boxes = new ArrayList<>();

    public boolean isShowOneBox() {
        return "oneBox".equals(type);
    }
}
