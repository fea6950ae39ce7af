/*
 * Adapts a list-of-sessions result to a wrapped Callback, keeping only sessions whose key appears
 * in allowedKeys; failures pass straight through to the same callback.
 */
package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilteredListCallback extends AsyncCallback<List<SessionItem>> {
    private static transient IpChange $ipChange;
    public Callback callback;
    public List allowedKeys;

    @Override
    public void onSuccess(List<SessionItem> data) {
        IpChange ipChange = $ipChange;
        // A registered replacement for either method's key takes the call in place of the body.
        if (AndroidInstantRuntime.support(ipChange, "-625393460")) {
            ipChange.ipc$dispatch("-625393460", new Object[]{this, data});
        } else {
            // An empty or null list reaches the callback as null, whereas a list whose items are
            // all filtered out reaches it as an empty list.
            if (CollectionUtils4.isEmpty(data)) {
                CallbackUtils.onSuccess(this.callback, null);
            } else {
                ArrayList result = new ArrayList();
                Iterator iterator = data.iterator();

                while (iterator.hasNext()) {
                    SessionItem sessionItem = (SessionItem) iterator.next();
                    // allowedKeys must be set before a non-empty list arrives, since contains is
                    // called on it for every non-null item.
                    if (sessionItem != null && this.allowedKeys.contains(sessionItem.key)) {
                        result.add(sessionItem);
                    }
                }

                CallbackUtils.onSuccess(this.callback, result);
            }

        }
    }

    @Override
    public void onException(String code, String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1229082979")) {
            ipChange.ipc$dispatch("1229082979", new Object[]{this, code, reason});
        } else {
            CallbackUtils.onException(this.callback, code, reason);
        }
    }
}
