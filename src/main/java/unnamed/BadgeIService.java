/*
 * Declares the remote call that fetches a badge list; the answer comes back through the given
 * RequestHandler.
 */
package unnamed;

import com.alibaba.android.dingtalkim.badge.obj.BadgeObject;
import com.alibaba.android.dingtalkim.badge.rpc.idl.model.GetBadgeListParam;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** The remote badge service. */
public interface BadgeIService {
    void getBadgeList(GetBadgeListParam param, RequestHandler<List<BadgeObject>> handler);
}
