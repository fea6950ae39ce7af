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
    public static final int layout_bubble = R.id.layout_bubble;
    public static final int layout_image = R.id.layout_image;
    public static final int chatting_content_image = R.id.chatting_content_image;
    public static final int ic_gif = R.id.ic_gif;
    public static final int ic_maker = R.id.ic_maker;
    public static final int tv_maker = R.id.tv_maker;
    public static final int ic_long_image = R.id.ic_long_image;
    public static final int chatting_card_view = R.id.chatting_card_view;
    public static final int fl_marker = R.id.fl_marker;
    public static final int compete_icon_stub = R.id.compete_icon_stub;
    public static final int compete_icon = R.id.compete_icon;
    public static final int img_emotion_guide_stub = R.id.img_emotion_guide_stub;
    public static final int img_emotion_guide = R.id.img_emotion_guide;
    public static final int chatting_user_name = R.id.chatting_user_name;
    public static final int chatting_user_content = R.id.chatting_user_content;
}
