package unnamed;

import com.alibaba.dingtalk.telebase.models.ConfRoomObject;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

/** The server's meeting rooms of the user's org. */
public interface ConfRoomIService extends SRemote {
    void queryRooms(RequestHandler<List<ConfRoomObject>> requestHandler);
}
