/*
 * Declares two asynchronous remote calls, each answering through a RequestHandler: the org choice
 * for a list of uids in a scene, and a scene group's intelligent entrance for a request.
 */
package unnamed;

import com.alibaba.android.dingtalkim.models.GroupOrgsChooseObject;
import com.alibaba.android.dingtalkim.models.SceneGroupIntelligentEntranceV2Object;
import com.alibaba.android.dingtalkim.models.SceneGroupIntelligentEntranceV2ReqObject;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** The remote org service that a new group's org is chosen with. */
public interface OrgIService {
    void getOrgsFromUids(List<Long> uids, String scene, RequestHandler<GroupOrgsChooseObject> handler);

    void getIntelligentEntranceV2(SceneGroupIntelligentEntranceV2ReqObject request,
                                  RequestHandler<SceneGroupIntelligentEntranceV2Object> handler);
}
