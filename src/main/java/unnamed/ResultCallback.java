package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** The answer of a remote call: its data or its error. */
public abstract class ResultCallback<T> implements ApiEventListener<T> {
}
