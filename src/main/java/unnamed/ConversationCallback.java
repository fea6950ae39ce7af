package unnamed;

import com.alibaba.wukong.Callback;

/** The answer of an IM call about a conversation; progress is not reported. */
public abstract class ConversationCallback<T> implements Callback<T> {
    @Override
    public void onProgress(T data, int progress) {
    }

    /** A failed lookup is logged; callbacks that act on it override this. */
    @Override
    public void onException(String code, String reason) {
        ImLogger.error("ConversationCallback", code, " ", reason);
    }
}
