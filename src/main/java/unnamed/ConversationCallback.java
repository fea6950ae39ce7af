package unnamed;

import com.alibaba.wukong.Callback;

/** The answer of an IM call about a conversation; progress is not reported. */
public abstract class ConversationCallback<T> implements Callback<T> {
    @Override
    public void onProgress(T data, int progress) {
    }
}
