package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the IM screens, under their resource names. */
public final class CardViewIds {
    public static final int root_view = R.id.root_view;
    public static final int locale_selected = R.id.locale_selected;
    public static final int locale_title = R.id.locale_title;
    public static final int select_list_view = R.id.select_list_view;

    private CardViewIds() {
    }
    public static final int layout_chatting_split = R.id.layout_chatting_split;
    public static final int chatting_content_tv = R.id.chatting_content_tv;
}
