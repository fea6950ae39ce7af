package unnamed;

public class ConversationBinder {
    public static Object bind(com.alibaba.android.avbase.data.LiveDetailObject a0, String a1, Object a2, com.alibaba.wukong.Callback<com.alibaba.wukong.im.Conversation> a3) { return null; }
}
