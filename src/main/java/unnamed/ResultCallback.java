package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** The answer of a remote call: its data, or its error, which is logged unless a subclass handles it. */
public abstract class ResultCallback<T> implements ApiEventListener<T> {
    @Override
    public void onException(String code, String reason) {
        ImLogger.warn(getClass().getSimpleName(), " failed: ", code, " ", reason);
    }
}
