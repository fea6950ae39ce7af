package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** An API listener whose answers are logged; subclasses add what they do with them. */
public class ApiCallback<T> implements ApiEventListener<T> {
    @Override
    public void onDataReceived(T data) {
        CSpaceLogger.info("[ApiCallback] %s: data", getClass().getSimpleName());
    }

    @Override
    public void onException(String code, String reason) {
        CSpaceLogger.warn("[ApiCallback] %s: %s %s", getClass().getSimpleName(), code, reason);
    }

    @Override
    public void onProgress(Object progress, int percent) {
    }
}
